/*
 * Returns the ConsentLocalStore that the module's provideBackgroundThreadExecutor yields. get()
 * takes no dependencies and just calls the static method.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import scheduling.ConsentLocalStore;

public final class ProvideBackgroundThreadExecutorFactory implements Factory {
    private final NauticalModule module;

    public ProvideBackgroundThreadExecutorFactory(NauticalModule module) {
        this.module = module;
    }

    public static ProvideBackgroundThreadExecutorFactory create(NauticalModule module) {
        return new ProvideBackgroundThreadExecutorFactory(module);
    }

    public static ConsentLocalStore provideBackgroundThreadExecutor(NauticalModule instance) {
        // Returned as is unless it is null, which throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideBackgroundThreadExecutor());
    }

    @Override
    public ConsentLocalStore get() {
        // Calls the module on every invocation.
        return provideBackgroundThreadExecutor(module);
    }
}
