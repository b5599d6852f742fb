package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.poi.repository.UserPOIRepositoryFirebase;
import com.core.nautical.poi.repository.UserPOIRepositoryRealm;
import fl.b_2;
import fl.c_2;
import om.a_2;
import poi.UserPOIRepository;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

/**
 * Builds the UserPOIRepository from both a Firebase-backed and a Realm-backed repository, plus the
 * executor and post-execution thread.
 */
public final class UserPoiRepositoryFactory implements c_2 {
   private final NauticalModule module;
   /**
    * The first and second providers feed threadExecutor and postExecutionThread.
    */
   private final a_2<ThreadExecutor> firstSourceProvider;
   private final a_2<PostExecutionThread> secondSourceProvider;
   private final a_2<UserPOIRepositoryFirebase> firebaseRepositoryProvider;
   private final a_2<UserPOIRepositoryRealm> realmRepositoryProvider;

   public UserPoiRepositoryFactory(NauticalModule module, a_2<ThreadExecutor> firstSourceProvider, a_2<PostExecutionThread> secondSourceProvider, a_2<UserPOIRepositoryFirebase> firebaseRepositoryProvider, a_2<UserPOIRepositoryRealm> realmRepositoryProvider) {
      this.module = module;
      this.firstSourceProvider = firstSourceProvider;
      this.secondSourceProvider = secondSourceProvider;
      this.firebaseRepositoryProvider = firebaseRepositoryProvider;
      this.realmRepositoryProvider = realmRepositoryProvider;
   }

   public static UserPoiRepositoryFactory create(NauticalModule module, a_2<ThreadExecutor> firstSourceProvider, a_2<PostExecutionThread> secondSourceProvider, a_2<UserPOIRepositoryFirebase> firebaseRepositoryProvider, a_2<UserPOIRepositoryRealm> realmRepositoryProvider) {
      return new UserPoiRepositoryFactory(module, firstSourceProvider, secondSourceProvider, firebaseRepositoryProvider, realmRepositoryProvider);
   }

   /**
    * Both stores are always supplied together; neither is optional on this path.
    */
   public static UserPOIRepository provideUserPoiRepository(NauticalModule module, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, UserPOIRepositoryFirebase firebase, UserPOIRepositoryRealm realm) {
      return b_2.b(module.provideUserPoiRepository(threadExecutor, postExecutionThread, firebase, realm));
   }

   @Override
   public UserPOIRepository get() {
      // All four providers are resolved on every call in parameter order.
      return provideUserPoiRepository(this.module, this.firstSourceProvider.get(), this.secondSourceProvider.get(), this.firebaseRepositoryProvider.get(), this.realmRepositoryProvider.get());
   }
}
