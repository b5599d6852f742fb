/*
 * Press feedback shared by custom views: it reads ripple and clickable flags from the
 * ClickableView styled attributes, works out whether to dim, and sets the host view's alpha to
 * half while pressed.
 */
package com.core.nautical.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import app.res.StyleableRes;

public class ClickableDelegate {
	private static final float PRESSED_ALPHA_VALUE = 0.5F;
	private static final float NON_PRESSED_ALPHA_VALUE = 1.0F;

	private boolean hasRipple;
	private boolean clickable;
	private boolean dimOnPress;

	/**
	 * Until this or setClickable runs, both flags are false, so dimOnPress stays false and
	 * applyPressedAlpha does nothing.
	 */
	public void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableRes.ClickableView, defStyleAttr, defStyleRes);

		try {
			hasRipple = a.getBoolean(StyleableRes.ClickableView_hasRipple, false);
			clickable = a.getBoolean(StyleableRes.ClickableView_clickable, true);

		} finally {
			a.recycle();
		}

		updateDimOnPress();
	}

	public void setClickable(boolean clickable) {
		this.clickable = clickable;
		updateDimOnPress();
	}

	// Only clickable views without a ripple are dimmed while pressed
	private void updateDimOnPress() {
		if (!clickable) {
			dimOnPress = false;
		} else if (!hasRipple) {
			dimOnPress = true;
		} else {
			dimOnPress = false;
		}
	}

	public void applyPressedAlpha(boolean pressed, View view) {
		if (!dimOnPress) {
			return;
		}

		if (pressed) {
			view.setAlpha(PRESSED_ALPHA_VALUE);

		} else {
			view.setAlpha(NON_PRESSED_ALPHA_VALUE);
		}
	}
}
