/*
 * A RelativeLayout base that paints a rounded body with an arrow behind its children. Styled
 * attributes set the sizes and colours at construction. Every size change calls the subclass's
 * computePaths to rebuild bounds and the paths, and dispatchDraw paints them through
 * drawBackground before drawing the children. Until the first size change the arrow paths are
 * empty, so only the rounded body is drawn.
 */
package com.core.nautical.ais.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.res.StyleableRes;

public abstract class SmallToolTip extends RelativeLayout {

    protected int arrowHeight;
    protected int arrowWidth;
    protected int borderWidth;
    protected int shadowWidth;

    protected int borderColor;
    protected int fillColor;
    protected int shadowColor;

    /**
     * One Paint is shared by every draw step and by subclasses, so each step sets style, colour
     * and stroke width itself.
     */
    protected Paint paint = new Paint();
    protected Rect bounds = new Rect();

    /**
     * These paths are created once in loadAttributes, and computePaths resets them rather than
     * replacing them.
     */
    protected Path bodyPath;
    protected Path arrowFillPath;
    protected Path arrowStrokePath;
    protected Path shadowPath;
    protected int arrowVerticalOffset;

    public SmallToolTip(Context context, AttributeSet attrs) {
        super(context, attrs);


        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        loadAttributes(context, attrs, 0, 0);
    }
    
    public SmallToolTip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        readAttributesStyled(context, attrs, defStyle);
    }

    private void readAttributesStyled(Context context, AttributeSet attrs, int defStyle) {
        loadAttributes(context, attrs, defStyle, 0);
    }

    /**
     * Both constructors end here. defStyleRes is always 0, and defStyle is 0 when the two-argument
     * constructor is used.
     */
    private void loadAttributes(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.AisToolTip,
        		defStyle, defStyleRes);
        try {
            // Dimensions come back in pixels and are truncated to int. Defaults are arrow 30 high
            // and 40 wide, border 4, shadow 14 and offset 0.
            arrowHeight = (int) a.getDimension( StyleableRes.AisToolTip_arrow_height, 30);
            arrowWidth = (int) a.getDimension(StyleableRes.AisToolTip_arrow_width, 40);
            borderWidth = (int) a.getDimension(StyleableRes.AisToolTip_border_width, 4);
            shadowWidth= (int) a.getDimension(StyleableRes.AisToolTip_shadow_width, 14);
            borderColor = a.getColor(StyleableRes.AisToolTip_border_color, Color.BLACK);
            fillColor = a.getColor(StyleableRes.AisToolTip_fill_color, Color.WHITE);
            shadowColor = a.getColor(StyleableRes.AisToolTip_shadow_color, Color.YELLOW);         
            arrowVerticalOffset = (int) a.getDimension(StyleableRes.AisToolTip_arrow_vertical_offset, 0);
        } finally {
            // The TypedArray is recycled in finally so it is returned even if a read throws.
            a.recycle();
        }
        // Nothing is drawn in onDraw; the background comes from dispatchDraw instead.
        setWillNotDraw(true);
        bodyPath = new Path();
        arrowFillPath = new Path();
        arrowStrokePath = new Path();
        shadowPath = new Path();
        paint.setAntiAlias(true);

    }

    protected abstract void computePaths(int w, int h);

    protected void drawBackground(Canvas canvas) {
    	
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(fillColor);
        // The body stops arrowHeight above the bottom to leave room for a downward arrow; the
        // corner radius is 60 px.
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()-arrowHeight), 60, 60, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderWidth);
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()-arrowHeight), 60, 60, paint);

        // The arrow is painted after the body's border, so its fill covers that border where they
        // overlap.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawPath(arrowFillPath, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderWidth);
        canvas.drawPath(arrowStrokePath, paint);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        drawBackground(canvas);
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Rebuilds the paths at the new size, including on the first layout, before the next draw.
        computePaths(w, h);
    }
}
