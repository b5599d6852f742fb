/*
 * Binds the children of a layout whose root is a ConstraintLayout into typed final fields. inflate
 * builds the layout and calls bind; bind looks up seven required IDs in a fixed order and either
 * throws with the first missing ID's resource name or passes all seven views to the private
 * constructor, which only stores them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutRes;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBindings;
import com.core.nautical.widget.ClickableTextView;

public final class SubscriptionDetailBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClickableTextView buttonSkip;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final ClickableTextView buttonViewInPlayStore;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView detailsList;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Plain View filled from ResourceIds.vBottomShade with no cast, so any view class is accepted
   * there.
   */
  @NonNull
  public final View bottomShade;

  /**
   * Parameter names differ from field names (skipButton goes to buttonSkip, viewInPlayStoreButton
   * to buttonViewInPlayStore, closeButton to closeBtn), so match arguments by position when
   * editing.
   */
  private SubscriptionDetailBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ClickableTextView skipButton, @NonNull Button subscribeButton,
      @NonNull ClickableTextView viewInPlayStoreButton, @NonNull ImageView closeButton,
      @NonNull RecyclerView detailsList, @NonNull RelativeLayout relativeLayout,
      @NonNull View bottomShade) {
    this.rootView = rootView;
    this.buttonSkip = skipButton;
    this.subscribeButton = subscribeButton;
    this.buttonViewInPlayStore = viewInPlayStoreButton;
    this.closeBtn = closeButton;
    this.detailsList = detailsList;
    this.relativeLayout = relativeLayout;
    this.bottomShade = bottomShade;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root, which bind casts to
    // ConstraintLayout; parent must be non-null when attachToParent is true because addView is
    // called on it.
    View root = inflater.inflate(LayoutRes.fragment_subscription_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionDetailBinding2 bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id still set to the ID not found, so only the first
    // missing ID in this order is reported.
    missingId: {
      id = ResourceIds.button_skip;
      ClickableTextView skipButton = (ClickableTextView) ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = ResourceIds.button_subscribe;
      Button subscribeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = ResourceIds.button_view_in_play_store;
      ClickableTextView viewInPlayStoreButton = (ClickableTextView) ViewBindings.findChildViewById(rootView, id);
      if (viewInPlayStoreButton == null) {
        break missingId;
      }

      id = ResourceIds.close_btn;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.details_list;
      RecyclerView detailsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (detailsList == null) {
        break missingId;
      }

      id = ResourceIds.relativeLayout;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = ResourceIds.vBottomShade;
      View bottomShade = ViewBindings.findChildViewById(rootView, id);
      if (bottomShade == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed; a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new SubscriptionDetailBinding2((ConstraintLayout) rootView, skipButton, subscribeButton,
          viewInPlayStoreButton, closeButton, detailsList, relativeLayout, bottomShade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
