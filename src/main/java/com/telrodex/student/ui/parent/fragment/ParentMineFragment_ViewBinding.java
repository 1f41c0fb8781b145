/*
 * Connects ParentMineFragment to its layout using ButterKnife. It casts four views into the
 * fragment's fields and puts a debouncing click listener on ten views, and every listener forwards
 * to target.onClick. Each clicked view is also kept in a field here so that unbind can detach its
 * listener. unbind clears everything once; calling it again throws.
 */
package com.telrodex.student.ui.parent.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrodex.student.R;
import com.telrodex.student.view.CircleImageView;

public class ParentMineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ParentMineFragment target;

  private View view7f090117;

  private View view7f09034a;

  private View view7f09034b;

  private View view7f0902f7;

  private View view7f090196;

  private View view7f0901b8;

  private View view7f09019b;

  private View view7f0901c0;

  private View view7f090166;

  private View view7f0901bd;

  /**
   * source is the inflated layout root. Every id looked up here must exist in it, because
   * findRequiredView throws when a view is missing.
   */
  public ParentMineFragment_ViewBinding(final ParentMineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onClick'");
    // castView also checks the view's type, so changing the layout's widget class for img_avatar
    // would fail here at bind time.
    target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    view7f090117 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not start
    // two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_parants_name, "field 'tvParantsName' and method 'onClick'");
    target.tvParantsName = Utils.castView(view, R.id.tv_parants_name, "field 'tvParantsName'", TextView.class);
    view7f09034a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_parants_phone, "field 'tvParantsPhone' and method 'onClick'");
    target.tvParantsPhone = Utils.castView(view, R.id.tv_parants_phone, "field 'tvParantsPhone'", TextView.class);
    view7f09034b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_child_num, "field 'tvChildNum' and method 'onClick'");
    target.tvChildNum = Utils.castView(view, R.id.tv_child_num, "field 'tvChildNum'", TextView.class);
    view7f0902f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout rows are bound for clicks only; they are not stored in the fragment, just in this
    // class for unbind.
    view = Utils.findRequiredView(source, R.id.layout_mine_info, "method 'onClick'");
    view7f090196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_safe, "method 'onClick'");
    view7f0901b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_notification, "method 'onClick'");
    view7f09019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_suggestion, "method 'onClick'");
    view7f0901c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about, "method 'onClick'");
    view7f090166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share, "method 'onClick'");
    view7f0901bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ParentMineFragment target = this.target;
    // A second unbind fails fast instead of silently running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    // The fragment's view fields are nulled so it holds no references to views after its layout is
    // gone.
    target.imgAvatar = null;
    target.tvParantsName = null;
    target.tvParantsPhone = null;
    target.tvChildNum = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the fragment.
    view7f090117.setOnClickListener(null);
    view7f090117 = null;
    view7f09034a.setOnClickListener(null);
    view7f09034a = null;
    view7f09034b.setOnClickListener(null);
    view7f09034b = null;
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
    view7f090196.setOnClickListener(null);
    view7f090196 = null;
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
    view7f09019b.setOnClickListener(null);
    view7f09019b = null;
    view7f0901c0.setOnClickListener(null);
    view7f0901c0 = null;
    view7f090166.setOnClickListener(null);
    view7f090166 = null;
    view7f0901bd.setOnClickListener(null);
    view7f0901bd = null;
  }
}
