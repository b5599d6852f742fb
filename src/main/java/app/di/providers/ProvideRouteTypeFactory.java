/*
 * Supplies a PostExecutionThread from the module's provideWorkerExecutor, with no other inputs;
 * get() just calls the static method.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import scheduling.PostExecutionThread;

public final class ProvideRouteTypeFactory implements Factory {
    private final NauticalModule module;

    public ProvideRouteTypeFactory(NauticalModule module) {
        this.module = module;
    }

    public static ProvideRouteTypeFactory create(NauticalModule module) {
        return new ProvideRouteTypeFactory(module);
    }

    public static PostExecutionThread provideRouteType(NauticalModule instance) {
        // Returned unchanged unless null, which throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideWorkerExecutor());
    }

    @Override
    public PostExecutionThread get() {
        // Each call reaches the module again.
        return provideRouteType(module);
    }
}
