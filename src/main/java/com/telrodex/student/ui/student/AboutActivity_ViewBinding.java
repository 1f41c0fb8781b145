/*
 * Binds AboutActivity's version label and its two clickable rows, check update and logout, to the
 * activity's fields. Taps on both rows go to the activity's single onClick, which must tell them
 * apart by the view it receives. The constructor runs once after the layout is set. unbind
 * reverses every assignment, detaches both listeners, and may be called only once.
 */
package com.telrodex.student.ui.student;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrodex.student.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private AboutActivity target;

  /**
   * Kept only so unbind can remove the click listener. The listener captures target, so leaving it
   * attached would keep the activity reachable from the view.
   */
  private View layoutCheckUpdateView;

  private View layoutLogoutView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Searches the window's decor view, so views can only be found once the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // findRequiredView throws with a message naming the field if the id is absent from the layout,
    // and castView throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.layout_check_update, "field 'layoutCheckUpdate' and method 'onClick'");
    target.layoutCheckUpdate = Utils.castView(view, R.id.layout_check_update, "field 'layoutCheckUpdate'", RelativeLayout.class);
    layoutCheckUpdateView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_logout, "field 'layoutLogout' and method 'onClick'");
    target.layoutLogout = Utils.castView(view, R.id.layout_logout, "field 'layoutLogout'", RelativeLayout.class);
    layoutLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.layoutCheckUpdate = null;
    target.layoutLogout = null;

    layoutCheckUpdateView.setOnClickListener(null);
    layoutCheckUpdateView = null;
    layoutLogoutView.setOnClickListener(null);
    layoutLogoutView = null;
  }
}
