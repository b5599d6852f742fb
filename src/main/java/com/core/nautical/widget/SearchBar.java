/*
 * Search field container that inflates its layout into itself, sets a hint from styled attributes
 * on the inner EditText, and widens that EditText's touch area to cover the whole bar. A
 * SearchBarTextWatcher reports real text changes back to this view through onSearchTextChanged.
 */
package com.core.nautical.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StyleableRes;

public class SearchBar extends RelativeLayout implements SearchBarTextWatcher.SearchTextListener {
	private EditText searchInput;

	private String hint;

	public SearchBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView(context, attrs, 0);
	}

	public SearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		initView(context, attrs, defStyleAttr);
	}

	protected int getLayoutId() {
		return LayoutRes.search_bar;
	}

	void initView(Context context, AttributeSet attrs, int defStyleAttr) {
		// Inflating with this as root attaches the layout's views as children and returns this
		// bar, so search_input is looked up among them.
		View view = inflate(context, getLayoutId(), this);
		searchInput = (EditText) view.findViewById(ResourceIds.search_input);

		// Default style arguments are passed as 0, so a defStyleAttr given to the constructor has
		// no effect on the hint.
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableRes.SearchBar, 0, 0);
		try {
			hint = a.getString(StyleableRes.SearchBar_searchBarHint);
		} finally {
			a.recycle();
		}

		setupListeners();
	}

	private void setupListeners() {
		searchInput.setHint(hint);

		searchInput.addTextChangedListener(new SearchBarTextWatcher(this));
		searchInput.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Returning false leaves the touch to the EditText's own handling, such as focus
				// and cursor placement.
				return false;
			}
		});
	}

	@Override
	public void onSearchTextChanged(String text) {
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		Rect r = new Rect();
		this.getHitRect(r);
		// getHitRect gives the bounds in the parent's coordinates; moving them to 0,0 puts them in
		// this view's own coordinates, as TouchDelegate expects. The delegate is rebuilt on each
		// size change so the touch area follows the bar's size.
		r.offsetTo(0, 0);

		TouchDelegate touchDelegate = new TouchDelegate(r, searchInput);
		setTouchDelegate(touchDelegate);
	}

	public EditText getSearchInput() {
		return searchInput;
	}

	public void setListener(SearchBarListener listener) {
	}

	public interface SearchBarListener {
	}
}
