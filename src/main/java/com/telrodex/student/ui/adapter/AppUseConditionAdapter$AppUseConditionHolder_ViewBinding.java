/*
 * Looks up the day label and the nested list view inside an app-use day row and stores them in the
 * holder's fields. The constructor does the lookups. unbind may run once: it drops the holder
 * reference and both view fields.
 */
package com.telrodex.student.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrodex.student.R;

public class AppUseConditionAdapter$AppUseConditionHolder_ViewBinding implements Unbinder {
  private AppUseConditionAdapter.AppUseConditionHolder target;

  public AppUseConditionAdapter$AppUseConditionHolder_ViewBinding(
      AppUseConditionAdapter.AppUseConditionHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name goes into that error message.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.recyclerUseLine = Utils.findRequiredViewAsType(source, R.id.recycler_use_line, "field 'recyclerUseLine'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AppUseConditionAdapter.AppUseConditionHolder target = this.target;
    // A second unbind finds target already null and fails here instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.recyclerUseLine = null;
  }
}
