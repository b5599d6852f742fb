package app.di.providers;

import app.ui.action.ActionListener;
import com.core.nautical.harbours.HarbourDetailsViewModel;
import com.core.nautical.harbours.usecase.GetHarborDetailsUseCase;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.revenuecat.RevCatUseCase;
import fl.c_2;
import fl.b_2;
import om.a_2;

/**
 * Supplies HarbourDetailsViewModel. The class uses the spelling "Harbour", while
 * GetHarborDetailsUseCase uses "Harbor", so search both spellings.
 */
public final class HarbourDetailsViewModelFactory implements c_2 {
    private final NauticalModule module;
    private final a_2<GetHarborDetailsUseCase> getHarborDetailsUseCase;
    private final a_2<KotlinNauticalPreferences> preferences;
    private final a_2<ActionListener> actionListener;
    private final a_2<RevCatUseCase> revCatUseCase;

    public HarbourDetailsViewModelFactory(NauticalModule module, a_2<GetHarborDetailsUseCase> getHarborDetailsUseCase, a_2<KotlinNauticalPreferences> preferences, a_2<ActionListener> actionListener, a_2<RevCatUseCase> revCatUseCase) {
        this.module = module;
        this.getHarborDetailsUseCase = getHarborDetailsUseCase;
        this.preferences = preferences;
        this.actionListener = actionListener;
        this.revCatUseCase = revCatUseCase;
    }

    public static HarbourDetailsViewModelFactory create(NauticalModule module, a_2<GetHarborDetailsUseCase> getHarborDetailsUseCase, a_2<KotlinNauticalPreferences> preferences, a_2<ActionListener> actionListener, a_2<RevCatUseCase> revCatUseCase) {
        return new HarbourDetailsViewModelFactory(module, getHarborDetailsUseCase, preferences, actionListener, revCatUseCase);
    }

    /**
     * Order passed on: details use case, preferences, action listener, RevCat use case. It must
     * track module.provideHarbourDetailsViewModel.
     */
    public static HarbourDetailsViewModel provideHarbourDetailsViewModel(NauticalModule module, GetHarborDetailsUseCase getHarborDetailsUseCase, KotlinNauticalPreferences preferences, ActionListener actionListener, RevCatUseCase revCatUseCase) {
        return b_2.b(module.provideHarbourDetailsViewModel(getHarborDetailsUseCase, preferences, actionListener, revCatUseCase));
    }

    @Override
    public HarbourDetailsViewModel get() {
        // All four handles are read on every call, and the module is called again.
        return provideHarbourDetailsViewModel(this.module, this.getHarborDetailsUseCase.get(), this.preferences.get(), this.actionListener.get(), this.revCatUseCase.get());
    }
}
