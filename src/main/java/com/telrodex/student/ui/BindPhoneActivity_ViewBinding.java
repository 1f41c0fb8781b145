/*
 * Wires BindPhoneActivity's fields and clicks to its layout. The constructor looks up each view by
 * id and casts it into the activity's field. For the four clickable views it also installs a
 * listener that forwards to onClick. Those four views are kept in this binder's fields so that
 * unbind can clear their listeners along with the activity's fields.
 */
package com.telrodex.student.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrodex.student.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View tvGetCodeClick;
  private View btnBindClick;
  private View tvUserProtocolClick;
  private View tvPrivacyClick;

  /**
   * With only the activity given, views are searched from the window's decor view, so the content
   * layout must already be set when this runs.
   */
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw with the named field when an id is missing or a view has
    // another type. A layout change therefore fails at bind time rather than leaving a null field.
    target.editInputPhone = Utils.findRequiredViewAsType(source, R.id.edit_input_phone, "field 'editInputPhone'", EditText.class);
    target.editInputCode = Utils.findRequiredViewAsType(source, R.id.edit_input_code, "field 'editInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeClick = view;
    // The forwarded p0 is the clicked view itself, which lets onClick tell views apart by
    // comparing them with the fields assigned just above.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onClick'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", AppCompatButton.class);
    btnBindClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "field 'tvUserProtocol' and method 'onClick'");
    target.tvUserProtocol = Utils.castView(view, R.id.tv_user_protocol, "field 'tvUserProtocol'", TextView.class);
    tvUserProtocolClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    tvPrivacyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once, because a second call finds target null and throws. Clearing the
    // listeners removes the anonymous classes that hold the activity, so the views no longer keep
    // it reachable.
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editInputPhone = null;
    target.editInputCode = null;
    target.tvGetCode = null;
    target.btnBind = null;
    target.checkbox = null;
    target.tvUserProtocol = null;
    target.tvPrivacy = null;

    tvGetCodeClick.setOnClickListener(null);
    tvGetCodeClick = null;
    btnBindClick.setOnClickListener(null);
    btnBindClick = null;
    tvUserProtocolClick.setOnClickListener(null);
    tvUserProtocolClick = null;
    tvPrivacyClick.setOnClickListener(null);
    tvPrivacyClick = null;
  }
}
