/*
 * Draws a tooltip whose arrow points right from the middle of its right edge, shifted vertically
 * by arrowVerticalOffset. It overrides drawBackground so the rounded body spans the full height
 * and stops arrowWidth short of the right side. computePaths places the arrow in that gap.
 */
package com.core.nautical.ais.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

public class RightArrowToolTip extends SmallToolTip{

	public RightArrowToolTip(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	
	}
	
		public RightArrowToolTip(Context context, AttributeSet attrs) {
		super(context, attrs);
		
			}
		protected  Point topPoint;
		protected  Point bottomPoint;
		protected  Point tipPoint;

		@Override
		protected void drawBackground(Canvas canvas){
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(fillColor);
	        // Each shape gets fill then stroke, for the body and the arrow alike, so each border
	        // lies over its fill. The shared paint has its style, colour and width set again
	        // before every draw.
	        canvas.drawRoundRect(new RectF(0, 0, getWidth()-arrowWidth, getHeight()), 60, 60, paint);

	        paint.setStyle(Paint.Style.STROKE);
	        paint.setColor(borderColor);
	        paint.setStrokeWidth(borderWidth);
	        canvas.drawRoundRect(new RectF(0, 0, getWidth()-arrowWidth, getHeight()), 60, 60, paint);

	        paint.setStyle(Paint.Style.FILL);
	        paint.setColor(fillColor);
	        canvas.drawPath(arrowFillPath, paint);
	        paint.setStyle(Paint.Style.STROKE);
	        paint.setColor(borderColor);
	        paint.setStrokeWidth(borderWidth);
	        canvas.drawPath(arrowStrokePath, paint);
			
		}
		@Override
		protected void computePaths(int width, int height) {
		// Here arrowWidth is the arrow's horizontal depth and arrowHeight its vertical span. With
		// defaults in a 200x100 view, right is 158, bounds are (2,2,158,84), the base points are
		// (158,35) and (158,65), and the tip is (198,50). A positive offset moves all three points
		// down.
		int right = width - arrowWidth - borderWidth / 2;
		bounds = new Rect(borderWidth / 2, borderWidth / 2, right, height - borderWidth / 2 - shadowWidth);
		
		int center = height / 2;
		topPoint = new Point(right, center - arrowHeight / 2 + arrowVerticalOffset);
		bottomPoint = new Point(right, center + arrowHeight / 2 + arrowVerticalOffset);
		tipPoint = new Point(width-borderWidth/2, center  + arrowVerticalOffset);
	
		arrowFillPath.reset();
		arrowFillPath.moveTo(topPoint.x, topPoint.y);
		// Control points lie on the base line, 10 px inside each base end, so each side bends
		// toward the tip.
		arrowFillPath.quadTo(topPoint.x, topPoint.y+10, tipPoint.x, tipPoint.y);
		arrowFillPath.quadTo(bottomPoint.x, bottomPoint.y-10, bottomPoint.x, bottomPoint.y);
		arrowFillPath.close();
	
		arrowStrokePath.reset();
		// The path is open: both ends start 3 px right of the base, so the base edge gets no
		// border line.
		arrowStrokePath.moveTo(topPoint.x+3, topPoint.y );
		arrowStrokePath.quadTo(topPoint.x, topPoint.y+10, tipPoint.x, tipPoint.y);
		arrowStrokePath.quadTo(bottomPoint.x, bottomPoint.y-10, bottomPoint.x+3, bottomPoint.y);
	
		bodyPath.reset();
		bodyPath.moveTo(bounds.left, bounds.top);
		bodyPath.lineTo(bounds.right, bounds.top);
		
		bodyPath.lineTo(topPoint.x, topPoint.y);
		bodyPath.lineTo(tipPoint.x, tipPoint.y);
		bodyPath.lineTo(bottomPoint.x, bottomPoint.y);
		bodyPath.lineTo(bounds.right, bounds.bottom);
		bodyPath.lineTo(bounds.left, bounds.bottom);
		bodyPath.lineTo(bounds.left, bounds.top);
		bodyPath.close();
	
		// With defaults the shadow line lies 9 px below bounds, running from x 7 to bounds.right
		// minus 7 and back.
		int bottom = bounds.bottom + (shadowWidth + borderWidth) / 2;
	
		shadowPath.reset();
		shadowPath.moveTo(shadowWidth / 2, bottom);
		shadowPath.lineTo(bounds.right - shadowWidth / 2, bottom);
		shadowPath.lineTo(shadowWidth / 2, bottom);
		shadowPath.close();
		
		}
}
