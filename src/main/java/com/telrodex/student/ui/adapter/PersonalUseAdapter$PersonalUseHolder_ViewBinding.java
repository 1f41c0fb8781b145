/*
 * Connects a PersonalUseHolder to its row. The constructor finds the icon, app name, use time and
 * divider views by id and assigns them to the holder's fields. unbind sets all four back to null,
 * and a second call throws.
 */
package com.telrodex.student.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrodex.student.R;

public class PersonalUseAdapter$PersonalUseHolder_ViewBinding implements Unbinder {
  private PersonalUseAdapter.PersonalUseHolder target;

  public PersonalUseAdapter$PersonalUseHolder_ViewBinding(PersonalUseAdapter.PersonalUseHolder target,
      View source) {
    this.target = target;

    target.imgAppIcon = Utils.findRequiredViewAsType(source, R.id.img_app_icon, "field 'imgAppIcon'", ImageView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    // The divider is fetched as a plain View, since the holder only changes its visibility.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    PersonalUseAdapter.PersonalUseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAppIcon = null;
    target.tvAppName = null;
    target.tvUseTime = null;
    target.viewLine = null;
  }
}
