/*
 * Binds the boat details screen inflated from the boat_details_boat_type layout: brand and model
 * text fields, a year spinner, a list of boat types, headers, a toolbar, a scroll view, and
 * continue and skip controls. inflate creates the view tree and passes it to bind, which resolves
 * every child by ID and returns one object holding them all, so callers read views through fields
 * rather than lookups. Every child except the buttons container is required, and a missing one
 * aborts binding with an exception naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutRes;
import app.res.ResourceIds;

import com.core.nautical.widget.ClickableTextView;
import com.google.android.material.appbar.MaterialToolbar;

public final class DraraRoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText boatBrandName;

  @NonNull
  public final EditText boatModelName;

  @NonNull
  public final TextView boatTypeHeader;

  @NonNull
  public final RecyclerView boatTypesList;

  @NonNull
  public final AppCompatSpinner boatYearSpinner;

  @NonNull
  public final TextView brandHeader;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final Button buttonSkip;

  public final ConstraintLayout clButtonsContainer;

  @NonNull
  public final TextView getStartedTitle;

  @NonNull
  public final MaterialToolbar menuHeader;

  @NonNull
  public final TextView modelHeader;

  @NonNull
  public final TextView modelYearHeader;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ClickableTextView skipButtonTitle;

  /**
   * Stores the views exactly as bind found them; the constructor is private, so every instance
   * passes through the checks in bind.
   */
  private DraraRoBinding(@NonNull ConstraintLayout rootView, @NonNull EditText boatBrandName,
      @NonNull EditText boatModelName, @NonNull TextView boatTypeHeader,
      @NonNull RecyclerView boatTypesList, @NonNull AppCompatSpinner boatYearSpinner,
      @NonNull TextView brandHeader, @NonNull Button buttonContinue, @NonNull Button buttonSkip,
      ConstraintLayout clButtonsContainer, @NonNull TextView getStartedTitle,
      @NonNull MaterialToolbar menuHeader, @NonNull TextView modelHeader,
      @NonNull TextView modelYearHeader, @NonNull ScrollView scrollView,
      @NonNull ClickableTextView skipButtonTitle) {
    this.rootView = rootView;
    this.boatBrandName = boatBrandName;
    this.boatModelName = boatModelName;
    this.boatTypeHeader = boatTypeHeader;
    this.boatTypesList = boatTypesList;
    this.boatYearSpinner = boatYearSpinner;
    this.brandHeader = brandHeader;
    this.buttonContinue = buttonContinue;
    this.buttonSkip = buttonSkip;
    this.clButtonsContainer = clButtonsContainer;
    this.getStartedTitle = getStartedTitle;
    this.menuHeader = menuHeader;
    this.modelHeader = modelHeader;
    this.modelYearHeader = modelYearHeader;
    this.scrollView = scrollView;
    this.skipButtonTitle = skipButtonTitle;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Returns the same object as getRootView.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because with true parent.addView is
   * called on it directly. Example: inflate(inflater, null, false) builds a detached tree, while
   * inflate(inflater, list, true) adds the new root as the last child of list.
   */
  @NonNull
  public static DraraRoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params for the root.
    // Attaching, when asked for, is done on the next line, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(LayoutRes.boat_details_boat_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks fourteen required children in field order and stops at the first missing one.
   * findChildViewById searches the root's descendants, and each result is cast to its field type,
   * so a view of another class fails with ClassCastException.
   */
  @NonNull
  public static DraraRoBinding bind(@NonNull View rootView) {
    // The current ID is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.boat_brand_name;
      EditText boatBrandName = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (boatBrandName == null) {
        break missingId;
      }

      id = ResourceIds.boat_model_name;
      EditText boatModelName = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (boatModelName == null) {
        break missingId;
      }

      id = ResourceIds.boat_type_header;
      TextView boatTypeHeader = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (boatTypeHeader == null) {
        break missingId;
      }

      id = ResourceIds.boat_types_list;
      RecyclerView boatTypesList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (boatTypesList == null) {
        break missingId;
      }

      id = ResourceIds.boat_year_spinner;
      AppCompatSpinner boatYearSpinner = (AppCompatSpinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (boatYearSpinner == null) {
        break missingId;
      }

      id = ResourceIds.brand_header;
      TextView brandHeader = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (brandHeader == null) {
        break missingId;
      }

      id = ResourceIds.button_continue;
      Button buttonContinue = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = ResourceIds.button_skip;
      Button buttonSkip = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      // Optional view: may be null, so it is not checked.
      ConstraintLayout clButtonsContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.cl_buttons_container);
      // The optional lookup above uses the ID constant directly and leaves id unchanged, so id is
      // set afresh here before the next required check.
      id = ResourceIds.get_started_title;
      TextView getStartedTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (getStartedTitle == null) {
        break missingId;
      }

      id = ResourceIds.menu_header;
      MaterialToolbar menuHeader = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (menuHeader == null) {
        break missingId;
      }

      id = ResourceIds.model_header;
      TextView modelHeader = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (modelHeader == null) {
        break missingId;
      }

      id = ResourceIds.model_year_header;
      TextView modelYearHeader = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (modelYearHeader == null) {
        break missingId;
      }

      id = ResourceIds.scroll_view;
      ScrollView scrollView = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.skip_button_title;
      ClickableTextView skipButtonTitle = (ClickableTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (skipButtonTitle == null) {
        break missingId;
      }

      // Reached only when every required lookup returned non-null; clButtonsContainer may still be
      // null here.
      return new DraraRoBinding((ConstraintLayout) rootView, boatBrandName, boatModelName,
          boatTypeHeader, boatTypesList, boatYearSpinner, brandHeader, buttonContinue, buttonSkip,
          clButtonsContainer, getStartedTitle, menuHeader, modelHeader, modelYearHeader, scrollView,
          skipButtonTitle);
    }
    // id holds the last ID assigned before the break, which is the missing child, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
