package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.route.usecase.CountRoutesUseCase;
import com.core.nautical.route.usecase.GetRoutesUseCase;
import fl.b_2;
import fl.c_2;
import om.a_2;

/**
 * Supplies CountRoutesUseCase, which is built on a GetRoutesUseCase.
 */
public final class CountRoutesFactory implements c_2 {
    private final NauticalModule module;
    private final a_2<GetRoutesUseCase> getRoutesUseCase;

    public CountRoutesFactory(NauticalModule module,
                              a_2<GetRoutesUseCase> getRoutesUseCase) {
        this.module = module;
        this.getRoutesUseCase = getRoutesUseCase;
    }

    public static CountRoutesFactory create(NauticalModule module,
                                            a_2<GetRoutesUseCase> getRoutesUseCase) {
        return new CountRoutesFactory(module,
                                      getRoutesUseCase);
    }

    /**
     * The parameter is named routesUseCase here and the field is named getRoutesUseCase; both are
     * the same GetRoutesUseCase.
     */
    public static CountRoutesUseCase provideCountRoutes(NauticalModule instance,
                                                        GetRoutesUseCase routesUseCase) {
        return b_2.b(instance.provideCountRoutesUseCase(routesUseCase));
    }

    /**
     * Each call resolves the routes use case and builds a new result through the module.
     */
    @Override
    public CountRoutesUseCase get() {
        return provideCountRoutes(module,
                                  getRoutesUseCase.get());
    }
}
