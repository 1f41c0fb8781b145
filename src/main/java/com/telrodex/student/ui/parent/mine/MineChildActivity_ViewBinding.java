package com.telrodex.student.ui.parent.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrodex.student.R;

/**
 * Binds MineChildActivity's list and the toolbar's tv_msg, whose click goes to its onClick.
 * unbind undoes both.
 */
public class MineChildActivity_ViewBinding implements Unbinder {
  private MineChildActivity target;

  private View tvMsgView;

  public MineChildActivity_ViewBinding(MineChildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineChildActivity_ViewBinding(final MineChildActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tv_msg' and method 'onClick'");
    target.tv_msg = Utils.castView(view, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    tvMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineChildActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tv_msg = null;

    tvMsgView.setOnClickListener(null);
    tvMsgView = null;
  }
}
