/*
 * Assembles a ProfileBoatTabViewModel from preferences, an UpdateBoatImageUseCase, a
 * GalteTroInteractor, an AisInteractor, an AuthSessionImpl and an ActionListener. The constructor
 * stores the six providers, and get() alone resolves them, forwarding the instances in that order
 * through the static provide method to NauticalModule.provideProfileBoatTabViewModel. A null from
 * the module becomes an exception and is never returned.
 */
package app.di.providers;

import app.ui.action.ActionListener;
import app.ais2.AisInteractor;
import app.auth.AuthSessionImpl;
import app.galtetro.domain.GalteTroInteractor;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.profile.tab.boat.ProfileBoatTabViewModel;
import com.core.nautical.userdata.firebase.UpdateBoatImageUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileBoatTabViewModelFactory implements Factory {
    private final NauticalModule module;
    /**
     * Preferences come first here, while the harbour and wind view-model factories put other
     * dependencies ahead of them. Match each module method's own order.
     */
    private final Provider<KotlinNauticalPreferences> preferences;
    private final Provider<UpdateBoatImageUseCase> updateBoatImageUseCase;
    private final Provider<GalteTroInteractor> galteTroInteractor;
    private final Provider<AisInteractor> aisInteractor;
    private final Provider<AuthSessionImpl> authSession;
    private final Provider<ActionListener> actionListener;

    /**
     * The constructor only stores the providers and resolves nothing.
     */
    public ProfileBoatTabViewModelFactory(NauticalModule module, Provider<KotlinNauticalPreferences> preferences, Provider<UpdateBoatImageUseCase> updateBoatImageUseCase, Provider<GalteTroInteractor> galteTroInteractor, Provider<AisInteractor> aisInteractor, Provider<AuthSessionImpl> authSession, Provider<ActionListener> actionListener) {
        this.module = module;
        this.preferences = preferences;
        this.updateBoatImageUseCase = updateBoatImageUseCase;
        this.galteTroInteractor = galteTroInteractor;
        this.aisInteractor = aisInteractor;
        this.authSession = authSession;
        this.actionListener = actionListener;
    }

    public static ProfileBoatTabViewModelFactory create(NauticalModule module, Provider<KotlinNauticalPreferences> preferences, Provider<UpdateBoatImageUseCase> updateBoatImageUseCase, Provider<GalteTroInteractor> galteTroInteractor, Provider<AisInteractor> aisInteractor, Provider<AuthSessionImpl> authSession, Provider<ActionListener> actionListener) {
        return new ProfileBoatTabViewModelFactory(module, preferences, updateBoatImageUseCase, galteTroInteractor, aisInteractor, authSession, actionListener);
    }

    public static ProfileBoatTabViewModel provideProfileBoatTabViewModel(NauticalModule module, KotlinNauticalPreferences preferences, UpdateBoatImageUseCase updateBoatImageUseCase, GalteTroInteractor galteTroInteractor, AisInteractor aisInteractor, AuthSessionImpl authSession, ActionListener actionListener) {
        // All six arguments are passed by position, so adding a dependency means changing this
        // signature, the constructor, create and get() together.
        return Preconditions.checkNotNullFromProvides(module.provideProfileBoatTabViewModel(preferences, updateBoatImageUseCase, galteTroInteractor, aisInteractor, authSession, actionListener));
    }

    @Override
    public ProfileBoatTabViewModel get() {
        // Each get() resolves all six providers before the module runs, so the view model is built
        // only after every dependency has been obtained.
        return provideProfileBoatTabViewModel(this.module, this.preferences.get(), this.updateBoatImageUseCase.get(), this.galteTroInteractor.get(), this.aisInteractor.get(), this.authSession.get(), this.actionListener.get());
    }
}
