// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.circlenavigator): a row
// of circle outlines, centred, with the current page's circle filled (it slides while the pager
// scrolls). A tap on a circle reaches the click listener with its index.
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CircleNavigator extends View implements IPagerNavigator {

    private int circleCount;
    private int circleColor = Color.LTGRAY;
    private final int radius;
    private final int spacing;
    private final int strokeWidth;
    private float indicator;
    private OnCircleClickListener circleClickListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleNavigator(Context context) {
        super(context);
        radius = UIUtil.dip2px(context, 3);
        spacing = UIUtil.dip2px(context, 8);
        strokeWidth = UIUtil.dip2px(context, 1);
    }

    public void setCircleCount(int count) {
        circleCount = count;
        requestLayout();
        invalidate();
    }

    public void setCircleColor(int color) {
        circleColor = color;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        circleClickListener = listener;
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }

    private float rowWidth() {
        return circleCount <= 0 ? 0 : circleCount * 2 * radius + (circleCount - 1) * spacing;
    }

    private float circleX(float index) {
        float start = (getWidth() - rowWidth()) / 2f + radius;
        return start + index * (2 * radius + spacing);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) rowWidth() + 2 * strokeWidth + getPaddingLeft() + getPaddingRight();
        int height = 2 * (radius + strokeWidth) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setColor(circleColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < circleCount; i++) {
            canvas.drawCircle(circleX(i), y, radius, paint);
        }
        if (circleCount > 0) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(circleX(indicator), y, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (circleClickListener == null || circleCount <= 0) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int index = Math.round((event.getX() - circleX(0)) / (2 * radius + spacing));
            circleClickListener.onClick(Math.max(0, Math.min(circleCount - 1, index)));
        }
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        indicator = Math.min(position + positionOffset, Math.max(0, circleCount - 1));
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        indicator = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
