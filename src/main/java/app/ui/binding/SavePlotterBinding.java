/*
 * Binds the save-track screen: a save button, a track name field and label, a delete icon, a
 * toolbar, a track image, a description label and a nested trip stats block, all under a
 * ConstraintLayout root. inflate builds the layout and passes it to bind. bind looks up eight ids
 * in order and returns the views together or throws naming the first missing one. The stats block
 * is bound by TripStatsBinding2, so its contents are reached through trackStats.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

import app.res.LayoutRes;
import app.res.ResourceIds;

public final class SavePlotterBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText trackNameField;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ShapeableImageView trackImage;

  /**
   * A nested binding rather than a view, built from the view found under the track_stats id.
   */
  @NonNull
  public final TripStatsBinding2 trackStats;

  @NonNull
  public final TextView tvSaveDescription;

  @NonNull
  public final TextView trackNameLabel;

  /**
   * saveDescription is stored as tvSaveDescription; the other parameters keep their field names.
   */
  private SavePlotterBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button saveButton, @NonNull final EditText trackNameField,
      @NonNull final ImageView deleteIcon, @NonNull final MaterialToolbar toolbar,
      @NonNull final ShapeableImageView trackImage, @NonNull final TripStatsBinding2 trackStats,
      @NonNull final TextView saveDescription, @NonNull final TextView trackNameLabel) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.trackNameField = trackNameField;
    this.deleteIcon = deleteIcon;
    this.toolbar = toolbar;
    this.trackImage = trackImage;
    this.trackStats = trackStats;
    this.tvSaveDescription = saveDescription;
    this.trackNameLabel = trackNameLabel;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavePlotterBinding bind(@NonNull final View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // A missing view breaks out of this block, skipping the return so the error lines below see
    // the id of the failed lookup.
    missingId: {
      id = ResourceIds.button_save;
      final Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ResourceIds.et_track_name;
      final EditText trackNameField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (trackNameField == null) {
        break missingId;
      }

      id = ResourceIds.ivDeleteIcon;
      final ImageView deleteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = ResourceIds.menu_header;
      final MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.track_image;
      final ShapeableImageView trackImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (trackImage == null) {
        break missingId;
      }

      id = ResourceIds.track_stats;
      // Kept as a plain View and handed to TripStatsBinding2.bind below; only the resulting
      // binding is stored.
      final View trackStats = ViewBindings.findChildViewById(rootView, id);
      if (trackStats == null) {
        break missingId;
      }
      // This nested bind runs only after track_stats is found, and before the two text views are
      // looked up.
      final TripStatsBinding2 binding__track_stats = TripStatsBinding2.bind(trackStats);

      id = ResourceIds.tv_save_description;
      final TextView saveDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saveDescription == null) {
        break missingId;
      }

      id = ResourceIds.tv_track_name_label;
      final TextView trackNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trackNameLabel == null) {
        break missingId;
      }

      return new SavePlotterBinding((ConstraintLayout) rootView, saveButton, trackNameField, deleteIcon, toolbar, trackImage, binding__track_stats, saveDescription, trackNameLabel);
    }
    // For example, if every view up to track_image is found but track_stats is absent, id is
    // track_stats and its resource name goes into the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SavePlotterBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout is inflated detached and added only when attachToParent is true, in which case
    // parent must be non-null.
    final View root = inflater.inflate(LayoutRes.fragment_save_plotter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
