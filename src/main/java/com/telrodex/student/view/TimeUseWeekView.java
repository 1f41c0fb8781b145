/*
 * Draws a dashed border split into seven equal columns, then one blue bar per column scaled
 * against the largest value in the data array. It reads DashLineView's attribute set and draws the
 * grid the same way, with onDraw drawing the grid first and the bars after. setData stores the
 * array, and bars appear only once it holds a positive value.
 */
package com.telrodex.student.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telrodex.student.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class TimeUseWeekView extends View {
    private int backgroundColor;
    private int strokeWidth;
    private int dashSpaceWidth;
    private int dashWidth;

    private Path mPath;
    private Paint mPaint;
    private int[] TimeArray;


    /**
     * Without attributes, the color, stroke and dash lengths stay 0 instead of taking the
     * defaults.
     */
    public TimeUseWeekView(Context context) {
        super(context);
        initView();
    }

    public TimeUseWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainAttributes(context, attrs);
        initView();
    }

    public TimeUseWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainAttributes(context, attrs);
        initView();
    }

    private void obtainAttributes(Context context, AttributeSet attrs) {
        // Reuses DashLineView's styleable, so both views read identical attribute slots.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashLineView);
        backgroundColor = typedArray.getColor(R.styleable.DashLineView_dashLineColor, getResources().getColor(R.color.color_C5C5C7));
        strokeWidth = typedArray.getInt(R.styleable.DashLineView_dashStrokeWidth, UIUtil.dip2px(context, 1));
        dashWidth = typedArray.getInt(R.styleable.DashLineView_dashLineWidth, UIUtil.dip2px(context, 4));
        dashSpaceWidth = typedArray.getInt(R.styleable.DashLineView_dashLineSpace, UIUtil.dip2px(context, 3));
        typedArray.recycle();
    }

    private void initView() {
        if (isInEditMode()) {
            return;
        }
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPath = new Path();
    }


    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = getMeasuredWidth();
        int heightSize = getMeasuredHeight();
        setMeasuredDimension(widthSize, heightSize);
    }

    protected void onDraw(Canvas canvas) {
        drawDashView(canvas);
        drawRec(canvas);
    }
    //根据data画矩形
    private void drawRec(Canvas canvas) {
        // With null data, or no value above 0 (including an empty array), only the grid is drawn;
        // negative entries can never raise maxTime.
        if (TimeArray==null){
            return;
        }
        int maxTime =0;
        for(int i=0;i<TimeArray.length;i++) {
            if (TimeArray[i]>maxTime){
                maxTime = TimeArray[i];
            }
        }
        if (maxTime==0){
           return;
        }

        // Column i-1 shows TimeArray[i%7], so columns 0–5 show indices 1–6 and the last column
        // shows index 0. The array needs at least seven entries.
        for(int i=1;i<8;i++) {
            Paint rectpaint = new Paint();
            rectpaint.setStyle(Paint.Style.FILL);
            rectpaint.setColor(ContextCompat.getColor(getContext(), R.color.color_007AFF));
            // margin is a quarter column, so each bar spans the middle half: with width 700 the
            // column is 100 and the bar runs from 25 to 75 inside it.
            int margin = getWidth()/7/4;
            // The largest value reaches 70% of the height. With height 200 and max 120, a value of
            // 60 gives 60*200*7/120/10 = 70, so top = 130.
            int top = getHeight()- TimeArray[i%7]*getHeight()*7/maxTime/10;
            canvas.drawRect(margin+getWidth()/7*(i-1), top, margin*3+getWidth()/7*(i-1), getHeight(), rectpaint);
        }


    }

    private void drawDashView(Canvas canvas) {
        mPaint.setColor(backgroundColor);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashSpaceWidth}, 0));
        int height = getHeight();
        mPath.reset();
        mPath.moveTo(0,0);
        mPath.lineTo(getWidth(),0);
        mPath.lineTo(getWidth(),height);
        mPath.lineTo(0,height);
        mPath.lineTo(0,0);
        // The six inner lines sit at width/7*i with the division done first, so any remainder
        // widens only the last column.
        for(int i = 1;i<7;i++){
            mPath.moveTo(getWidth()/7*i,0);
            mPath.lineTo(getWidth()/7*i,height);
        }
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * The array is kept by reference and read on the next onDraw; setData does not request a
     * redraw itself.
     */
    public void setData(int[] data) {
        this.TimeArray = data;
    }
}
