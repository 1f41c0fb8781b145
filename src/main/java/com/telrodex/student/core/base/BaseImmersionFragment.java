/*
 * Sets up the status bar for a fragment that is shown and hidden rather than replaced. The bar is
 * applied once when the view is created, unless the fragment starts hidden, and again each time it
 * is shown. Subclasses override initImmersionBar to change the settings, and applyImmersionBar
 * calls it just before init.
 */
package com.telrodex.student.core.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;

/**
 * A fragment that sets up the status bar itself: subclasses adjust it in initImmersionBar, and the
 * setting is applied whenever the fragment is shown.
 */
public abstract class BaseImmersionFragment extends BaseFragment {

    public void initImmersionBar() {
        ImmersionBar.with(this).keyboardEnable(true);
    }

    private void applyImmersionBar() {
        initImmersionBar();
        ImmersionBar.with(this).init();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fragment that starts hidden skips this step; it gets the bar from onHiddenChanged when
        // it is first shown.
        if (!isHidden()) {
            applyImmersionBar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible reapplies the bar. Hiding leaves whatever the shown fragment
        // set.
        if (!hidden) {
            applyImmersionBar();
        }
    }
}
