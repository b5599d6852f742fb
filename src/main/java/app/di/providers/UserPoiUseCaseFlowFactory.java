/*
 * Supplies a GetUserPOIUseCaseFlow by resolving a PoiRepository and passing it to
 * NauticalModule.provideGetUserPOIUseCaseFlow.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.poi.usecase.GetUserPOIUseCaseFlow;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import poi.PoiRepository;

public final class UserPoiUseCaseFlowFactory implements Factory {
    private final NauticalModule module;
    private final Provider<PoiRepository> poiRepository;

    public UserPoiUseCaseFlowFactory(NauticalModule module, Provider<PoiRepository> poiRepository) {
        this.module = module;
        this.poiRepository = poiRepository;
    }

    public static UserPoiUseCaseFlowFactory create(NauticalModule module, Provider<PoiRepository> poiRepository) {
        return new UserPoiUseCaseFlowFactory(module, poiRepository);
    }

    /**
     * The static method is named provideUserPoiUseCase but returns the flow use case from
     * provideGetUserPOIUseCaseFlow. Look up that module method when tracing how it is built.
     */
    public static GetUserPOIUseCaseFlow provideUserPoiUseCase(NauticalModule module, PoiRepository poiRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideGetUserPOIUseCaseFlow(poiRepository));
    }

    @Override
    public GetUserPOIUseCaseFlow get() {
        // The repository provider is resolved on each call, and the result is null-checked before
        // it is returned.
        return provideUserPoiUseCase(this.module, this.poiRepository.get());
    }
}
