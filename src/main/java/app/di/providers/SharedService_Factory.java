/*
 * Supplies an EventBus from NauticalModule.provideEventBus, which takes no arguments. get()
 * delegates to the static proxy, and create() builds the factory.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import app.support.EventBus;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SharedService_Factory implements Factory<EventBus> {
    private final NauticalModule nauticalModule;

    public SharedService_Factory(NauticalModule nauticalModule) {
        this.nauticalModule = nauticalModule;
    }

    @Override
    public EventBus get() {
        // Holds no EventBus of its own, so whether callers share one bus depends on the module
        // method.
        return proxyProvideSharedService(nauticalModule);
    }

    /**
     * Runs provideEventBus on every call and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static EventBus proxyProvideSharedService(NauticalModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideEventBus());
    }

    public static SharedService_Factory create(NauticalModule nauticalModule) {
        return new SharedService_Factory(nauticalModule);
    }
}
