/*
 * Draws a tooltip whose arrow points down from the centre of its bottom edge. computePaths
 * rebuilds bounds and the inherited paths from the view size on each size change, and the
 * inherited drawBackground paints them. animateIn is an optional pop-in that grows the view from
 * its bottom centre.
 */
package com.core.nautical.ais.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

public class BottomArrowToolTip extends SmallToolTip{

	public BottomArrowToolTip(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	
	}

	protected Point leftPoint; 
	protected Point rightPoint; 
	protected Point tipPoint; 
	
		public BottomArrowToolTip(Context context, AttributeSet attrs) {
		super(context, attrs);
	
		}

		@Override
		protected void computePaths(int width, int height) {
		// The body's bottom clears the arrow, the shadow and half the border. With defaults (arrow
		// 30 high and 40 wide, shadow 14, border 4) in a 200x100 view it is 54, giving base points
		// (80,54) and (120,54) and a tip at (100,84).
		int bottom = height - arrowHeight - shadowWidth - borderWidth / 2;
		bounds = new Rect(borderWidth / 2, borderWidth / 2, width - borderWidth / 2, bottom);
		
		int center = width / 2;
		leftPoint = new Point(center - arrowWidth / 2, bottom);
		rightPoint = new Point(center + arrowWidth / 2, bottom);
		tipPoint = new Point(center, height - shadowWidth - borderWidth / 2);
	
		arrowFillPath.reset();
		arrowFillPath.moveTo(leftPoint.x, leftPoint.y);
		arrowFillPath.lineTo(rightPoint.x, rightPoint.y);
		arrowFillPath.quadTo(rightPoint.x - 30, rightPoint.y, tipPoint.x, tipPoint.y);
		arrowFillPath.quadTo(leftPoint.x + 30, leftPoint.y, leftPoint.x, leftPoint.y);
		arrowFillPath.close();
	
		arrowStrokePath.reset();
		// The path is left open, so the base joining the body gets no border line; both ends start
		// 3 px below the base.
		arrowStrokePath.moveTo(rightPoint.x, rightPoint.y +3);
		arrowStrokePath.quadTo(rightPoint.x - 30, rightPoint.y, tipPoint.x, tipPoint.y);
		arrowStrokePath.quadTo(leftPoint.x + 30, leftPoint.y, leftPoint.x, leftPoint.y+3);
	
		bodyPath.reset();
		bodyPath.moveTo(bounds.left, bounds.top);
		bodyPath.lineTo(rightPoint.x, rightPoint.y);
		
		bodyPath.lineTo(tipPoint.x, tipPoint.y);
		bodyPath.lineTo(leftPoint.x, leftPoint.y);
		bodyPath.lineTo(bounds.left, bounds.bottom);
		bodyPath.lineTo(bounds.left, bounds.top);
		bodyPath.close();
	
		// The shadow runs 9 px below the outline with defaults, and it retraces the same line
		// back.
		int bottomOffset = (shadowWidth + borderWidth) / 2;
	
		shadowPath.reset();
		shadowPath.moveTo(width - shadowWidth / 2, bounds.bottom + bottomOffset);
		shadowPath.lineTo(rightPoint.x, rightPoint.y + bottomOffset);
		shadowPath.lineTo(tipPoint.x, tipPoint.y + bottomOffset); 
		shadowPath.lineTo(leftPoint.x, leftPoint.y + bottomOffset);
		shadowPath.lineTo(shadowWidth / 2 - borderWidth, bounds.bottom + bottomOffset);
	
		shadowPath.lineTo(leftPoint.x, leftPoint.y + bottomOffset);
		shadowPath.lineTo(tipPoint.x, tipPoint.y + bottomOffset);
		shadowPath.lineTo(rightPoint.x, rightPoint.y + bottomOffset);
		
		shadowPath.moveTo(width - shadowWidth / 2, bounds.bottom + bottomOffset);
		
		shadowPath.close();
		}
		public void animateIn() {
	        setScaleX(0.2f);
	        setScaleY(0.2f);
	        setAlpha(0.5f);
	        // With the pivot at the bottom centre, the view grows out of the arrow tip. The pivot
	        // reads the current size, so before layout it falls at the origin.
	        setPivotY(getHeight());
	        setPivotX(getWidth()/2.0f);
	        animate().alpha(1).scaleX(1.0f).scaleY(1.0f).setDuration(200).setInterpolator(
	                new AccelerateDecelerateInterpolator()).start();
	    }
	
}
