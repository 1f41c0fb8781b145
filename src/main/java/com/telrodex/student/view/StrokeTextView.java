/*
 * Draws a TextView's text twice. First the layout is drawn with the shared paint switched to a
 * round-joined stroke in the outline colour. Then the paint is reset to fill and the normal
 * TextView drawing paints the text over it. The outline width starts at 3 dp, and both setters
 * redraw the view.
 */
package com.telrodex.student.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text has an outline: the text is first drawn as a stroke in the stroke colour,
 * then normally in its own colour on top, so it stays readable on a map.
 */
public class StrokeTextView extends AppCompatTextView {
    private int mStrokeColor = Color.WHITE;
    private float mStrokeWidth;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStrokeWidth = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setStrokeColor(int color) {
        mStrokeColor = color;
        invalidate();
    }

    public void setStrokeWidth(float width) {
        mStrokeWidth = width;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // With no layout yet, or a zero width, there is nothing to outline, and only the normal
        // drawing runs.
        if (layout != null && mStrokeWidth > 0) {
            TextPaint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(mStrokeWidth);
            paint.setColor(mStrokeColor);
            canvas.save();
            // Shifts to where TextView places its text, inside the compound drawables and padding,
            // so the outline lines up with the text drawn by super.
            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            layout.draw(canvas);
            canvas.restore();
            paint.setStyle(Paint.Style.FILL);
            // The paint is shared with the TextView's own drawing, so style and width must go back
            // to fill and 0, or super would draw the text as an outline too.
            paint.setStrokeWidth(0);
        }
        // TextView sets the paint back to the text colour before drawing.
        super.onDraw(canvas);
    }
}
