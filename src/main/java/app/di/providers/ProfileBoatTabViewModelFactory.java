package app.di.providers;

import app.ui.action.ActionListener;
import app.ais2.AisInteractor;
import app.auth.AuthSessionImpl;
import app.galtetro.domain.GalteTroInteractor;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.profile.tab.boat.ProfileBoatTabViewModel;
import com.core.nautical.userdata.firebase.UpdateBoatImageUseCase;
import fl.c_2;
import fl.b_2;
import om.a_2;

/**
 * Supplies ProfileBoatTabViewModel from six dependencies. Among them are AuthSessionImpl and
 * ActionListener, the same types MenuViewModelFactory takes.
 */
public final class ProfileBoatTabViewModelFactory implements c_2 {
    private final NauticalModule module;
    private final a_2<KotlinNauticalPreferences> preferences;
    private final a_2<UpdateBoatImageUseCase> updateBoatImageUseCase;
    private final a_2<GalteTroInteractor> galteTroInteractor;
    private final a_2<AisInteractor> aisInteractor;
    private final a_2<AuthSessionImpl> authSession;
    private final a_2<ActionListener> actionListener;

    /**
     * Stores handles only. None is resolved here.
     */
    public ProfileBoatTabViewModelFactory(NauticalModule module, a_2<KotlinNauticalPreferences> preferences, a_2<UpdateBoatImageUseCase> updateBoatImageUseCase, a_2<GalteTroInteractor> galteTroInteractor, a_2<AisInteractor> aisInteractor, a_2<AuthSessionImpl> authSession, a_2<ActionListener> actionListener) {
        this.module = module;
        this.preferences = preferences;
        this.updateBoatImageUseCase = updateBoatImageUseCase;
        this.galteTroInteractor = galteTroInteractor;
        this.aisInteractor = aisInteractor;
        this.authSession = authSession;
        this.actionListener = actionListener;
    }

    public static ProfileBoatTabViewModelFactory create(NauticalModule module, a_2<KotlinNauticalPreferences> preferences, a_2<UpdateBoatImageUseCase> updateBoatImageUseCase, a_2<GalteTroInteractor> galteTroInteractor, a_2<AisInteractor> aisInteractor, a_2<AuthSessionImpl> authSession, a_2<ActionListener> actionListener) {
        return new ProfileBoatTabViewModelFactory(module, preferences, updateBoatImageUseCase, galteTroInteractor, aisInteractor, authSession, actionListener);
    }

    /**
     * Order passed on: preferences, boat image use case, home harbor, AIS, auth session, action
     * listener. It must track module.provideProfileBoatTabViewModel.
     */
    public static ProfileBoatTabViewModel provideProfileBoatTabViewModel(NauticalModule module, KotlinNauticalPreferences preferences, UpdateBoatImageUseCase updateBoatImageUseCase, GalteTroInteractor galteTroInteractor, AisInteractor aisInteractor, AuthSessionImpl authSession, ActionListener actionListener) {
        return b_2.b(module.provideProfileBoatTabViewModel(preferences, updateBoatImageUseCase, galteTroInteractor, aisInteractor, authSession, actionListener));
    }

    @Override
    public ProfileBoatTabViewModel get() {
        // All six handles are resolved, left to right, on every call.
        return provideProfileBoatTabViewModel(this.module, this.preferences.get(), this.updateBoatImageUseCase.get(), this.galteTroInteractor.get(), this.aisInteractor.get(), this.authSession.get(), this.actionListener.get());
    }
}
