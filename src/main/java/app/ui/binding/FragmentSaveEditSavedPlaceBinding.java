/*
 * Binds the views of a layout with a name field, a delete icon, a save button, a toolbar, two
 * labels and five colour entries, each entry wrapped in its own ColorItemBinding. inflate builds
 * LayoutRes.fragment_save_edit_saved_place and passes the root to bind. bind resolves every child
 * and throws at the first absent one; otherwise it calls the private constructor, so all fields
 * are set and non-null. Each colour entry goes through the same ColorItemBinding.bind, once per
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutRes;
import app.res.ResourceIds;

import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentSaveEditSavedPlaceBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final EditText etPoiName;

  @NonNull
  public final ImageView ivDeleteIcon;

  @NonNull
  public final MaterialToolbar menuHeader;

  /**
   * One of five fields of the same type, told apart only by the resource id each was found under.
   */
  @NonNull
  public final ColorItemBinding selectBlue;

  @NonNull
  public final ColorItemBinding selectGreen;

  @NonNull
  public final ColorItemBinding selectOrange;

  @NonNull
  public final ColorItemBinding selectPurple;

  @NonNull
  public final ColorItemBinding selectRed;

  @NonNull
  public final TextView tvPoiColorLabel;

  @NonNull
  public final TextView tvPoiNameLabel;

  /**
   * Private; instances come only from bind.
   */
  private FragmentSaveEditSavedPlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSave, @NonNull EditText etPoiName, @NonNull ImageView ivDeleteIcon,
      @NonNull MaterialToolbar menuHeader, @NonNull ColorItemBinding selectBlue,
      @NonNull ColorItemBinding selectGreen, @NonNull ColorItemBinding selectOrange,
      @NonNull ColorItemBinding selectPurple, @NonNull ColorItemBinding selectRed,
      @NonNull TextView tvPoiColorLabel, @NonNull TextView tvPoiNameLabel) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.etPoiName = etPoiName;
    this.ivDeleteIcon = ivDeleteIcon;
    this.menuHeader = menuHeader;
    this.selectBlue = selectBlue;
    this.selectGreen = selectGreen;
    this.selectOrange = selectOrange;
    this.selectPurple = selectPurple;
    this.selectRed = selectRed;
    this.tvPoiColorLabel = tvPoiColorLabel;
    this.tvPoiNameLabel = tvPoiNameLabel;
  }

  /**
   * Returns the same root object handed to bind, for placing the whole layout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up children among rootView's descendants in the written order, button_save first and
   * tv_poi_name_label last. A match of the wrong class fails its cast with ClassCastException
   * instead of the missing-view message.
   */
  @NonNull
  public static FragmentSaveEditSavedPlaceBinding bind(@NonNull View rootView) {
    // Tracks the id being tried, so the code after the labeled block can name it.
    int id;
    // A break skips the return and falls into the exception code below; otherwise the block ends
    // in its return.
    missingId: {
      id = ResourceIds.button_save;
      Button buttonSave = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = ResourceIds.et_poi_name;
      EditText etPoiName = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etPoiName == null) {
        break missingId;
      }

      id = ResourceIds.ivDeleteIcon;
      ImageView ivDeleteIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteIcon == null) {
        break missingId;
      }

      // Other layouts use menu_header too, but each lookup searches only below this root, so the
      // shared id does not clash.
      id = ResourceIds.menu_header;
      MaterialToolbar menuHeader = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (menuHeader == null) {
        break missingId;
      }

      id = ResourceIds.select_blue;
      // Kept as a plain View; the typed children of the colour entry are resolved by
      // ColorItemBinding.bind.
      View selectBlue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectBlue == null) {
        break missingId;
      }
      // Called as soon as its container is found, so anything ColorItemBinding.bind throws for the
      // blue entry stops the method before green, orange, purple and red are looked up.
      ColorItemBinding binding_selectBlue = ColorItemBinding.bind(selectBlue);

      id = ResourceIds.select_green;
      View selectGreen = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectGreen == null) {
        break missingId;
      }
      ColorItemBinding binding_selectGreen = ColorItemBinding.bind(selectGreen);

      id = ResourceIds.select_orange;
      View selectOrange = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectOrange == null) {
        break missingId;
      }
      ColorItemBinding binding_selectOrange = ColorItemBinding.bind(selectOrange);

      id = ResourceIds.select_purple;
      View selectPurple = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectPurple == null) {
        break missingId;
      }
      ColorItemBinding binding_selectPurple = ColorItemBinding.bind(selectPurple);

      id = ResourceIds.select_red;
      View selectRed = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectRed == null) {
        break missingId;
      }
      ColorItemBinding binding_selectRed = ColorItemBinding.bind(selectRed);

      id = ResourceIds.tv_poi_color_label;
      TextView tvPoiColorLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPoiColorLabel == null) {
        break missingId;
      }

      id = ResourceIds.tv_poi_name_label;
      TextView tvPoiNameLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPoiNameLabel == null) {
        break missingId;
      }

      // Reached only when all eleven children were found. The cast to ConstraintLayout throws
      // ClassCastException for a root of another class.
      return new FragmentSaveEditSavedPlaceBinding((ConstraintLayout) rootView, buttonSave, etPoiName,
          ivDeleteIcon, menuHeader, binding_selectBlue, binding_selectGreen, binding_selectOrange,
          binding_selectPurple, binding_selectRed, tvPoiColorLabel, tvPoiNameLabel);
    }
    // Turns the failed id into its resource name, e.g. a missing select_red gives a message ending
    // in id/select_red.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent may be null when attachToParent is false; with true, a null parent throws at addView.
   */
  @NonNull
  public static FragmentSaveEditSavedPlaceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind casts; parent
    // only supplies its layout parameters.
    View root = inflater.inflate(LayoutRes.fragment_save_edit_saved_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
