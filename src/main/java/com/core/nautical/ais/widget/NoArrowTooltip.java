/*
 * Draws a plain rectangular tooltip: computePaths sets bounds inside the border and shadow, a
 * closed rectangle outline and a single shadow line below it.
 */
package com.core.nautical.ais.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

public class NoArrowTooltip extends SmallToolTip{

	public NoArrowTooltip(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	
	}
	
		public NoArrowTooltip(Context context, AttributeSet attrs) {
		super(context, attrs);
		
			}


		@Override
		protected void computePaths(int width, int height) {
		// The inset is half the border width on every side, plus the shadow width at the bottom. The default border of 4 gives 2 px.
		bounds = new Rect(borderWidth / 2, borderWidth / 2, width - borderWidth / 2, height - borderWidth / 2 - shadowWidth);
		
		
		bodyPath.reset();
		bodyPath.moveTo(bounds.left, bounds.top);
		bodyPath.lineTo(bounds.right, bounds.top);
		bodyPath.lineTo(bounds.right, bounds.bottom);
		bodyPath.lineTo(bounds.left, bounds.bottom);
		bodyPath.lineTo(bounds.left, bounds.top);
		bodyPath.close();
		
		// With defaults (shadow 14, border 4) the offset is 9, so in a 200x100 view the shadow
		// line runs at y 93 from x 193 to x 3.
		int bottomOffset = (shadowWidth + borderWidth) / 2;
		shadowPath.reset();
		shadowPath.moveTo(width - shadowWidth / 2, bounds.bottom + bottomOffset);
		shadowPath.lineTo(shadowWidth / 2 - borderWidth, bounds.bottom + bottomOffset);
		shadowPath.moveTo(width - shadowWidth / 2, bounds.bottom + bottomOffset);
		
		shadowPath.close();
		}
}
