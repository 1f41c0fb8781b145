/*
 * Looks up the map view and place list in the activity's window and stores them in its fields;
 * unbind clears both and throws if called twice. No click listeners are attached, so the only
 * state the binding owns is its reference to the activity.
 */
package com.telrodex.student.ui.parent.map;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.telrodex.student.R;

/**
 * Wires MapPlaceChooseActivity's map and place list to activity_map_place_choose.
 */
public class MapPlaceChooseActivity_ViewBinding implements Unbinder {
  private MapPlaceChooseActivity target;

  public MapPlaceChooseActivity_ViewBinding(MapPlaceChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapPlaceChooseActivity_ViewBinding(MapPlaceChooseActivity target, View source) {
    this.target = target;

    // Throws with the field name if the id is missing or the view is not a MapView.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_place_choose, "field 'mMapView'", MapView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_place_choose, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MapPlaceChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mRecyclerView = null;
  }
}
