/*
 * Draws a dashed border split into twelve equal columns, then overlays solid blue bars, one per
 * map entry. The bars sit on a 720-unit horizontal scale, so each column spans 60 units. XML
 * attributes set the dash color, stroke and dash and gap lengths. initView builds the shared Paint
 * and Path, and onDraw draws the grid first and the bars after, so bars cover grid lines. Bar data
 * arrives through setData.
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

import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class DashLineView extends View {
    private int backgroundColor;
    private int strokeWidth;
    private int dashSpaceWidth;
    private int dashWidth;

    private Path mPath;
    private Paint mPaint;
    private Map<Integer,Integer> mTimeUseMap;

    /**
     * Without attributes, obtainAttributes is skipped, so color, stroke and dash lengths stay 0
     * instead of taking the defaults.
     */
    public DashLineView(Context context) {
        super(context);
        initView();
    }

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainAttributes(context, attrs);
        initView();
    }

    public DashLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainAttributes(context, attrs);
        initView();
    }

    /**
     * Each attribute falls back to a default: the color_C5C5C7 resource, a 1dp stroke, 4dp dashes
     * and 3dp gaps, each converted to pixels with UIUtil.dip2px.
     */
    private void obtainAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashLineView);
        backgroundColor = typedArray.getColor(R.styleable.DashLineView_dashLineColor, getResources().getColor(R.color.color_C5C5C7));
        strokeWidth = typedArray.getInt(R.styleable.DashLineView_dashStrokeWidth, UIUtil.dip2px(context, 1));
        dashWidth = typedArray.getInt(R.styleable.DashLineView_dashLineWidth, UIUtil.dip2px(context, 4));
        dashSpaceWidth = typedArray.getInt(R.styleable.DashLineView_dashLineSpace, UIUtil.dip2px(context, 3));
        typedArray.recycle();
    }

    /**
     * In the layout editor the paint and path are never created, which is why onDraw returns early
     * there.
     */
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
        // Without paint and path the layout editor preview draws nothing.
        if (isInEditMode()) {
            return;
        }
        drawDashView(canvas);
        if(mTimeUseMap!=null){
            for(Map.Entry<Integer, Integer> entry : mTimeUseMap.entrySet())
            {

                System.out.println(entry.getKey() + ".........." + entry.getValue());
                drawRec(canvas,entry.getKey(),entry.getValue());

            }

        }

    }
    //根据data画矩形
    private void drawRec(Canvas canvas,Integer startMinute,Integer duration) {
        Paint rectpaint = new Paint();
        rectpaint.setStyle(Paint.Style.FILL);
        rectpaint.setColor(ContextCompat.getColor(getContext(), R.color.color_007AFF));
        // Bar width is width*duration/43200, with a minimum of 1 px. For example, a 720 px view
        // with startMinute 90 and duration 1800 gives x=90 and width 30, while duration 30
        // computes to 0 and is raised to 1 so the entry stays visible.
        int width =getWidth()*duration/720/60 ==0?1:getWidth()*duration/720/60;
        System.out.println("width......"+getWidth());
        canvas.drawRect(getWidth()* (startMinute)/720, 0, getWidth()* (startMinute)/720+width, getHeight(), rectpaint);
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
        // Column x is width/12 with the division done first, then multiplied by i. With width 100,
        // lines fall at 8, 16 … 88 and the last column is 12 px wide.
        for(int i = 1;i<12;i++){
            mPath.moveTo(getWidth()/12*i,0);
            mPath.lineTo(getWidth()/12*i,height);
        }
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * The map is kept by reference and read on the next onDraw; setData does not request a redraw
     * itself.
     */
    public void setData(Map<Integer, Integer> data) {
        this.mTimeUseMap = data;
    }
}
