/*
 * Lets Dagger obtain a DraraRoFirebaseRepo through get(), which forwards to the static provide
 * method. Code that holds a module can also call that static method directly.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.userdata.firebase.DraraRoFirebaseRepo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DraraRoFirebaseRepo. The module builds it without arguments, so only the module is
 * needed.
 */
public final class DraraRoFirebaseRepoFactory implements Factory {
    private final NauticalModule module;

    public DraraRoFirebaseRepoFactory(NauticalModule module) {
        this.module = module;
    }

    public static DraraRoFirebaseRepo provideDraraRoFirebaseRepo(NauticalModule module) {
        // checkNotNullFromProvides turns a null return from the module into an immediate
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideDraraRoFirebaseRepo());
    }

    public static DraraRoFirebaseRepoFactory create(NauticalModule module) {
        return new DraraRoFirebaseRepoFactory(module);
    }

    @Override
    public DraraRoFirebaseRepo get() {
        return provideDraraRoFirebaseRepo(this.module);
    }
}
