/*
 * Builds the five onboarding slides and bundles them into one OnboardingResources in a fixed
 * order: digital logbook, route planning, AIS, weather forecast, charts. Each slide builder
 * resolves its title and subtitle strings with getString and pairs them with a background and
 * feature drawable ID. Every slide but the last shows the skip text and a "next" button. The last
 * slide hides skip and uses the done string as its button label. Only route planning and weather
 * forecast show the PRO badge.
 */
package app.injection

import android.content.Context
import app.res.DrawableIds
import app.res.StringResources
import com.core.nautical.NauticalCoreApplication

/**
 * Builds and returns the set of onboarding slide resources.
 *
 * The strings of every slide are resolved with the application context
 * taken from [NauticalCoreApplication].
 *
 * @return an [OnboardingResources] instance containing all onboarding content
 */
fun Context.onboardingSlides(): OnboardingResources {

    // The builders run on NauticalCoreApplication.instance rather than on the receiver, so the
    // receiver Context does not affect the result.
    val digitalLogbook = NauticalCoreApplication.instance.digitalLogbookSlide()

    val routePlanning = NauticalCoreApplication.instance.routePlanningSlide()

    val aisSlide = NauticalCoreApplication.instance.aisSlide()

    val weatherForecast = NauticalCoreApplication.instance.weatherForecastSlide()

    val charts = NauticalCoreApplication.instance.chartsSlide()

    // The arguments are positional, so their order must match the parameter order of the
    // OnboardingResources constructor.
    val onboardingResources = OnboardingResources(
        digitalLogbook,
        routePlanning,
        aisSlide,
        weatherForecast,
        charts,
    )

    return onboardingResources
}

/**
 * Builds the onboarding slide for Digital Logbook.
 */
fun Context.digitalLogbookSlide(): OnboardingViewModelResources {

    // This is the first slide, so skip is visible, the button shows the shared "next" string and
    // no PRO badge is set.
    return OnboardingViewModelResources(
        isSkipTextVisible = true,
        featureTitle = getString(StringResources.onboarding_slide_1_title),
        featureDescriptionText = getString(StringResources.onboarding_slide_1_subtitle),
        buttonText = getString(StringResources.next),
        backgroundImage = DrawableIds.on_boarding_digital_logbook_background,
        featureImage = DrawableIds.on_boarding_digital_logbook_feature_image,
        isProBadgeImageVisible = false,
        doneText = getString(StringResources.welcome_done),
    )
}

/**
 * Builds the onboarding slide for Route Planning (PRO feature).
 */
fun Context.routePlanningSlide(): OnboardingViewModelResources {

    // It differs from the digital logbook slide only in its resources and in setting
    // isProBadgeImageVisible to true.
    return OnboardingViewModelResources(
        isSkipTextVisible = true,
        featureTitle = getString(StringResources.onboarding_slide_2_title),
        featureDescriptionText = getString(StringResources.onboarding_slide_2_subtitle),
        buttonText = getString(StringResources.next),
        backgroundImage = DrawableIds.on_boarding_route_planning,
        featureImage = DrawableIds.on_boarding_route_planning_feature_image,
        isProBadgeImageVisible = true,
        doneText = getString(StringResources.welcome_done),
    )
}

/**
 * Builds the onboarding slide for AIS.
 */
fun Context.aisSlide(): OnboardingViewModelResources {
    return OnboardingViewModelResources(
        isSkipTextVisible = true,
        featureTitle = getString(StringResources.onboarding_slide_3_title),
        featureDescriptionText = getString(StringResources.onboarding_slide_3_subtitle),
        buttonText = getString(StringResources.next),
        backgroundImage = DrawableIds.on_boarding_ais_background,
        featureImage = DrawableIds.on_boarding_ais_feature_image,
        isProBadgeImageVisible = false,
        doneText = getString(StringResources.welcome_done),
    )
}

/**
 * Builds the onboarding slide for Weather Forecast (PRO feature).
 */
fun Context.weatherForecastSlide(): OnboardingViewModelResources {
    // It has the same shape as the route planning slide, with a PRO badge, visible skip and a
    // "next" button.
    return OnboardingViewModelResources(
        isSkipTextVisible = true,
        featureTitle = getString(StringResources.onboarding_slide_4_title),
        featureDescriptionText = getString(StringResources.onboarding_slide_4_subtitle),
        buttonText = getString(StringResources.next),
        backgroundImage = DrawableIds.on_boarding_weather_forecast_background,
        featureImage = DrawableIds.on_boarding_weather_forecast_feature_image,
        isProBadgeImageVisible = true,
        doneText = getString(StringResources.welcome_done),
    )
}

/**
 * Builds the onboarding slide for Charts (last slide).
 */
fun Context.chartsSlide(): OnboardingViewModelResources {
    // This is the only slide with skip hidden, and its buttonText uses the same welcome_done
    // string as doneText, so its button finishes onboarding instead of advancing.
    return OnboardingViewModelResources(
        isSkipTextVisible = false,
        featureTitle = getString(StringResources.onboarding_slide_5_title),
        featureDescriptionText = getString(StringResources.onboarding_slide_5_subtitle),
        buttonText = getString(StringResources.welcome_done),
        backgroundImage = DrawableIds.on_boarding_hydrographica_charts_background,
        featureImage = DrawableIds.on_boarding_hydrographica_charts_feature_image,
        isProBadgeImageVisible = false,
        doneText = getString(StringResources.welcome_done),
    )
}
