/*
 * Supplies EditSavedPlaceViewModel instances to the dependency graph. The factory holds the module
 * and six Provider sources. Each get() call draws a fresh value from every source and passes them,
 * with the module, to the static proxy, which delegates to the module and rejects a null result.
 * create() builds the factory, and nothing is stored between get() calls.
 */
package app.di.providers;

import app.analytics.BrazeAttributeTracker;
import app.ui.action.ActionListener;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.poi.EditSavedPlaceViewModel;
import com.core.nautical.poi.usecase.CreateUserPOIUseCase;
import com.core.nautical.poi.usecase.DeleteUserPOIUseCase;
import com.core.nautical.poi.usecase.GetUserPOIUseCaseFlow;
import com.core.nautical.poi.usecase.UpdateUserPOIUseCase;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an EditSavedPlaceViewModel through NauticalModule.provideEditSavedPlaceViewModel. Each of
 * its six dependencies comes from its own Provider source.
 */
public final class EditSavedPlaceViewModel_Factory implements Factory<EditSavedPlaceViewModel> {
    private final NauticalModule nauticalModule;
    /**
     * Supplies the GetUserPOIUseCaseFlow, the first of the four use cases handed to the module.
     */
    private final Provider<GetUserPOIUseCaseFlow> getUserPoiUseCaseFlowProvider;
    private final Provider<CreateUserPOIUseCase> createUserPoiUseCaseProvider;
    private final Provider<DeleteUserPOIUseCase> deleteUserPoiUseCaseProvider;
    private final Provider<UpdateUserPOIUseCase> updateUserPoiUseCaseProvider;
    /**
     * Supplies the BrazeAttributeTracker handed to the module as userSession.
     */
    private final Provider<BrazeAttributeTracker> userSessionProvider;
    /**
     * Supplies the ActionListener handed to the module as settings.
     */
    private final Provider<ActionListener> settingsProvider;

    /**
     * Stores its seven arguments unchanged. Nulls are not rejected here and fail only once get()
     * uses them.
     */
    public EditSavedPlaceViewModel_Factory(NauticalModule nauticalModule, Provider<GetUserPOIUseCaseFlow> getUserPoiUseCaseFlowProvider, Provider<CreateUserPOIUseCase> createUserPoiUseCaseProvider, Provider<DeleteUserPOIUseCase> deleteUserPoiUseCaseProvider, Provider<UpdateUserPOIUseCase> updateUserPoiUseCaseProvider, Provider<BrazeAttributeTracker> userSessionProvider, Provider<ActionListener> settingsProvider) {
        this.nauticalModule = nauticalModule;
        this.getUserPoiUseCaseFlowProvider = getUserPoiUseCaseFlowProvider;
        this.createUserPoiUseCaseProvider = createUserPoiUseCaseProvider;
        this.deleteUserPoiUseCaseProvider = deleteUserPoiUseCaseProvider;
        this.updateUserPoiUseCaseProvider = updateUserPoiUseCaseProvider;
        this.userSessionProvider = userSessionProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public EditSavedPlaceViewModel get() {
        // The providers are called left to right: the getter flow, then the create, delete and
        // update use cases, then the tracker and the listener. If one throws, the remaining
        // providers and the module are skipped.
        return proxyProvideEditSavedPlaceViewModel(nauticalModule, getUserPoiUseCaseFlowProvider.get(), createUserPoiUseCaseProvider.get(), deleteUserPoiUseCaseProvider.get(), updateUserPoiUseCaseProvider.get(), userSessionProvider.get(), settingsProvider.get());
    }

    public static EditSavedPlaceViewModel_Factory create(NauticalModule nauticalModule, Provider<GetUserPOIUseCaseFlow> getUserPoiUseCaseFlowProvider, Provider<CreateUserPOIUseCase> createUserPoiUseCaseProvider, Provider<DeleteUserPOIUseCase> deleteUserPoiUseCaseProvider, Provider<UpdateUserPOIUseCase> updateUserPoiUseCaseProvider, Provider<BrazeAttributeTracker> userSessionProvider, Provider<ActionListener> settingsProvider) {
        // Static entry point with the same parameter order as the constructor. It does not call
        // any provider.
        return new EditSavedPlaceViewModel_Factory(nauticalModule, getUserPoiUseCaseFlowProvider, createUserPoiUseCaseProvider, deleteUserPoiUseCaseProvider, updateUserPoiUseCaseProvider, userSessionProvider, settingsProvider);
    }

    /**
     * Argument order must match provideEditSavedPlaceViewModel: the four use cases first, then the
     * tracker, then the listener. The module's result is passed through Preconditions.checkNotNullFromProvides before it is
     * returned.
     */
    public static EditSavedPlaceViewModel proxyProvideEditSavedPlaceViewModel(NauticalModule instance, GetUserPOIUseCaseFlow getUserPoiUseCaseFlow, CreateUserPOIUseCase createUserPoiUseCase, DeleteUserPOIUseCase deleteUserPoiUseCase, UpdateUserPOIUseCase updateUserPoiUseCase, BrazeAttributeTracker userSession, ActionListener settings) {
        return Preconditions.checkNotNullFromProvides(instance.provideEditSavedPlaceViewModel(getUserPoiUseCaseFlow, createUserPoiUseCase, deleteUserPoiUseCase, updateUserPoiUseCase, userSession, settings));
    }
}
