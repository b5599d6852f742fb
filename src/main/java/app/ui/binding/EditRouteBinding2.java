/*
 * Collects the views of an already inflated layout with a ConstraintLayout root: three
 * RelativeLayout wrappers, four buttons, a title, a progress bar, a Barrier and one nested
 * AutoRouteWarningBinding. The type offers only bind, so the caller must already hold the root.
 * bind resolves the children in order, throws at the first absent one, and otherwise calls the
 * private constructor. The warning container is handed to AutoRouteWarningBinding.bind, so its own
 * children are resolved there rather than here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ResourceIds;

public final class EditRouteBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout autoRouteWrapper;

  /**
   * Barrier is a ConstraintLayout helper but also a View subclass, so it is found by id like any
   * other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ProgressBar centerAutoRouteLoading;

  @NonNull
  public final Button editRouteAutoRoute;

  @NonNull
  public final Button editRouteSave;

  @NonNull
  public final Button editRouteStartPrimary;

  @NonNull
  public final Button editRouteStartSecondary;

  @NonNull
  public final TextView editRouteTitle;

  /**
   * Holds a binding object built from the warning container, not the container view itself.
   */
  @NonNull
  public final AutoRouteWarningBinding editRouteWarningContainer;

  @NonNull
  public final RelativeLayout saveRouteWrapper;

  @NonNull
  public final RelativeLayout startRouteWrapper;

  /**
   * Private; only bind builds instances, after every lookup has returned non-null.
   */
  private EditRouteBinding2(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout autoRouteWrapper, @NonNull Barrier barrier,
      @NonNull ProgressBar centerAutoRouteLoading, @NonNull Button editRouteAutoRoute,
      @NonNull Button editRouteSave, @NonNull Button editRouteStartPrimary,
      @NonNull Button editRouteStartSecondary, @NonNull TextView editRouteTitle,
      @NonNull AutoRouteWarningBinding editRouteWarningContainer,
      @NonNull RelativeLayout saveRouteWrapper, @NonNull RelativeLayout startRouteWrapper) {
    this.rootView = rootView;
    this.autoRouteWrapper = autoRouteWrapper;
    this.barrier = barrier;
    this.centerAutoRouteLoading = centerAutoRouteLoading;
    this.editRouteAutoRoute = editRouteAutoRoute;
    this.editRouteSave = editRouteSave;
    this.editRouteStartPrimary = editRouteStartPrimary;
    this.editRouteStartSecondary = editRouteStartSecondary;
    this.editRouteTitle = editRouteTitle;
    this.editRouteWarningContainer = editRouteWarningContainer;
    this.saveRouteWrapper = saveRouteWrapper;
    this.startRouteWrapper = startRouteWrapper;
  }

  /**
   * Searches rootView's descendants in the order written, from auto_route_wrapper to
   * start_route_wrapper, and stops at the first id with no match. A match of the wrong class
   * throws ClassCastException at its cast.
   */
  @NonNull
  public static EditRouteBinding2 bind(@NonNull View rootView) {
    // The last id tried; after a break it identifies the missing view in the message.
    int id;
    // Every break leaves this block and goes to the exception code after it; the block can only
    // otherwise end in its return.
    missingId: {
      id = ResourceIds.auto_route_wrapper;
      RelativeLayout autoRouteWrapper = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (autoRouteWrapper == null) {
        break missingId;
      }

      id = ResourceIds.barrier;
      Barrier barrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ResourceIds.center_auto_route_loading;
      ProgressBar centerAutoRouteLoading = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (centerAutoRouteLoading == null) {
        break missingId;
      }

      id = ResourceIds.edit_route_auto_route;
      Button editRouteAutoRoute = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editRouteAutoRoute == null) {
        break missingId;
      }

      id = ResourceIds.edit_route_save;
      Button editRouteSave = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editRouteSave == null) {
        break missingId;
      }

      id = ResourceIds.edit_route_start_primary;
      Button editRouteStartPrimary = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editRouteStartPrimary == null) {
        break missingId;
      }

      id = ResourceIds.edit_route_start_secondary;
      Button editRouteStartSecondary = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editRouteStartSecondary == null) {
        break missingId;
      }

      id = ResourceIds.edit_route_title;
      TextView editRouteTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editRouteTitle == null) {
        break missingId;
      }

      id = ResourceIds.edit_route_warning_container;
      // Fetched as a plain View because the nested binding does its own typed lookups inside it.
      View editRouteWarningContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editRouteWarningContainer == null) {
        break missingId;
      }
      // Runs before save_route_wrapper and start_route_wrapper are checked, so whatever
      // AutoRouteWarningBinding.bind throws propagates uncaught, ahead of those two lookups.
      AutoRouteWarningBinding binding_editRouteWarningContainer = AutoRouteWarningBinding.bind(editRouteWarningContainer);

      id = ResourceIds.save_route_wrapper;
      RelativeLayout saveRouteWrapper = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (saveRouteWrapper == null) {
        break missingId;
      }

      id = ResourceIds.start_route_wrapper;
      RelativeLayout startRouteWrapper = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (startRouteWrapper == null) {
        break missingId;
      }

      // Reached with all eleven children non-null. rootView is cast to ConstraintLayout, so a root
      // of another class throws ClassCastException here.
      return new EditRouteBinding2((ConstraintLayout) rootView, autoRouteWrapper, barrier,
          centerAutoRouteLoading, editRouteAutoRoute, editRouteSave, editRouteStartPrimary,
          editRouteStartSecondary, editRouteTitle, binding_editRouteWarningContainer,
          saveRouteWrapper, startRouteWrapper);
    }
    // Converts the id into its resource name for the message; for example, a missing
    // edit_route_save yields a message ending in id/edit_route_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
