/*
 * Text watcher that tells a listener the new text only when an edit really changed the content,
 * comparing it with a copy taken just before the edit.
 */
package com.core.nautical.widget;

import android.text.Editable;
import android.text.TextWatcher;

public class SearchBarTextWatcher implements TextWatcher {
	private final com.core.nautical.widget.SearchBarTextWatcher.SearchTextListener listener;

	private String previousText;
	private boolean ignoreChanges;

	public SearchBarTextWatcher(SearchTextListener searchTextListener) {
		listener = searchTextListener;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// Copied before every edit; onTextChanged compares against it, so replacing "a" with "a"
		// sends no notification.
		previousText = s.toString();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (ignoreChanges) {
			return;
		}

		// With a null listener, changes are dropped without notice.
		if (listener != null && !previousText.equals(s.toString())) {
			listener.onSearchTextChanged(s.toString());
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	public interface SearchTextListener {
		void onSearchTextChanged(String value);
	}
}
