/*
 * Text view that, while being constructed, wraps the text it was given in one bullet span whose
 * gap comes from a dimension resource.
 */
package com.core.nautical.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.BulletSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.res.Dimens;

public class BulletTextView extends AppCompatTextView {
	public BulletTextView(Context context) {
		super(context);
		applyBullet();
	}

	public BulletTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyBullet();
	}

	public BulletTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		applyBullet();
	}

	private void applyBullet() {
		CharSequence text = getText();
		// Runs only from the constructors, so text set later through setText gets no bullet. Only
		// the plain string is kept, so any spans the text already had are dropped.
		setText(createBulletText(getContext(), text.toString()));
	}

	private SpannableString createBulletText(Context context, String text) {
		int distance = context.getResources().getDimensionPixelSize(Dimens.side_menu_indent);

		SpannableString spannableString = new SpannableString(text);
		spannableString.setSpan(new BulletSpan(distance), 0, text.length(), 0);

		return spannableString;
	}
}
