/*
 * Assembles a HarbourDetailsViewModel from a GetHarborDetailsUseCase, KotlinNauticalPreferences,
 * an ActionListener and a RevCatUseCase. The dependencies are held as providers and resolved only
 * when get() runs. get() then hands them to the static provide method, which forwards them in the
 * same order to NauticalModule.provideHarbourDetailsViewModel and rejects a null result.
 */
package app.di.providers;

import app.ui.action.ActionListener;
import com.core.nautical.harbours.HarbourDetailsViewModel;
import com.core.nautical.harbours.usecase.GetHarborDetailsUseCase;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.revenuecat.RevCatUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HarbourDetailsViewModelFactory implements Factory {
    private final NauticalModule module;
    private final Provider<GetHarborDetailsUseCase> getHarborDetailsUseCase;
    private final Provider<KotlinNauticalPreferences> preferences;
    /**
     * Whether several view models share one ActionListener depends on how this provider is bound,
     * not on this factory.
     */
    private final Provider<ActionListener> actionListener;
    private final Provider<RevCatUseCase> revCatUseCase;

    public HarbourDetailsViewModelFactory(NauticalModule module, Provider<GetHarborDetailsUseCase> getHarborDetailsUseCase, Provider<KotlinNauticalPreferences> preferences, Provider<ActionListener> actionListener, Provider<RevCatUseCase> revCatUseCase) {
        this.module = module;
        this.getHarborDetailsUseCase = getHarborDetailsUseCase;
        this.preferences = preferences;
        this.actionListener = actionListener;
        this.revCatUseCase = revCatUseCase;
    }

    public static HarbourDetailsViewModelFactory create(NauticalModule module, Provider<GetHarborDetailsUseCase> getHarborDetailsUseCase, Provider<KotlinNauticalPreferences> preferences, Provider<ActionListener> actionListener, Provider<RevCatUseCase> revCatUseCase) {
        return new HarbourDetailsViewModelFactory(module, getHarborDetailsUseCase, preferences, actionListener, revCatUseCase);
    }

    public static HarbourDetailsViewModel provideHarbourDetailsViewModel(NauticalModule module, GetHarborDetailsUseCase getHarborDetailsUseCase, KotlinNauticalPreferences preferences, ActionListener actionListener, RevCatUseCase revCatUseCase) {
        // The order is use case, preferences, listener, then RevCatUseCase, because the module
        // method takes its arguments by position.
        return Preconditions.checkNotNullFromProvides(module.provideHarbourDetailsViewModel(getHarborDetailsUseCase, preferences, actionListener, revCatUseCase));
    }

    @Override
    public HarbourDetailsViewModel get() {
        // Each call resolves all four providers and builds through the module again, so two get()
        // calls return whatever the module returns each time.
        return provideHarbourDetailsViewModel(this.module, this.getHarborDetailsUseCase.get(), this.preferences.get(), this.actionListener.get(), this.revCatUseCase.get());
    }
}
