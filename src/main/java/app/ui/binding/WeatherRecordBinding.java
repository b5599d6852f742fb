/*
 * Holds the views of one weather record row, whose root is a ConstraintLayout: three guidelines,
 * six text views and two image views. inflate creates the row from its layout and passes the root
 * to bind. bind finds the ten children in alphabetical order of their id names and stops at the
 * first one missing, throwing with that id's name. Otherwise it returns a binding whose final
 * fields keep those views.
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

public final class WeatherRecordBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline only positions other views and shows no content, yet bind still requires it.
   * Removing any of the three guidelines from the layout makes bind throw.
   */
  @NonNull
  public final Guideline verticalGuideline1;

  @NonNull
  public final Guideline verticalGuideline2;

  @NonNull
  public final TextView weatherRecordHour;

  /**
   * Found under weather_record_middle_anchor; the field name adds Guideline to match its type.
   */
  @NonNull
  public final Guideline middleAnchorGuideline;

  @NonNull
  public final TextView weatherRecordPrecipitation;

  @NonNull
  public final TextView weatherRecordTemperature;

  /**
   * Found under weather_record_weather_icon. The field name drops the repeated word, and the wind
   * icon is a separate ImageView field.
   */
  @NonNull
  public final ImageView weatherRecordIcon;

  @NonNull
  public final TextView weatherRecordWindDesc;

  @NonNull
  public final ImageView weatherRecordWindIcon;

  @NonNull
  public final TextView weatherRecordWindSpeed;

  /**
   * Stores the views in the order bind finds them and does no checks of its own. bind must have
   * confirmed that each view is non-null before calling it.
   */
  private WeatherRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline verticalGuideline1, @NonNull Guideline verticalGuideline2,
      @NonNull TextView weatherRecordHour, @NonNull Guideline middleAnchorGuideline,
      @NonNull TextView weatherRecordPrecipitation, @NonNull TextView weatherRecordTemperature,
      @NonNull ImageView weatherRecordIcon, @NonNull TextView weatherRecordWindDesc,
      @NonNull ImageView weatherRecordWindIcon, @NonNull TextView weatherRecordWindSpeed) {
    this.rootView = rootView;
    this.verticalGuideline1 = verticalGuideline1;
    this.verticalGuideline2 = verticalGuideline2;
    this.weatherRecordHour = weatherRecordHour;
    this.middleAnchorGuideline = middleAnchorGuideline;
    this.weatherRecordPrecipitation = weatherRecordPrecipitation;
    this.weatherRecordTemperature = weatherRecordTemperature;
    this.weatherRecordIcon = weatherRecordIcon;
    this.weatherRecordWindDesc = weatherRecordWindDesc;
    this.weatherRecordWindIcon = weatherRecordWindIcon;
    this.weatherRecordWindSpeed = weatherRecordWindSpeed;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherRecordBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root layout params from parent without attaching
    // it. The optional attach follows.
    View root = inflater.inflate(app.res.LayoutRes.weather_record, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // If vertical_guideline1 and vertical_guideline2 are found but weather_record_hour is not, id
    // holds weather_record_hour at the break. The message then names weather_record_hour, and the
    // seven later ids are never checked.
    missingId: {
      id = app.res.ResourceIds.vertical_guideline1;
      Guideline verticalGuideline1 = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline1 == null) {
        break missingId;
      }

      id = app.res.ResourceIds.vertical_guideline2;
      Guideline verticalGuideline2 = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline2 == null) {
        break missingId;
      }

      id = app.res.ResourceIds.weather_record_hour;
      TextView weatherRecordHour = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (weatherRecordHour == null) {
        break missingId;
      }

      id = app.res.ResourceIds.weather_record_middle_anchor;
      Guideline middleAnchorGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (middleAnchorGuideline == null) {
        break missingId;
      }

      id = app.res.ResourceIds.weather_record_precipitation;
      TextView weatherRecordPrecipitation = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (weatherRecordPrecipitation == null) {
        break missingId;
      }

      id = app.res.ResourceIds.weather_record_temperature;
      TextView weatherRecordTemperature = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (weatherRecordTemperature == null) {
        break missingId;
      }

      // A view under this id that is not an ImageView throws ClassCastException here, rather than
      // the missing-view error.
      id = app.res.ResourceIds.weather_record_weather_icon;
      ImageView weatherRecordIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (weatherRecordIcon == null) {
        break missingId;
      }

      id = app.res.ResourceIds.weather_record_wind_desc;
      TextView weatherRecordWindDesc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (weatherRecordWindDesc == null) {
        break missingId;
      }

      id = app.res.ResourceIds.weather_record_wind_icon;
      ImageView weatherRecordWindIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (weatherRecordWindIcon == null) {
        break missingId;
      }

      id = app.res.ResourceIds.weather_record_wind_speed;
      TextView weatherRecordWindSpeed = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (weatherRecordWindSpeed == null) {
        break missingId;
      }

      // The root cast happens only after all ten children are found, so a root that is not a
      // ConstraintLayout fails at this point with ClassCastException.
      return new WeatherRecordBinding((ConstraintLayout) rootView, verticalGuideline1,
          verticalGuideline2, weatherRecordHour, middleAnchorGuideline, weatherRecordPrecipitation,
          weatherRecordTemperature, weatherRecordIcon, weatherRecordWindDesc, weatherRecordWindIcon,
          weatherRecordWindSpeed);
    }
    // Converts the last id assigned before the break into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
