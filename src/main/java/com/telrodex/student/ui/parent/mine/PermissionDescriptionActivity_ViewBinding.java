/*
 * Finds the four views of PermissionDescriptionActivity by id, casts each to its field type and
 * stores it in the activity; unbind clears them again. None of these views is clickable, so no
 * listeners are set or kept.
 */
package com.telrodex.student.ui.parent.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrodex.student.R;

public class PermissionDescriptionActivity_ViewBinding implements Unbinder {
  private PermissionDescriptionActivity target;

  public PermissionDescriptionActivity_ViewBinding(PermissionDescriptionActivity target) {
    // The search starts from the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PermissionDescriptionActivity_ViewBinding(PermissionDescriptionActivity target,
      View source) {
    this.target = target;

    target.imgGif = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'imgGif'", ImageView.class);
    target.tvPermissionName = Utils.findRequiredViewAsType(source, R.id.tv_permission_name, "field 'tvPermissionName'", TextView.class);
    target.tvPermissionHind = Utils.findRequiredViewAsType(source, R.id.tv_permission_hind, "field 'tvPermissionHind'", TextView.class);
    target.tvPermissionContext = Utils.findRequiredViewAsType(source, R.id.tv_permission_context, "field 'tvPermissionContext'", TextView.class);
  }

  @Override
  public void unbind() {
    PermissionDescriptionActivity target = this.target;
    // A second unbind is rejected; target is set to null first so that the check works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGif = null;
    target.tvPermissionName = null;
    target.tvPermissionHind = null;
    target.tvPermissionContext = null;
  }
}
