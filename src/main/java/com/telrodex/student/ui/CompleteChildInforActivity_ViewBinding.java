/*
 * Binds CompleteChildInforActivity's view fields from the given root and makes six of them
 * clickable: img_avatar, tv_msg, layout_sex, layout_age, layout_relactive and btn_commplete. All
 * six call the same onClick, which must tell them apart by the View it receives. layoutName,
 * editName and the three value TextViews are bound without listeners. Every lookup is required, so
 * a missing id or a view of the wrong class throws before later fields are set. unbind clears all
 * eleven fields and the six listeners, and it may run only once.
 */
package com.telrodex.student.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrodex.student.R;
import com.telrodex.student.view.CircleImageView;

/**
 * Wires CompleteChildInforActivity's eleven fields to activity_complete_child_infor and routes
 * its six clicks to onClick.
 */
public class CompleteChildInforActivity_ViewBinding implements Unbinder {
  private CompleteChildInforActivity target;

  /**
   * One reference per clickable view, held so that unbind can remove each listener. The listeners
   * capture the activity, so leaving them attached would keep the activity reachable from the
   * views.
   */
  private View imgAvatarView;
  private View tvSkipView;
  private View layoutSexView;
  private View layoutAgeView;
  private View layoutRelactiveView;
  private View btnCommpleteView;

  public CompleteChildInforActivity_ViewBinding(CompleteChildInforActivity target) {
    // Uses the decor view as the root, which is valid only after setContentView, when the layout's
    // ids can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CompleteChildInforActivity_ViewBinding(final CompleteChildInforActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException built from this description when the id is
    // absent, and castView throws if the view is not a CircleImageView.
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onClick'");
    target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    imgAvatarView = view;
    // The debouncing listener shares one enabled flag across all its instances and re-enables it
    // by posting to the main thread. A second tap on any bound view before that post runs is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the same tv_msg id that CheckChildBindActivity binds to tvAddChild; here it fills
    // tvSkip.
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tvSkip' and method 'onClick'");
    target.tvSkip = Utils.castView(view, R.id.tv_msg, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field binding: findRequiredViewAsType looks up and casts in one call, because no
    // listener needs the raw view.
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", RelativeLayout.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_sex, "field 'layoutSex' and method 'onClick'");
    target.layoutSex = Utils.castView(view, R.id.layout_sex, "field 'layoutSex'", RelativeLayout.class);
    layoutSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_age, "field 'layoutAge' and method 'onClick'");
    target.layoutAge = Utils.castView(view, R.id.layout_age, "field 'layoutAge'", RelativeLayout.class);
    layoutAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_relactive, "field 'layoutRelactive' and method 'onClick'");
    target.layoutRelactive = Utils.castView(view, R.id.layout_relactive, "field 'layoutRelactive'", RelativeLayout.class);
    layoutRelactiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRelactive = Utils.findRequiredViewAsType(source, R.id.tv_relactive, "field 'tvRelactive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commplete, "field 'btnCommplete' and method 'onClick'");
    target.btnCommplete = Utils.castView(view, R.id.btn_commplete, "field 'btnCommplete'", AppCompatButton.class);
    btnCommpleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteChildInforActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before the rest, so a repeated unbind fails the check above instead
    // of nulling the fields twice.
    this.target = null;

    target.imgAvatar = null;
    target.tvSkip = null;
    target.layoutName = null;
    target.editName = null;
    target.layoutSex = null;
    target.tvSex = null;
    target.layoutAge = null;
    target.tvAge = null;
    target.layoutRelactive = null;
    target.tvRelactive = null;
    target.btnCommplete = null;

    // Removing the listener drops the anonymous class, and with it the captured activity, from the
    // view.
    imgAvatarView.setOnClickListener(null);
    imgAvatarView = null;
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    layoutSexView.setOnClickListener(null);
    layoutSexView = null;
    layoutAgeView.setOnClickListener(null);
    layoutAgeView = null;
    layoutRelactiveView.setOnClickListener(null);
    layoutRelactiveView = null;
    btnCommpleteView.setOnClickListener(null);
    btnCommpleteView = null;
  }
}
