/*
 * Measures a ViewPager to the height of the page on screen. When the height is not exact, every
 * page is measured at the pager's inner width with unbounded height. The page whose left edge sits
 * at the current item's offset sets the height, plus the vertical padding. Selecting a page
 * requests a new layout, so the height follows the new page.
 */
package com.telrodex.student.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose height follows its current page, so it can sit in a scrolling layout. An
 * exact height from the layout is kept as it is.
 */
public class WrapContentHeightViewPager extends ViewPager {

    public WrapContentHeightViewPager(Context context) {
        super(context);
        init();
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Example: a width of 1080 with 20 px of padding on each side gives pages 1040 px
            // wide.
            int pageWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            int childWidthSpec = MeasureSpec.makeMeasureSpec(pageWidth, MeasureSpec.EXACTLY);
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // A page lies at its position times (page width + margin); before the first layout
            // no page is placed, and the tallest one is used.
            int currentLeft = getPaddingLeft() + getCurrentItem() * (pageWidth + getPageMargin());
            int height = -1;
            int tallest = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Decor views are not pages, so they never set the height.
                if (((LayoutParams) child.getLayoutParams()).isDecor) {
                    continue;
                }
                child.measure(childWidthSpec, unspecified);
                tallest = Math.max(tallest, child.getMeasuredHeight());
                // The one-pixel tolerance allows for rounding. A child with zero width has not
                // been laid out yet and cannot be the current page.
                if (child.getWidth() > 0 && Math.abs(child.getLeft() - currentLeft) <= 1) {
                    height = child.getMeasuredHeight();
                }
            }
            // With no pages, the original spec passes through to ViewPager unchanged.
            if (getChildCount() > 0) {
                height = (height >= 0 ? height : tallest) + getPaddingTop() + getPaddingBottom();
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
