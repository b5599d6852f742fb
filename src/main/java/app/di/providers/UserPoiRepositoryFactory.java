/*
 * Builds a PoiRepository from a ThreadExecutor, a PostExecutionThread and two user POI
 * repositories, one Firebase-backed and one Realm-backed. get() resolves the four providers in
 * declaration order, hands them to module.provideUserPoiRepository and rejects a null result. The
 * static method does the same for callers that already hold the four instances.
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

public final class UserPoiRepositoryFactory implements Factory {
   private final NauticalModule module;
   /**
    * The numbered providers match the module parameters by position: the first gives the executor,
    * the second the post-execution thread.
    */
   private final Provider<ThreadExecutor> firstSourceProvider;
   private final Provider<PostExecutionThread> secondSourceProvider;
   private final Provider<UserPOIRepositoryFirebase> firebaseRepositoryProvider;
   private final Provider<UserPOIRepositoryRealm> realmRepositoryProvider;

   public UserPoiRepositoryFactory(NauticalModule module, Provider<ThreadExecutor> firstSourceProvider, Provider<PostExecutionThread> secondSourceProvider, Provider<UserPOIRepositoryFirebase> firebaseRepositoryProvider, Provider<UserPOIRepositoryRealm> realmRepositoryProvider) {
      this.module = module;
      this.firstSourceProvider = firstSourceProvider;
      this.secondSourceProvider = secondSourceProvider;
      this.firebaseRepositoryProvider = firebaseRepositoryProvider;
      this.realmRepositoryProvider = realmRepositoryProvider;
   }

   public static UserPoiRepositoryFactory create(NauticalModule module, Provider<ThreadExecutor> firstSourceProvider, Provider<PostExecutionThread> secondSourceProvider, Provider<UserPOIRepositoryFirebase> firebaseRepositoryProvider, Provider<UserPOIRepositoryRealm> realmRepositoryProvider) {
      return new UserPoiRepositoryFactory(module, firstSourceProvider, secondSourceProvider, firebaseRepositoryProvider, realmRepositoryProvider);
   }

   /**
    * The Firebase and Realm repositories have distinct types, so swapping them is a compile error.
    * Only the returned PoiRepository is null-checked; the inputs are forwarded as given.
    */
   public static PoiRepository provideUserPoiRepository(NauticalModule module, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserPOIRepositoryFirebase firebase, UserPOIRepositoryRealm realm) {
      return Preconditions.checkNotNullFromProvides(module.provideUserPoiRepository(threadExecutor, postExecutionThread, firebase, realm));
   }

   @Override
   public PoiRepository get() {
      // The lookups finish, left to right, before the module is called. For example, if the
      // Firebase repository provider throws, the Realm provider is never consulted and no
      // repository is built.
      return provideUserPoiRepository(this.module, this.firstSourceProvider.get(), this.secondSourceProvider.get(), this.firebaseRepositoryProvider.get(), this.realmRepositoryProvider.get());
   }
}
