/*
 * Keeps one fraction per dot, and onDraw blends each dot's colour and radius from it.
 * onPageScrolled splits the fraction between the current and next dot during a drag, and
 * onPageSelected records the index and snaps to it. The row is centred in the padded width, giving
 * each dot twice the max radius plus the spacing. Taps are mapped back to an index through the
 * same geometry. setCircleCount sizes the fraction array; until it runs the count is 0 and the
 * pager callbacks are ignored.
 */
package com.telrodex.student.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * A row of dots for a MagicIndicator, one per page, centred. The current page's dot has the
 * selected colour and the max radius, the others the normal colour and the min radius; with
 * follow-touch on, size and colour slide between two dots while the pager is dragged. A tap on a
 * dot reaches the click listener with its index. Sizes are in pixels.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {
    private int mCircleCount;
    private int mNormalCircleColor = Color.LTGRAY;
    private int mSelectedCircleColor = Color.GRAY;
    private int mCircleSpacing = 8;
    private int mMinRadius = 3;
    private int mMaxRadius = 4;
    private boolean mFollowTouch = true;
    private OnCircleClickListener mCircleClickListener;
    /** Per dot, 0 = normal and 1 = selected. */
    private float[] mFractions = new float[0];
    private int mCurrentIndex;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();

    public ScaleCircleNavigator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setCircleCount(int count) {
        mCircleCount = count;
        // A new array drops any drag state, leaving only the current dot selected.
        mFractions = new float[count];
        // Clamping keeps the index in range: shrinking from 5 dots at index 4 to 3 dots selects
        // index 2, and with count 0 the index becomes 0 and no dot is marked.
        mCurrentIndex = Math.max(0, Math.min(mCurrentIndex, count - 1));
        if (count > 0) {
            mFractions[mCurrentIndex] = 1;
        }
        requestLayout();
        invalidate();
    }

    public void setNormalCircleColor(int color) {
        mNormalCircleColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        mSelectedCircleColor = color;
        invalidate();
    }

    public void setCircleSpacing(int spacing) {
        mCircleSpacing = spacing;
        requestLayout();
        invalidate();
    }

    public void setMinRadius(int minRadius) {
        mMinRadius = minRadius;
        // The measured size depends only on the max radius and spacing, so no new layout is
        // requested.
        invalidate();
    }

    public void setMaxRadius(int maxRadius) {
        mMaxRadius = maxRadius;
        requestLayout();
        invalidate();
    }

    public void setFollowTouch(boolean followTouch) {
        mFollowTouch = followTouch;
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        mCircleClickListener = listener;
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }

    private int rowWidth() {
        // Every dot gets the max-radius width, so 5 dots of radius 4 with spacing 8 take 5*8 + 4*8
        // = 72 px.
        return mCircleCount <= 0 ? 0 : mCircleCount * 2 * mMaxRadius + (mCircleCount - 1) * mCircleSpacing;
    }

    private float circleX(int index) {
        // Half the leftover content width centres the row. With a 200 px view, no padding and that
        // 72 px row, dot 0 sits at 64 + 4 = 68 and each later dot 16 px further on.
        float start = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth()) / 2f + mMaxRadius;
        return start + index * (2 * mMaxRadius + mCircleSpacing);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = rowWidth() + getPaddingLeft() + getPaddingRight();
        int height = 2 * mMaxRadius + getPaddingTop() + getPaddingBottom();
        // resolveSize follows an exact or at-most parent spec and otherwise uses the row's natural
        // size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < mCircleCount; i++) {
            float fraction = mFractions[i];
            // ArgbEvaluator blends each colour channel, and the radius blends linearly the same
            // way: a fraction of 0.5 with radii 3 and 4 draws a 3.5 px dot halfway between the two
            // colours.
            mPaint.setColor((Integer) mArgbEvaluator.evaluate(fraction, mNormalCircleColor, mSelectedCircleColor));
            canvas.drawCircle(circleX(i), y, mMinRadius + (mMaxRadius - mMinRadius) * fraction, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener or dots, touches get the default View handling.
        if (mCircleClickListener == null || mCircleCount <= 0) {
            return super.onTouchEvent(event);
        }
        // Returning true for every event keeps the gesture coming so ACTION_UP arrives; only the
        // up position is used.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Using the example above, x = 90 gives (90 - 68) / 16 = 1.375, which rounds to dot 1.
            // Taps well past either end give an index outside the range and are dropped.
            int index = Math.round((event.getX() - circleX(0)) / (2 * mMaxRadius + mCircleSpacing));
            if (index >= 0 && index < mCircleCount) {
                mCircleClickListener.onClick(index);
            }
        }
        return true;
    }

    private void select(int index) {
        for (int i = 0; i < mCircleCount; i++) {
            mFractions[i] = i == index ? 1 : 0;
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!mFollowTouch || mCircleCount <= 0 || position < 0 || position >= mCircleCount) {
            return;
        }
        // All dots are cleared first, so only the pair being dragged between is lit.
        for (int i = 0; i < mCircleCount; i++) {
            mFractions[i] = 0;
        }
        // Dragging from page 1 toward page 2 at offset 0.25 gives dot 1 a fraction of 0.75 and dot
        // 2 a fraction of 0.25; the last page has no next dot, so only its own fraction changes.
        mFractions[position] = 1 - positionOffset;
        if (position + 1 < mCircleCount) {
            mFractions[position + 1] = positionOffset;
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // A position outside the current dot count is ignored, leaving mCurrentIndex unchanged.
        if (position < 0 || position >= mCircleCount) {
            return;
        }
        // The snap happens even with follow-touch off, so in that mode the highlight jumps
        // straight from dot to dot.
        mCurrentIndex = position;
        select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
