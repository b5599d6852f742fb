/*
 * Binds the boat_details_owners_info layout: inflate builds the view tree, and bind looks up
 * eleven required child views by ID, then stores them with the root ConstraintLayout in public
 * final fields. Callers work with the views directly through those fields: two EditTexts, a flag
 * spinner, two buttons, four TextViews, a toolbar and a scroll view. bind fails fast with a
 * NullPointerException naming the first absent ID, so an instance always holds every view.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import app.res.LayoutRes;
import app.res.ResourceIds;

public final class DraraRoOwnersInfoBinding {
  /**
   * Private and exposed only through getRoot; it is the view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText boatNameField;

  @NonNull
  public final TextView boatNameLabel;

  @NonNull
  public final TextView boatOwnerHeader;

  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final Button buttonSkip;

  @NonNull
  public final TextView chooseFlagLabel;

  @NonNull
  public final AppCompatSpinner flagSpinner;

  @NonNull
  public final MaterialToolbar menuHeader;

  @NonNull
  public final EditText ownerNameField;

  @NonNull
  public final TextView ownerNameLabel;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Only bind calls this. The arguments follow the alphabetical order of the IDs, and since
   * several share a type, swapping two of them would compile but assign the wrong views.
   */
  private DraraRoOwnersInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText boatNameField, @NonNull TextView boatNameLabel,
      @NonNull TextView boatOwnerHeader, @NonNull Button buttonContinue,
      @NonNull Button buttonSkip, @NonNull TextView chooseFlagLabel,
      @NonNull AppCompatSpinner flagSpinner, @NonNull MaterialToolbar menuHeader,
      @NonNull EditText ownerNameField, @NonNull TextView ownerNameLabel,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.boatNameField = boatNameField;
    this.boatNameLabel = boatNameLabel;
    this.boatOwnerHeader = boatOwnerHeader;
    this.buttonContinue = buttonContinue;
    this.buttonSkip = buttonSkip;
    this.chooseFlagLabel = chooseFlagLabel;
    this.flagSpinner = flagSpinner;
    this.menuHeader = menuHeader;
    this.ownerNameField = ownerNameField;
    this.ownerNameLabel = ownerNameLabel;
    this.scrollView = scrollView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraraRoOwnersInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root rather than parent, and bind needs that
    // root; parent, when given, still supplies layout params.
    View root = inflater.inflate(LayoutRes.boat_details_owners_info, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraraRoOwnersInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was missing.
    int id;
    // A failed check breaks out of this block past the return, so the code after the block runs
    // only on failure.
    missingId: {
      id = ResourceIds.boat_name_field;
      // findChildViewById searches rootView's children and returns null for a root that is not a
      // ViewGroup. The assignment casts the result, so a view with this ID but the wrong class
      // throws ClassCastException instead of the missing-ID error.
      EditText boatNameField = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (boatNameField == null) {
        break missingId;
      }

      id = ResourceIds.boat_name_label;
      TextView boatNameLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (boatNameLabel == null) {
        break missingId;
      }

      id = ResourceIds.boat_owner_header;
      TextView boatOwnerHeader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (boatOwnerHeader == null) {
        break missingId;
      }

      id = ResourceIds.button_continue;
      // Example: if both button_continue and button_skip are absent, this check breaks first and
      // the message names only button_continue.
      Button buttonContinue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = ResourceIds.button_skip;
      Button buttonSkip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = ResourceIds.choose_flag_label;
      TextView chooseFlagLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (chooseFlagLabel == null) {
        break missingId;
      }

      id = ResourceIds.flag_spinner;
      AppCompatSpinner flagSpinner = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (flagSpinner == null) {
        break missingId;
      }

      id = ResourceIds.menu_header;
      MaterialToolbar menuHeader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (menuHeader == null) {
        break missingId;
      }

      id = ResourceIds.owner_name_field;
      EditText ownerNameField = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ownerNameField == null) {
        break missingId;
      }

      id = ResourceIds.owner_name_label;
      TextView ownerNameLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ownerNameLabel == null) {
        break missingId;
      }

      id = ResourceIds.scroll_view;
      ScrollView scrollView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass; a root that is not a ConstraintLayout throws
      // ClassCastException in the cast.
      return new DraraRoOwnersInfoBinding((ConstraintLayout) rootView, boatNameField,
          boatNameLabel, boatOwnerHeader, buttonContinue, buttonSkip, chooseFlagLabel, flagSpinner,
          menuHeader, ownerNameField, ownerNameLabel, scrollView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, and throws
    // Resources.NotFoundException for an ID the resources do not hold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
