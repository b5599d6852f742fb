/*
 * Assembles a WindOverlayViewModel from a WindForecastsUseCase, an ActionListener,
 * KotlinNauticalPreferences, MapPreferences and a RevCatUseCase. The constructor stores the five
 * providers, and get() resolves them and forwards the instances through the static provide method
 * to NauticalModule.provideWindOverlayViewModel, which must return non-null. Code that holds ready
 * instances can use the static method to build the view model without providers.
 */
package app.di.providers;

import app.ui.action.ActionListener;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.revenuecat.RevCatUseCase;
import com.core.nautical.weather.usecase.WindForecastsUseCase;
import com.core.nautical.weather.viewmodel.WindOverlayViewModel;
import prefs.MapPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WindOverlayViewModelFactory implements Factory {
    private final NauticalModule module;
    private final Provider<WindForecastsUseCase> windForecastsUseCase;
    private final Provider<ActionListener> actionListener;
    /**
     * Two preference objects of different types are held, KotlinNauticalPreferences and
     * MapPreferences, and the module receives them third and fourth.
     */
    private final Provider<KotlinNauticalPreferences> preferences;
    private final Provider<MapPreferences> mapPreferences;
    private final Provider<RevCatUseCase> revCatUseCase;

    public WindOverlayViewModelFactory(NauticalModule module, Provider<WindForecastsUseCase> windForecastsUseCase, Provider<ActionListener> actionListener, Provider<KotlinNauticalPreferences> preferences, Provider<MapPreferences> mapPreferences, Provider<RevCatUseCase> revCatUseCase) {
        this.module = module;
        this.windForecastsUseCase = windForecastsUseCase;
        this.actionListener = actionListener;
        this.preferences = preferences;
        this.mapPreferences = mapPreferences;
        this.revCatUseCase = revCatUseCase;
    }

    public static WindOverlayViewModelFactory create(NauticalModule module, Provider<WindForecastsUseCase> windForecastsUseCase, Provider<ActionListener> actionListener, Provider<KotlinNauticalPreferences> preferences, Provider<MapPreferences> mapPreferences, Provider<RevCatUseCase> revCatUseCase) {
        return new WindOverlayViewModelFactory(module, windForecastsUseCase, actionListener, preferences, mapPreferences, revCatUseCase);
    }

    public static WindOverlayViewModel provideWindOverlayViewModel(NauticalModule module, WindForecastsUseCase windForecastsUseCase, ActionListener actionListener, KotlinNauticalPreferences preferences, MapPreferences mapPreferences, RevCatUseCase revCatUseCase) {
        // The argument order is forecasts use case, listener, both preference stores, then
        // RevCatUseCase, matching the module method by position.
        return Preconditions.checkNotNullFromProvides(module.provideWindOverlayViewModel(windForecastsUseCase, actionListener, preferences, mapPreferences, revCatUseCase));
    }

    @Override
    public WindOverlayViewModel get() {
        // Every get() resolves all five providers and calls the module again, so this class never
        // hands back a stored instance. Whether two calls share an instance depends on the module
        // and the bindings.
        return provideWindOverlayViewModel(this.module, this.windForecastsUseCase.get(), this.actionListener.get(), this.preferences.get(), this.mapPreferences.get(), this.revCatUseCase.get());
    }
}
