/*
 * Builds five fixed-size star views in a horizontal row and redraws all of them whenever the
 * selection changes. Each star's click listener passes its 1-based position to setCountSelected.
 * That method records the count and gives every star at a lower index the selected colour. The
 * stars are plain views whose backgrounds are ShapeDrawables built from starPath.
 */
package com.telrodex.student.view;

import android.content.Context;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of five stars. Tapping a star selects it and every star before it; getCountSelected gives
 * how many are selected (0 until the first tap).
 */
public class RatingBarView extends LinearLayout {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_SELECTED = 0xFFFF9500;
    private static final int COLOR_NORMAL = 0xFFC5C5C7;

    private int countSelected = 0;

    public RatingBarView(Context context) {
        super(context);
        initView();
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RatingBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        // dp sizes are converted by truncating: at density 3 each star is 84 px wide with an 18 px
        // margin on each side.
        int size = (int) (28 * density);
        int margin = (int) (6 * density);
        for (int i = 0; i < STAR_COUNT; i++) {
            View star = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            star.setLayoutParams(params);
            // Each listener keeps its own 1-based count, so tapping the third star selects three
            // and tapping it again keeps three.
            final int count = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCountSelected(count);
                }
            });
            addView(star);
        }
        // Paints all stars in the normal colour before any tap.
        setCountSelected(0);
    }

    private void setCountSelected(int count) {
        countSelected = count;
        for (int i = 0; i < getChildCount(); i++) {
            // Each star gets its own ShapeDrawable; the 100 x 100 standard size matches starPath's
            // box, so the path is scaled to fill the view.
            ShapeDrawable drawable = new ShapeDrawable(new PathShape(starPath(), 100f, 100f));
            drawable.getPaint().setColor(i < count ? COLOR_SELECTED : COLOR_NORMAL);
            getChildAt(i).setBackground(drawable);
        }
    }

    public int getCountSelected() {
        return countSelected;
    }

    /**
     * A five-pointed star in a 100 x 100 box.
     */
    private static Path starPath() {
        Path path = new Path();
        double outer = 50;
        double inner = 20;
        // Ten vertices alternate between radius 50 and radius 20, 36 degrees apart, starting
        // straight up. i = 0 gives the top point (50, 2), and i = 1 an inner point at -54 degrees.
        for (int i = 0; i < 10; i++) {
            double radius = i % 2 == 0 ? outer : inner;
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float x = (float) (50 + radius * Math.cos(angle));
            // With the centre at y = 52, the outer points span y from 2 to about 92.5 inside the
            // 100-unit box.
            float y = (float) (52 + radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
