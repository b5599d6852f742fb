/*
 * Holds a guideline, an icon and two text views of one layout with a ConstraintLayout root.
 * inflate builds LayoutRes.weather_sunrise_sunset and passes the root to bind. bind finds the four
 * children in order and throws naming the first absent id; otherwise it calls the private
 * constructor with all of them non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.res.LayoutRes;
import app.res.ResourceIds;

public final class WeatherSunriseSunsetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout helper View, so it is looked up by id like the visible
   * children.
   */
  @NonNull
  public final Guideline verticalGuideline;

  @NonNull
  public final TextView weatherSunriseDesc;

  @NonNull
  public final TextView weatherSunriseHour;

  @NonNull
  public final ImageView weatherSunriseIcon;

  private WeatherSunriseSunsetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline verticalGuideline, @NonNull TextView weatherSunriseDesc,
      @NonNull TextView weatherSunriseHour, @NonNull ImageView weatherSunriseIcon) {
    this.rootView = rootView;
    this.verticalGuideline = verticalGuideline;
    this.weatherSunriseDesc = weatherSunriseDesc;
    this.weatherSunriseHour = weatherSunriseHour;
    this.weatherSunriseIcon = weatherSunriseIcon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The order is vertical_guideline, weather_sunrise_desc, weather_sunrise_hour,
   * weather_sunrise_icon. A child of another class under one of these ids fails its cast with
   * ClassCastException.
   */
  @NonNull
  public static WeatherSunriseSunsetBinding bind(@NonNull View rootView) {
    // id keeps the last value tried, so after a break it names the missing view.
    int id;
    missingId: {
      id = ResourceIds.vertical_guideline;
      Guideline verticalGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      id = ResourceIds.weather_sunrise_desc;
      TextView weatherSunriseDesc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (weatherSunriseDesc == null) {
        break missingId;
      }

      id = ResourceIds.weather_sunrise_hour;
      TextView weatherSunriseHour = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (weatherSunriseHour == null) {
        break missingId;
      }

      id = ResourceIds.weather_sunrise_icon;
      ImageView weatherSunriseIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (weatherSunriseIcon == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new WeatherSunriseSunsetBinding((ConstraintLayout) rootView, verticalGuideline,
          weatherSunriseDesc, weatherSunriseHour, weatherSunriseIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * If attachToParent is true, parent must be non-null. Root is added to it before bind runs, so
   * it stays attached even when bind then throws.
   */
  @NonNull
  public static WeatherSunriseSunsetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself for bind to cast; parent only supplies
    // layout parameters.
    View root = inflater.inflate(LayoutRes.weather_sunrise_sunset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
