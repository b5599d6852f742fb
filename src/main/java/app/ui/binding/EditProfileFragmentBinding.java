/*
 * Holds typed references to the views of one layout: three edit fields with their labels, a save
 * button, an image, a toolbar, a progress bar and a scroll view. inflate builds
 * LayoutRes.edit_profile_fragment and hands the root to bind, but a caller can also call bind on a
 * root it already has. bind finds every required child and throws at the first one that is absent.
 * Only after all lookups succeed does it call the private constructor, so each field is set once
 * and is never null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutRes;
import app.res.ResourceIds;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

public final class EditProfileFragmentBinding {
  /**
   * The root passed to bind, exposed through getRoot so the caller can place the whole layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final ShapeableImageView ivProfileImage;

  @NonNull
  public final MaterialToolbar menuHeader;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvEditPicture;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvLastName;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private EditProfileFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etEmail, @NonNull EditText etFirstName, @NonNull EditText etLastName,
      @NonNull ShapeableImageView ivProfileImage, @NonNull MaterialToolbar menuHeader,
      @NonNull ProgressBar progress, @NonNull ScrollView scrollView,
      @NonNull TextView tvEditPicture, @NonNull TextView tvEmail, @NonNull TextView tvFirstName,
      @NonNull TextView tvLastName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.ivProfileImage = ivProfileImage;
    this.menuHeader = menuHeader;
    this.progress = progress;
    this.scrollView = scrollView;
    this.tvEditPicture = tvEditPicture;
    this.tvEmail = tvEmail;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
  }

  /**
   * Returns the same root object that bind received, not a copy.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each child among rootView's descendants in a fixed order, from btnSave to tvLastName.
   * If a view has the right id but its class differs from the field's type, the cast throws
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static EditProfileFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Labeled block used as a single exit: any break skips the constructor call and lands on the
    // exception code after the block.
    missingId: {
      id = ResourceIds.btnSave;
      Button btnSave = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = ResourceIds.etEmail;
      EditText etEmail = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = ResourceIds.etFirstName;
      EditText etFirstName = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = ResourceIds.etLastName;
      EditText etLastName = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = ResourceIds.ivProfileImage;
      ShapeableImageView ivProfileImage = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      // The lookup uses the resource name menu_header, not the field name menuHeader.
      id = ResourceIds.menu_header;
      MaterialToolbar menuHeader = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (menuHeader == null) {
        break missingId;
      }

      id = ResourceIds.progress;
      ProgressBar progress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ResourceIds.scroll_view;
      ScrollView scrollView = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.tvEditPicture;
      TextView tvEditPicture = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvEditPicture == null) {
        break missingId;
      }

      id = ResourceIds.tvEmail;
      TextView tvEmail = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = ResourceIds.tvFirstName;
      TextView tvFirstName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = ResourceIds.tvLastName;
      TextView tvLastName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root is cast to ConstraintLayout, so a
      // root of another class throws ClassCastException here.
      return new EditProfileFragmentBinding((ConstraintLayout) rootView, btnSave, etEmail,
          etFirstName, etLastName, ivProfileImage, menuHeader, progress, scrollView, tvEditPicture,
          tvEmail, tvFirstName, tvLastName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent may be null only when attachToParent is false; with true, parent.addView is called and
   * a null parent throws NullPointerException.
   */
  @NonNull
  public static EditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout's own root rather than
    // parent; parent still supplies layout parameters for that root.
    View root = inflater.inflate(LayoutRes.edit_profile_fragment, parent, false);
    // Attaching by hand keeps root as the value passed to bind, which needs the ConstraintLayout
    // itself. Because root is added before bind runs, it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
