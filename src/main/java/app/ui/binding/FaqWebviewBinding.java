/*
 * Binds an FAQ web page layout: a toolbar, a progress bar and a web view under a ConstraintLayout
 * root. inflate builds the layout from its resource, optionally adds it to a parent and hands it
 * to bind. bind finds the three views by id in order and either returns them wrapped together or
 * throws naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import app.res.LayoutRes;
import app.res.ResourceIds;

public final class FaqWebviewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private FaqWebviewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialToolbar toolbar, @NonNull final ProgressBar progressBar,
      @NonNull final WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FaqWebviewBinding bind(@NonNull final View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id at the id that was not
    // found; if only the progress bar is absent, id is progress_bar.
    missingId: {
      id = ResourceIds.menu_header;
      final MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.progress_bar;
      final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.web_view;
      final WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException even
      // when all three children were found.
      return new FaqWebviewBinding((ConstraintLayout) rootView, toolbar, progressBar, webView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FaqWebviewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view; adding happens below only when asked, so parent must be non-null in that case.
    final View root = inflater.inflate(LayoutRes.faq_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
