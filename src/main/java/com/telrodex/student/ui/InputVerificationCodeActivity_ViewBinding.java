/*
 * Binds InputVerificationCodeActivity's three view fields from the given root and gives tv_time
 * and img_back debounced click listeners that both call onClick with the tapped View. img_back
 * gets no field; its only handle is imgBackView, which is kept here for unbind. Every lookup is
 * required, so a missing id or a view of the wrong class throws.
 */
package com.telrodex.student.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrodex.student.R;
import com.telrodex.student.view.vcview.VerificationCodeView;

/**
 * Wires InputVerificationCodeActivity's fields to activity_input_verification_code; img_back has
 * only a click, tv_time a field and a click, both routed to onClick.
 */
public class InputVerificationCodeActivity_ViewBinding implements Unbinder {
  private InputVerificationCodeActivity target;

  /**
   * Held so that unbind can detach both listeners; imgBackView is the only reference this binding
   * keeps to img_back.
   */
  private View tvTimeView;
  private View imgBackView;

  public InputVerificationCodeActivity_ViewBinding(InputVerificationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputVerificationCodeActivity_ViewBinding(final InputVerificationCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mVerificationCodeView = Utils.findRequiredViewAsType(source, R.id.verification_code_view, "field 'mVerificationCodeView'", VerificationCodeView.class);
    target.tvPhoneHind = Utils.findRequiredViewAsType(source, R.id.tv_phone_hind, "field 'tvPhoneHind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method, so a missing img_back is reported as a failure to
    // bind onClick.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputVerificationCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind throws rather than touching the fields again.
    this.target = null;

    target.mVerificationCodeView = null;
    target.tvPhoneHind = null;
    target.tvTime = null;

    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
