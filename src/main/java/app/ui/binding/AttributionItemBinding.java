/*
 * Holds the view of a one-view layout whose root is itself a TextView, so getRoot and text return
 * the same object. inflate creates that view and passes it to bind, which checks it and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.LayoutRes;

public final class AttributionItemBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private AttributionItemBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttributionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.mapbox_attribution_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttributionItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the text view; a root of another class makes this cast throw
    // ClassCastException.
    TextView text = (TextView) rootView;

    return new AttributionItemBinding((TextView) rootView, text);
  }
}
