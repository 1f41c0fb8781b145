/*
 * Unlike the activity binding, this one takes the root view to search from its caller. It keeps
 * tv_next twice: as the typed field on the fragment and as a plain View here, so the listener can
 * still be removed after the fragment's field has been cleared.
 */
package com.telrodex.student.ui.parent.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrodex.student.R;

/**
 * Binds one guide page's texts and image; a click on tv_next goes to the fragment's onClick.
 * unbind undoes both.
 */
public class AddChildFragment_ViewBinding implements Unbinder {
  private AddChildFragment target;

  private View tvNextView;

  public AddChildFragment_ViewBinding(final AddChildFragment target, View source) {
    this.target = target;

    View view;
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvGuideHind = Utils.findRequiredViewAsType(source, R.id.tv_guide_hind, "field 'tvGuideHind'", TextView.class);
    target.imgGuide = Utils.findRequiredViewAsType(source, R.id.img_guide, "field 'imgGuide'", ImageView.class);
    // One lookup serves both the field and the click, so tv_next must be a TextView or castView
    // fails.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above, before it reaches any
    // fields.
    this.target = null;

    target.tvPosition = null;
    target.tvGuideHind = null;
    target.imgGuide = null;
    target.tvNext = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
