/*
 * Binds the wind forecast panel: two icons, a time slider, three text readouts, play and close
 * buttons, a zoom message, and a Group over the forecast content. bind resolves eleven views below
 * a ConstraintLayout root in a fixed order and throws naming the first missing one. Several fields
 * are named differently from their ids, so the constructor's assignments are the only map from id
 * to field.
 */
package app.ui.binding;

public final class WindForecastBinding {

    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Found under group_wind_items. Setting a constraint Group's visibility applies it to every
     * view the Group references.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Group forecastContent;

    /**
     * Holds the view found under iv_beaufort_icon.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView windArrow;

    @androidx.annotation.NonNull
    public final android.widget.ImageView weatherSymbol;

    @androidx.annotation.NonNull
    public final com.google.android.material.slider.Slider timeSlider;

    /**
     * Holds the view found under tv_temperature_text, passed in as temperatureText.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView windGust;

    /**
     * Holds the view found under tv_wind_forecast_time, passed in as forecastTimeText.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView windDirection;

    @androidx.annotation.NonNull
    public final android.widget.TextView windSpeed;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Guideline bottomGuideline;

    @androidx.annotation.NonNull
    public final android.widget.ImageView closeButton;

    /**
     * Holds the view found under wind_forecast_play. zoomedOutMessage below holds the one under
     * wind_too_zoomed_out_text.
     */
    @androidx.annotation.NonNull
    public final android.widget.ImageView playPauseButton;

    @androidx.annotation.NonNull
    public final android.widget.TextView zoomedOutMessage;

    /**
     * Parameters are named after the ids and fields after their use. For example, temperatureText
     * becomes windGust and forecastTimeText becomes windDirection. Three parameters are TextViews,
     * so their order must match the call in bind.
     */
    private WindForecastBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull androidx.constraintlayout.widget.Group windItemsGroup, @androidx.annotation.NonNull android.widget.ImageView beaufortIcon, @androidx.annotation.NonNull android.widget.ImageView weatherIcon, @androidx.annotation.NonNull com.google.android.material.slider.Slider windForecastSlider, @androidx.annotation.NonNull android.widget.TextView temperatureText, @androidx.annotation.NonNull android.widget.TextView forecastTimeText, @androidx.annotation.NonNull android.widget.TextView windSpeedText, @androidx.annotation.NonNull androidx.constraintlayout.widget.Guideline bottomGuideline, @androidx.annotation.NonNull android.widget.ImageView closeButton, @androidx.annotation.NonNull android.widget.ImageView forecastPlayButton, @androidx.annotation.NonNull android.widget.TextView tooZoomedOutText) {
        this.rootView = rootView;
        this.forecastContent = windItemsGroup;
        this.windArrow = beaufortIcon;
        this.weatherSymbol = weatherIcon;
        this.timeSlider = windForecastSlider;
        this.windGust = temperatureText;
        this.windDirection = forecastTimeText;
        this.windSpeed = windSpeedText;
        this.bottomGuideline = bottomGuideline;
        this.closeButton = closeButton;
        this.playPauseButton = forecastPlayButton;
        this.zoomedOutMessage = tooZoomedOutText;
    }

    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static WindForecastBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The first view that is not found breaks out with its id left in id.
        int id;
        missingId: {
            id = app.res.ResourceIds.group_wind_items;
            androidx.constraintlayout.widget.Group windItemsGroup = (androidx.constraintlayout.widget.Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (windItemsGroup == null) {
                break missingId;
            }

            id = app.res.ResourceIds.iv_beaufort_icon;
            android.widget.ImageView beaufortIcon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (beaufortIcon == null) {
                break missingId;
            }

            id = app.res.ResourceIds.iv_weather_icon;
            android.widget.ImageView weatherIcon = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (weatherIcon == null) {
                break missingId;
            }

            id = app.res.ResourceIds.slider_wind_forecast;
            // Cast to the Material Slider class, so a view of another class under
            // slider_wind_forecast throws ClassCastException.
            com.google.android.material.slider.Slider windForecastSlider = (com.google.android.material.slider.Slider) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (windForecastSlider == null) {
                break missingId;
            }

            id = app.res.ResourceIds.tv_temperature_text;
            android.widget.TextView temperatureText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (temperatureText == null) {
                break missingId;
            }

            id = app.res.ResourceIds.tv_wind_forecast_time;
            android.widget.TextView forecastTimeText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (forecastTimeText == null) {
                break missingId;
            }

            id = app.res.ResourceIds.tv_wind_speed_text;
            android.widget.TextView windSpeedText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (windSpeedText == null) {
                break missingId;
            }

            id = app.res.ResourceIds.wind_bottom_guideline;
            androidx.constraintlayout.widget.Guideline bottomGuideline = (androidx.constraintlayout.widget.Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = app.res.ResourceIds.wind_close_button;
            android.widget.ImageView closeButton = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = app.res.ResourceIds.wind_forecast_play;
            android.widget.ImageView forecastPlayButton = (android.widget.ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (forecastPlayButton == null) {
                break missingId;
            }

            id = app.res.ResourceIds.wind_too_zoomed_out_text;
            android.widget.TextView tooZoomedOutText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tooZoomedOutText == null) {
                break missingId;
            }

            // The root is cast only after all eleven lookups succeed, so a root that is not a
            // ConstraintLayout fails here.
            return new WindForecastBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, windItemsGroup, beaufortIcon,
                    weatherIcon, windForecastSlider, temperatureText, forecastTimeText,
                    windSpeedText, bottomGuideline, closeButton, forecastPlayButton,
                    tooZoomedOutText);
        }
        // The message carries the package:id/entry name of the failing id, for example ending in
        // id/group_wind_items. An unknown id throws Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
