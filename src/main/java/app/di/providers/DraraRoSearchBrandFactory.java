/*
 * Connects the module's provideDraraRoSearchBrand to injection. Construction stores the module and
 * the GetBrandModelsUseCase provider, and get() resolves that provider on each call and routes
 * through the static method.
 */
package app.di.providers;

import com.core.nautical.drararo.search.brand.DraraRoSearchBrandViewModel;
import com.core.nautical.drararo.usecase.GetBrandModelsUseCase;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies a DraraRoSearchBrandViewModel. Its only input type, GetBrandModelsUseCase, is the
 * same one the search model and boat type factories take.
 */
public final class DraraRoSearchBrandFactory implements Factory {
    private final NauticalModule module;

    /**
     * Resolved only inside get(), never in the constructor, so building the factory does not build
     * the use case.
     */
    private final Provider<GetBrandModelsUseCase> brandUseCase;

    public DraraRoSearchBrandFactory(NauticalModule module,
                                         Provider<GetBrandModelsUseCase> brandUseCase) {
        this.module = module;

        this.brandUseCase = brandUseCase;
    }

    public static DraraRoSearchBrandViewModel provideDraraRoSearchBrand(NauticalModule instance,
                                                                                GetBrandModelsUseCase brandUseCase) {
        // Returns the module's view model unchanged, or throws NullPointerException when the
        // module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideDraraRoSearchBrand(brandUseCase));
    }

    public static DraraRoSearchBrandFactory create(NauticalModule module,
                                                       Provider<GetBrandModelsUseCase> brandUseCase) {
        return new DraraRoSearchBrandFactory(module,
                                                 brandUseCase);
    }

    @Override
    public DraraRoSearchBrandViewModel get() {
        // No caching: two get() calls make two provider lookups and two calls to the module.
        return provideDraraRoSearchBrand(module,
                                             brandUseCase.get());
    }
}
