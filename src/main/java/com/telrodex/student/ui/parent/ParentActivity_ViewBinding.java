/*
 * Connects ParentActivity to its layout. The constructor looks up the three tab labels and the
 * unread dot into the activity's fields, and puts one click listener on each tab container that
 * forwards to onClick. The containers are kept in this object's own fields because unbind needs
 * them to remove the listeners. unbind can run only once, and it clears both the activity's fields
 * and its own.
 */
package com.telrodex.student.ui.parent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrodex.student.R;

/**
 * Wires ParentActivity's tab labels, unread dot and tab clicks to activity_parent.
 */
public class ParentActivity_ViewBinding implements Unbinder {
  private ParentActivity target;

  private View viewTabHome;

  private View viewTabDiscovery;

  private View viewTabMine;

  public ParentActivity_ViewBinding(ParentActivity target) {
    // With only the activity given, the search starts from the window's decor view, so the layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ParentActivity_ViewBinding(final ParentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id isn't in the layout, so a view removed from activity_parent
    // needs its matching lookup removed here too.
    target.tvTabHome = Utils.findRequiredViewAsType(source, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
    target.tvTabDiscovery = Utils.findRequiredViewAsType(source, R.id.tv_tab_discovery, "field 'tvTabDiscovery'", TextView.class);
    target.tvTabMine = Utils.findRequiredViewAsType(source, R.id.tv_tab_mine, "field 'tvTabMine'", TextView.class);
    target.imgDiscoveryDot = Utils.findRequiredView(source, R.id.img_discovery_dot, "field 'imgDiscoveryDot'");
    view = Utils.findRequiredView(source, R.id.tab_home, "method 'onClick'");
    viewTabHome = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_discovery, "method 'onClick'");
    viewTabDiscovery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_mine, "method 'onClick'");
    viewTabMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ParentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabHome = null;
    target.tvTabDiscovery = null;
    target.tvTabMine = null;
    target.imgDiscoveryDot = null;

    viewTabHome.setOnClickListener(null);
    viewTabHome = null;
    viewTabDiscovery.setOnClickListener(null);
    viewTabDiscovery = null;
    viewTabMine.setOnClickListener(null);
    viewTabMine = null;
  }
}
