/*
 * Watches every global layout pass of an activity's decor view and compares the visible window
 * height with the last height it kept. A drop larger than the threshold is reported as the
 * keyboard showing, and a rise as it hiding. setListener builds the watcher and sets the callback,
 * and the registered layout listener holds the instance, so the caller keeps no reference. The
 * first layout pass only records the starting height.
 */
package com.telrodex.student.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes, by watching how much of the window stays
 * visible above it.
 */
public class SoftKeyBoardListener {

    private final View rootView;
    private final int minKeyBoardHeight;
    private int visibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        // A change smaller than this (about a status or navigation bar) is not a keyboard.
        minKeyBoardHeight = (int) (100 * activity.getResources().getDisplayMetrics().density);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                // Zero means no height is stored yet, so the first pass only sets the baseline and
                // reports nothing.
                if (visibleHeight == 0) {
                    visibleHeight = height;
                    return;
                }
                if (visibleHeight == height) {
                    return;
                }
                // Example at density 2 (threshold 200 px): a visible height falling from 1900 to
                // 1100 reports keyBoardShow(800). A 50 px change matches neither branch and keeps
                // the old baseline, so small changes add up against it.
                if (visibleHeight - height > minKeyBoardHeight) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(visibleHeight - height);
                    }
                    visibleHeight = height;
                } else if (height - visibleHeight > minKeyBoardHeight) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(height - visibleHeight);
                    }
                    visibleHeight = height;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        // The callback is read only inside the layout listener, and each report is skipped while
        // it is null.
        softKeyBoardListener.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
