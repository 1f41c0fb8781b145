/*
 * Looks up the grid cell's image view by id and stores it in the holder's imgPicture. unbind
 * clears the field, and a second unbind throws IllegalStateException.
 */
package com.telrodex.student.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrodex.student.R;

/**
 * Connects the grid cell's picture field to the view of item_feedback_grid_image.
 */
public class RecyclerGridImageApater$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerGridImageApater.ViewHolder target;

  public RecyclerGridImageApater$ViewHolder_ViewBinding(RecyclerGridImageApater.ViewHolder target,
      View source) {
    this.target = target;

    // The view must be an ImageView; otherwise the lookup fails with a message naming imgPicture.
    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'imgPicture'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecyclerGridImageApater.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPicture = null;
  }
}
