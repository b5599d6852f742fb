package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import app.support.EventBus;
import fl.b_2;
import fl.c_2;

/**
 * Supplies the EventBus returned by NauticalModule.provideEventBus and takes no other dependency.
 */
public final class SharedService_Factory implements c_2<EventBus> {
    private final NauticalModule nauticalModule;

    public SharedService_Factory(NauticalModule nauticalModule) {
        this.nauticalModule = nauticalModule;
    }

    @Override
    public EventBus get() {
        return proxyProvideSharedService(nauticalModule);
    }

    /**
     * Runs provideEventBus on every call and passes the result through b_2.b.
     */
    public static EventBus proxyProvideSharedService(NauticalModule instance) {
        return b_2.b(instance.provideEventBus());
    }

    public static SharedService_Factory create(NauticalModule nauticalModule) {
        return new SharedService_Factory(nauticalModule);
    }
}
