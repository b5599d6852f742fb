/*
 * Connects the module's provideDraraRoSearchModel to injection. The module and a
 * GetBrandModelsUseCase provider are kept from construction, and get() looks the use case up each
 * time before calling the static provider method.
 */
package app.di.providers;

import com.core.nautical.drararo.search.model.DraraRoSearchModelViewModel;
import com.core.nautical.drararo.usecase.GetBrandModelsUseCase;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies DraraRoSearchModelViewModel. Its input is the same GetBrandModelsUseCase that the
 * brand search factory uses.
 */
public final class DraraRoSearchModelFactory implements Factory {
    private final NauticalModule module;

    /**
     * Only read inside get(); the constructor does not call it.
     */
    private final Provider<GetBrandModelsUseCase> brandUseCase;

    public DraraRoSearchModelFactory(NauticalModule module,
                                         Provider<GetBrandModelsUseCase> brandUseCase) {
        this.module = module;

        this.brandUseCase = brandUseCase;
    }

    public static DraraRoSearchModelViewModel provideDraraRoSearchModel(NauticalModule instance,
                                                                                GetBrandModelsUseCase brandUseCase) {
        // A null from provideDraraRoSearchModel ends in NullPointerException; any other value is
        // returned as is.
        return Preconditions.checkNotNullFromProvides(instance.provideDraraRoSearchModel(brandUseCase));
    }

    public static DraraRoSearchModelFactory create(NauticalModule module,
                                                       Provider<GetBrandModelsUseCase> brandUseCase) {
        return new DraraRoSearchModelFactory(module,
                                                 brandUseCase);
    }

    @Override
    public DraraRoSearchModelViewModel get() {
        // Each call repeats the provider lookup and the module call, so nothing here makes the
        // view model a single shared object.
        return provideDraraRoSearchModel(module,
                                             brandUseCase.get());
    }
}
