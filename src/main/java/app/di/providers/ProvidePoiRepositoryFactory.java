/*
 * Builds a PoiRepository from a ThreadExecutor, a PostExecutionThread, a UserPOIRepositoryFirebase
 * and a UserPOIRepositoryRealm. Construction stores the module and a Provider for each input.
 * get() resolves all four in order and passes them to the static providePoiRepository, which
 * forwards them to the module and rejects null.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.poi.repository.UserPOIRepositoryFirebase;
import com.core.nautical.poi.repository.UserPOIRepositoryRealm;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import poi.PoiRepository;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

public final class ProvidePoiRepositoryFactory implements Factory {
    private final NauticalModule module;
    /**
     * Provider of ThreadExecutor; it and the PostExecutionThread below are passed first and
     * second.
     */
    private final Provider<ThreadExecutor> routeLocalStore;
    /**
     * Provider of PostExecutionThread; ProvideRouteTypeFactory in this package yields one from the
     * module's provideWorkerExecutor.
     */
    private final Provider<PostExecutionThread> routeRemoteStore;
    /**
     * The two user POI repositories are separate providers, passed third and fourth, and the
     * module receives both.
     */
    private final Provider<UserPOIRepositoryFirebase> firebaseRepo;
    private final Provider<UserPOIRepositoryRealm> realmRepo;

    public ProvidePoiRepositoryFactory(NauticalModule module,
                                       Provider<ThreadExecutor> routeLocalStore,
                                       Provider<PostExecutionThread> routeRemoteStore,
                                       Provider<UserPOIRepositoryFirebase> firebaseRepo,
                                       Provider<UserPOIRepositoryRealm> realmRepo) {
        // No null checks; a null provider shows up later as a NullPointerException from get().
        this.module = module;
        this.routeLocalStore = routeLocalStore;
        this.routeRemoteStore = routeRemoteStore;
        this.firebaseRepo = firebaseRepo;
        this.realmRepo = realmRepo;
    }

    public static ProvidePoiRepositoryFactory create(NauticalModule module,
                                                     Provider<ThreadExecutor> routeLocalStore,
                                                     Provider<PostExecutionThread> routeRemoteStore,
                                                     Provider<UserPOIRepositoryFirebase> firebaseRepo,
                                                     Provider<UserPOIRepositoryRealm> realmRepo) {
        return new ProvidePoiRepositoryFactory(module,
                                               routeLocalStore,
                                               routeRemoteStore,
                                               firebaseRepo,
                                               realmRepo);
    }

    public static PoiRepository providePoiRepository(NauticalModule instance,
                                                     ThreadExecutor routeLocalStore,
                                                     PostExecutionThread routeRemoteStore,
                                                     UserPOIRepositoryFirebase firebaseRepo,
                                                     UserPOIRepositoryRealm realmRepo) {
        // The four declared types differ, so swapped arguments compile only if one type is
        // assignable to the other.
        return Preconditions.checkNotNullFromProvides(instance.providePoiRepository(routeLocalStore,
                                                   routeRemoteStore,
                                                   firebaseRepo,
                                                   realmRepo));
    }

    @Override
    public PoiRepository get() {
        // Left-to-right evaluation resolves the four providers in this order on every call; a
        // throw from one skips the rest and the module call.
        return providePoiRepository(module,
                                    routeLocalStore.get(),
                                    routeRemoteStore.get(),
                                    firebaseRepo.get(),
                                    realmRepo.get());
    }
}
