/*
 * Supplies a RouteStateHolder from NauticalModule.provideNavigateRouteRepository, which takes no
 * arguments.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.route.navigate.RouteStateHolder;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class RouteNavigator_Factory implements Factory<RouteStateHolder> {
    private final NauticalModule nauticalModule;

    public RouteNavigator_Factory(NauticalModule nauticalModule) {
        this.nauticalModule = nauticalModule;
    }

    @Override
    public RouteStateHolder get() {
        return proxyProvideRouteNavigator(nauticalModule);
    }

    public static RouteNavigator_Factory create(NauticalModule nauticalModule) {
        return new RouteNavigator_Factory(nauticalModule);
    }

    /**
     * Calls the module on each invocation and throws through checkNotNullFromProvides if it
     * returns null. No instance is kept here.
     */
    public static RouteStateHolder proxyProvideRouteNavigator(NauticalModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideNavigateRouteRepository());
    }
}
