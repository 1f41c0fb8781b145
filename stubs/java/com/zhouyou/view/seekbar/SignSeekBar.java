// Stand-in for SignSeekBar (com.zhouyou.view.seekbar): a seek bar drawn as a track with section
// marks and their values and a thumb at the progress. Touching or dragging moves the progress
// within [min, max]; with autoAdjustSectionMark it snaps to the nearest mark on release.
package com.zhouyou.view.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

public class SignSeekBar extends View {

    /**
     * Fixed in this stub, whereas SignSeekBar lets the track and second-track colours be
     * configured.
     */
    private static final int TRACK_COLOR = Color.parseColor("#D7D7D7");
    private static final int FILLED_COLOR = Color.parseColor("#FF007AFF");

    private float min = 0;
    private float max = 100;
    private float progress = 0;
    private int sectionCount = 10;
    private int thumbColor = FILLED_COLOR;
    private int sectionTextColor = Color.GRAY;
    private int sectionTextSize = 14;
    private int sectionTextPosition = 2;
    private boolean autoAdjustSectionMark;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SignSeekBar(Context context) {
        this(context, null);
    }

    public SignSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs go only to View; unlike SignSeekBar, this stub reads none of the bar's own XML
     * attributes, so a layout cannot set min, max or the other settings.
     */
    public SignSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SignConfigBuilder getConfigBuilder() {
        SignConfigBuilder b = new SignConfigBuilder(this);
        b.min = min;
        b.max = max;
        b.progress = progress;
        b.sectionCount = sectionCount;
        b.thumbColor = thumbColor;
        b.sectionTextColor = sectionTextColor;
        b.sectionTextSize = sectionTextSize;
        b.sectionTextPosition = sectionTextPosition;
        b.autoAdjustSectionMark = autoAdjustSectionMark;
        return b;
    }

    void config(SignConfigBuilder b) {
        min = b.min;
        max = Math.max(b.min, b.max);
        sectionCount = Math.max(1, b.sectionCount);
        thumbColor = b.thumbColor;
        sectionTextColor = b.sectionTextColor;
        sectionTextSize = b.sectionTextSize;
        sectionTextPosition = b.sectionTextPosition;
        autoAdjustSectionMark = b.autoAdjustSectionMark;
        progress = clamp(b.progress);
        requestLayout();
        invalidate();
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float textSizePx() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sectionTextSize,
                getResources().getDisplayMetrics());
    }

    private float thumbRadius() {
        return dp(9);
    }

    private String label(float value) {
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.format(Locale.US, "%.1f", value);
    }

    private float trackLeft() {
        paint.setTextSize(textSizePx());
        return getPaddingLeft() + Math.max(thumbRadius(), paint.measureText(label(min)) / 2);
    }

    private float trackRight() {
        paint.setTextSize(textSizePx());
        return getWidth() - getPaddingRight() - Math.max(thumbRadius(), paint.measureText(label(max)) / 2);
    }

    private float textHeight() {
        paint.setTextSize(textSizePx());
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private float trackY() {
        float y = getPaddingTop() + thumbRadius();
        return sectionTextPosition == 0 ? y + textHeight() + dp(4) : y;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * thumbRadius() + dp(4) + textHeight());
        setMeasuredDimension(resolveSize((int) dp(200), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float xOf(float value) {
        float range = max - min;
        float f = range == 0 ? 0 : (value - min) / range;
        return trackLeft() + f * (trackRight() - trackLeft());
    }

    /**
     * Unlike SignSeekBar, no sign (the bubble over the thumb showing the current value) is drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float left = trackLeft();
        float right = trackRight();
        float y = trackY();
        float thumbX = xOf(progress);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(dp(2));
        paint.setColor(TRACK_COLOR);
        canvas.drawLine(left, y, right, y, paint);
        paint.setColor(FILLED_COLOR);
        canvas.drawLine(left, y, thumbX, y, paint);

        paint.setTextSize(textSizePx());
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = sectionTextPosition == 0
                ? getPaddingTop() - fm.ascent
                : y + thumbRadius() + dp(4) - fm.ascent;
        for (int i = 0; i <= sectionCount; i++) {
            float value = min + i * (max - min) / sectionCount;
            float x = xOf(value);
            paint.setColor(value <= progress ? FILLED_COLOR : TRACK_COLOR);
            canvas.drawCircle(x, y, dp(3), paint);
            paint.setColor(sectionTextColor);
            canvas.drawText(label(value), x, baseline, paint);
        }

        paint.setColor(thumbColor);
        canvas.drawCircle(thumbX, y, thumbRadius(), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(FILLED_COLOR);
        canvas.drawCircle(thumbX, y, thumbRadius(), paint);
    }

    /**
     * Unlike SignSeekBar, no progress listener is told when the progress changes here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                progress = progressAt(event.getX());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    progress = progressAt(event.getX());
                }
                if (autoAdjustSectionMark) {
                    float step = (max - min) / sectionCount;
                    progress = step == 0 ? min : clamp(min + Math.round((progress - min) / step) * step);
                }
                invalidate();
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float progressAt(float x) {
        float width = trackRight() - trackLeft();
        float f = width <= 0 ? 0 : (x - trackLeft()) / width;
        return clamp(min + f * (max - min));
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }
}
