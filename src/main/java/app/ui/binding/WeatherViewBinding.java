/*
 * Holds the toolbar, the address and licence-note texts, a progress bar and a recycler view of a
 * layout whose root is a NestedScrollView. inflate builds LayoutRes.weather_view and passes its
 * root to bind. bind finds each child in order and throws naming the first absent id; otherwise it
 * calls the private constructor so every field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutRes;
import app.res.ResourceIds;

import com.google.android.material.appbar.MaterialToolbar;

public final class WeatherViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns that class and bind casts the root to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialToolbar menuHeader;

  @NonNull
  public final TextView weatherAddress;

  @NonNull
  public final TextView weatherLicenceNote;

  @NonNull
  public final ProgressBar weatherProgressBar;

  @NonNull
  public final RecyclerView weatherRecycler;

  private WeatherViewBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialToolbar menuHeader, @NonNull TextView weatherAddress,
      @NonNull TextView weatherLicenceNote, @NonNull ProgressBar weatherProgressBar,
      @NonNull RecyclerView weatherRecycler) {
    this.rootView = rootView;
    this.menuHeader = menuHeader;
    this.weatherAddress = weatherAddress;
    this.weatherLicenceNote = weatherLicenceNote;
    this.weatherProgressBar = weatherProgressBar;
    this.weatherRecycler = weatherRecycler;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * The order is menu_header, weather_address, weather_licence_note, weather_progress_bar,
   * weather_recycler. A child of another class under one of these ids throws ClassCastException at
   * its cast.
   */
  @NonNull
  public static WeatherViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Other layouts use menu_header too, but each lookup searches only below this root, so the
      // shared id does not clash.
      id = ResourceIds.menu_header;
      MaterialToolbar menuHeader = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (menuHeader == null) {
        break missingId;
      }

      id = ResourceIds.weather_address;
      TextView weatherAddress = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (weatherAddress == null) {
        break missingId;
      }

      id = ResourceIds.weather_licence_note;
      TextView weatherLicenceNote = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (weatherLicenceNote == null) {
        break missingId;
      }

      id = ResourceIds.weather_progress_bar;
      ProgressBar weatherProgressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (weatherProgressBar == null) {
        break missingId;
      }

      id = ResourceIds.weather_recycler;
      RecyclerView weatherRecycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (weatherRecycler == null) {
        break missingId;
      }

      // rootView must be a NestedScrollView; a ConstraintLayout or any other root throws
      // ClassCastException here.
      return new WeatherViewBinding((NestedScrollView) rootView, menuHeader, weatherAddress,
          weatherLicenceNote, weatherProgressBar, weatherRecycler);
    }
    // For example, a missing weather_recycler yields a message ending in id/weather_recycler.
    // getResourceName throws Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static WeatherViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the returned view the NestedScrollView root that bind expects, not
    // parent.
    View root = inflater.inflate(LayoutRes.weather_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
