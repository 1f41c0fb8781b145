/*
 * Fills AddChildActivity's indicator and pager fields from its window and clears them in unbind.
 * No listeners are attached, and no link between the indicator and the pager is made here.
 */
package com.telrodex.student.ui.parent.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrodex.student.R;
import com.telrodex.student.view.WrapContentHeightViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the guide's page indicator and pager into AddChildActivity; unbind clears them.
 */
public class AddChildActivity_ViewBinding implements Unbinder {
  private AddChildActivity target;

  public AddChildActivity_ViewBinding(AddChildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddChildActivity_ViewBinding(final AddChildActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // The field type is WrapContentHeightViewPager, so the view with this id must be of that class
    // or binding throws.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", WrapContentHeightViewPager.class);
  }

  @Override
  public void unbind() {
    AddChildActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
