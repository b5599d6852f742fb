/*
 * Gathers the twenty-one child views of the offline map details screen into one object so code can
 * reach them without repeated searches. These cover the header, map preview and name, download
 * progress and status, the update notice and the action buttons. inflate creates the layout and
 * passes the root to bind. bind finds each child under the root by id, in alphabetical order of
 * the field names, and builds the binding only if every view exists. Otherwise it throws, naming
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

import app.res.LayoutRes;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBindings;

public final class OfflineDetailsBinding {
  /**
   * The layout root, returned by getRoot. It is the view passed to bind, cast to ConstraintLayout,
   * and is not found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final Button downloadActionButton;

  /**
   * A ConstraintLayout found by id inside the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout downloadBlock;

  @NonNull
  public final ImageView downloadErrorStatusIcon;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final TextView downloadProgressPercent;

  @NonNull
  public final TextView downloadStatusText;

  @NonNull
  public final TextView downloadStatusTitle;

  @NonNull
  public final TextView editMapArea;

  @NonNull
  public final MaterialToolbar header;

  @NonNull
  public final AppBarLayout headerContainer;

  @NonNull
  public final TextView mapAvailableOfflineLabel;

  @NonNull
  public final TextView mapAvailableOfflineSize;

  @NonNull
  public final TextView mapAvailableUpdateAvailableText;

  @NonNull
  public final TextView mapAvailableUpdateAvailableTitle;

  @NonNull
  public final ConstraintLayout mapDetails;

  @NonNull
  public final ShapeableImageView mapImage;

  @NonNull
  public final EditText mapNameEdit;

  @NonNull
  public final TextView mapNameLabel;

  /**
   * A ConstraintLayout Group, found by id like any other view.
   */
  @NonNull
  public final Group updateAvailableGroup;

  @NonNull
  public final Button updateButton;

  /**
   * Only bind calls this constructor, and only after every argument was found non-null, so each
   * public final field stays non-null for the life of the binding.
   */
  private OfflineDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Button doneButton,
      @NonNull Button downloadActionButton, @NonNull ConstraintLayout downloadBlock,
      @NonNull ImageView downloadErrorStatusIcon, @NonNull ProgressBar downloadProgressBar,
      @NonNull TextView downloadProgressPercent, @NonNull TextView downloadStatusText,
      @NonNull TextView downloadStatusTitle, @NonNull TextView editMapArea,
      @NonNull MaterialToolbar header, @NonNull AppBarLayout headerContainer,
      @NonNull TextView mapAvailableOfflineLabel, @NonNull TextView mapAvailableOfflineSize,
      @NonNull TextView mapAvailableUpdateAvailableText,
      @NonNull TextView mapAvailableUpdateAvailableTitle, @NonNull ConstraintLayout mapDetails,
      @NonNull ShapeableImageView mapImage, @NonNull EditText mapNameEdit,
      @NonNull TextView mapNameLabel, @NonNull Group updateAvailableGroup,
      @NonNull Button updateButton) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.downloadActionButton = downloadActionButton;
    this.downloadBlock = downloadBlock;
    this.downloadErrorStatusIcon = downloadErrorStatusIcon;
    this.downloadProgressBar = downloadProgressBar;
    this.downloadProgressPercent = downloadProgressPercent;
    this.downloadStatusText = downloadStatusText;
    this.downloadStatusTitle = downloadStatusTitle;
    this.editMapArea = editMapArea;
    this.header = header;
    this.headerContainer = headerContainer;
    this.mapAvailableOfflineLabel = mapAvailableOfflineLabel;
    this.mapAvailableOfflineSize = mapAvailableOfflineSize;
    this.mapAvailableUpdateAvailableText = mapAvailableUpdateAvailableText;
    this.mapAvailableUpdateAvailableTitle = mapAvailableUpdateAvailableTitle;
    this.mapDetails = mapDetails;
    this.mapImage = mapImage;
    this.mapNameEdit = mapNameEdit;
    this.mapNameLabel = mapNameLabel;
    this.updateAvailableGroup = updateAvailableGroup;
    this.updateButton = updateButton;
  }

  /**
   * Returns the root ConstraintLayout that bind cast from its argument, which is the view inflate
   * created.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false lets parent supply layout parameters while leaving
    // the view detached. The manual addView then attaches it, and bind always gets the inflated
    // root rather than parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutRes.fragment_offline_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, including a root inflated elsewhere. The root
   * must be a ConstraintLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static OfflineDetailsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each lookup sets id first and breaks out of this block on null, so the code after the block
    // sees the id that failed. For example, if both header and update_button are missing, the
    // block exits at header, which is checked tenth, and the message names header alone.
    missingId: {
      id = ResourceIds.done_button;
      Button doneButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = ResourceIds.download_action_button;
      Button downloadActionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (downloadActionButton == null) {
        break missingId;
      }

      id = ResourceIds.download_block;
      ConstraintLayout downloadBlock = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (downloadBlock == null) {
        break missingId;
      }

      id = ResourceIds.download_error_status_icon;
      ImageView downloadErrorStatusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadErrorStatusIcon == null) {
        break missingId;
      }

      id = ResourceIds.download_progress_bar;
      ProgressBar downloadProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = ResourceIds.download_progress_percent;
      TextView downloadProgressPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressPercent == null) {
        break missingId;
      }

      id = ResourceIds.download_status_text;
      TextView downloadStatusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadStatusText == null) {
        break missingId;
      }

      id = ResourceIds.download_status_title;
      TextView downloadStatusTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadStatusTitle == null) {
        break missingId;
      }

      id = ResourceIds.edit_map_area;
      TextView editMapArea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editMapArea == null) {
        break missingId;
      }

      // This id and header_container are also looked up by the offline map list binding; each
      // binding searches only under the root it is given.
      id = ResourceIds.header;
      MaterialToolbar header = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ResourceIds.header_container;
      AppBarLayout headerContainer = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ResourceIds.map_available_offline_label;
      TextView mapAvailableOfflineLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapAvailableOfflineLabel == null) {
        break missingId;
      }

      id = ResourceIds.map_available_offline_size;
      TextView mapAvailableOfflineSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapAvailableOfflineSize == null) {
        break missingId;
      }

      // The two update-available TextViews and update_available_group are each found on their own;
      // the Group does not supply them.
      id = ResourceIds.map_available_update_available_text;
      TextView mapAvailableUpdateAvailableText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapAvailableUpdateAvailableText == null) {
        break missingId;
      }

      id = ResourceIds.map_available_update_available_title;
      TextView mapAvailableUpdateAvailableTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapAvailableUpdateAvailableTitle == null) {
        break missingId;
      }

      id = ResourceIds.map_details;
      ConstraintLayout mapDetails = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapDetails == null) {
        break missingId;
      }

      id = ResourceIds.map_image;
      ShapeableImageView mapImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = ResourceIds.map_name_edit;
      // The cast throws ClassCastException if the view under this id is not an EditText.
      EditText mapNameEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (mapNameEdit == null) {
        break missingId;
      }

      id = ResourceIds.map_name_label;
      TextView mapNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapNameLabel == null) {
        break missingId;
      }

      id = ResourceIds.update_available_group;
      Group updateAvailableGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (updateAvailableGroup == null) {
        break missingId;
      }

      // update_button is the last lookup, so reaching the return below means all twenty-one views
      // were found.
      id = ResourceIds.update_button;
      Button updateButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // The argument order matches the constructor and field order. Swapping two same-typed
      // arguments, such as two of the TextViews, would compile but attach views to the wrong
      // fields.
      return new OfflineDetailsBinding((ConstraintLayout) rootView, doneButton, downloadActionButton,
          downloadBlock, downloadErrorStatusIcon, downloadProgressBar, downloadProgressPercent,
          downloadStatusText, downloadStatusTitle, editMapArea, header, headerContainer,
          mapAvailableOfflineLabel, mapAvailableOfflineSize, mapAvailableUpdateAvailableText,
          mapAvailableUpdateAvailableTitle, mapDetails, mapImage, mapNameEdit, mapNameLabel,
          updateAvailableGroup, updateButton);
    }
    // Resources.getResourceName resolves the numeric id to its full resource name for the message.
    // The exception is thrown on purpose as a signal, not from a null dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
