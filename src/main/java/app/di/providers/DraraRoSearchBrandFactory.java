package app.di.providers;

import com.core.nautical.drararo.search.brand.DraraRoSearchBrandViewModel;
import com.core.nautical.drararo.usecase.GetBrandModelsUseCase;
import com.core.nautical.mvp.di.NauticalModule;
import fl.b_2;
import fl.c_2;
import om.a_2;

/**
 * Supplies a DraraRoSearchBrandViewModel. Its only input type, GetBrandModelsUseCase, is the
 * same one the search model and boat type factories take.
 */
public final class DraraRoSearchBrandFactory implements c_2 {
    private final NauticalModule module;

    private final a_2<GetBrandModelsUseCase> brandUseCase;

    public DraraRoSearchBrandFactory(NauticalModule module,
                                         a_2<GetBrandModelsUseCase> brandUseCase) {
        this.module = module;

        this.brandUseCase = brandUseCase;
    }

    /**
     * Static entry point for callers holding an already resolved use case; get() goes through this
     * same call.
     */
    public static DraraRoSearchBrandViewModel provideDraraRoSearchBrand(NauticalModule instance,
                                                                                GetBrandModelsUseCase brandUseCase) {
        return b_2.b(instance.provideDraraRoSearchBrand(brandUseCase));
    }

    public static DraraRoSearchBrandFactory create(NauticalModule module,
                                                       a_2<GetBrandModelsUseCase> brandUseCase) {
        return new DraraRoSearchBrandFactory(module,
                                                 brandUseCase);
    }

    /**
     * The module is called once per get(), so each call may yield a distinct view model.
     */
    @Override
    public DraraRoSearchBrandViewModel get() {
        return provideDraraRoSearchBrand(module,
                                             brandUseCase.get());
    }
}
