/*
 * Supplies a ForegroundTracker by calling NauticalModule.provideAppLifecycleProvider and
 * null-checking its result. No other dependency is involved.
 */
package app.di.providers;

import app.util.ForegroundTracker;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForegroundTrackerFactory implements Factory {
    private final NauticalModule module;

    public ForegroundTrackerFactory(NauticalModule module) {
        this.module = module;
    }

    public static ForegroundTracker provideForegroundTracker(NauticalModule module) {
        // The module method's name differs from the returned type, so look for
        // provideAppLifecycleProvider when changing how the tracker is made.
        return Preconditions.checkNotNullFromProvides(module.provideAppLifecycleProvider());
    }

    public static ForegroundTrackerFactory create(NauticalModule module) {
        return new ForegroundTrackerFactory(module);
    }

    @Override
    public ForegroundTracker get() {
        return provideForegroundTracker(this.module);
    }
}
