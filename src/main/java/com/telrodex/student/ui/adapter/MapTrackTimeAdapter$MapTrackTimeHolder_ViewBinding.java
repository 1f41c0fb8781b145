/*
 * Looks up the holder's date text and flag view by id inside the row and stores them in its
 * fields. unbind nulls those fields and may run only once.
 */
package com.telrodex.student.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrodex.student.R;

/**
 * Connects MapTrackTimeHolder's two fields to the views of item_map_track_time.
 */
public class MapTrackTimeAdapter$MapTrackTimeHolder_ViewBinding implements Unbinder {
  private MapTrackTimeAdapter.MapTrackTimeHolder target;

  public MapTrackTimeAdapter$MapTrackTimeHolder_ViewBinding(MapTrackTimeAdapter.MapTrackTimeHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing from the
    // row or the view has another type.
    target.tvTrackDate = Utils.findRequiredViewAsType(source, R.id.tv_track_date, "field 'tvTrackDate'", TextView.class);
    target.viewTrackFlag = Utils.findRequiredView(source, R.id.view_track_flag, "field 'viewTrackFlag'");
  }

  @Override
  public void unbind() {
    MapTrackTimeAdapter.MapTrackTimeHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTrackDate = null;
    target.viewTrackFlag = null;
  }
}
