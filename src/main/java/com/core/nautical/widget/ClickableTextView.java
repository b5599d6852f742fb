/*
 * Text view version of ClickableImageView: styled attributes and press changes go through a
 * ClickableDelegate, which fades the view while it is pressed.
 */
package com.core.nautical.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ClickableTextView extends AppCompatTextView {
	private ClickableDelegate clickableDelegate = new ClickableDelegate();

	public ClickableTextView(Context context) {
		// No AttributeSet is given, so nothing is read and pressing has no visual effect unless
		// setCustomClickable(true) is called later.
		super(context);
	}

	public ClickableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs, 0, 0);
	}

	public ClickableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initAttributes(context, attrs, defStyleAttr, 0);
	}

	private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		clickableDelegate.applyAttributes(context, attrs, defStyleAttr, defStyleRes);
	}

	public void setCustomClickable(boolean clickable) {
		clickableDelegate.setClickable(clickable);
	}

	@Override
	public void setPressed(boolean pressed) {
		// The alpha applies to the whole view, so the text and the background fade together.
		super.setPressed(pressed);
		clickableDelegate.applyPressedAlpha(pressed, this);
	}
}
