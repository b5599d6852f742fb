package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.poi.usecase.GetUserPOIUseCaseFlow;
import fl.c_2;
import fl.b_2;
import om.a_2;
import poi.PoiRepository;

/**
 * Supplies GetUserPOIUseCaseFlow, built by the module from a PoiRepository.
 */
public final class UserPoiUseCaseFlowFactory implements c_2 {
    private final NauticalModule module;
    private final a_2<PoiRepository> poiRepository;

    public UserPoiUseCaseFlowFactory(NauticalModule module, a_2<PoiRepository> poiRepository) {
        this.module = module;
        this.poiRepository = poiRepository;
    }

    public static UserPoiUseCaseFlowFactory create(NauticalModule module, a_2<PoiRepository> poiRepository) {
        return new UserPoiUseCaseFlowFactory(module, poiRepository);
    }

    /**
     * Static entry for callers that already hold a PoiRepository. It goes straight to the module.
     */
    public static GetUserPOIUseCaseFlow provideUserPoiUseCase(NauticalModule module, PoiRepository poiRepository) {
        return b_2.b(module.provideGetUserPOIUseCaseFlow(poiRepository));
    }

    @Override
    public GetUserPOIUseCaseFlow get() {
        // The repository handle is read on each call, not at construction.
        return provideUserPoiUseCase(this.module, this.poiRepository.get());
    }
}
