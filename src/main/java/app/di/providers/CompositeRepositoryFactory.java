/*
 * Assembles a RouteRepository from four dependencies: a ThreadExecutor, a PostExecutionThread, a
 * FirebasePlotterRepository and a RouteSource. get() resolves all four providers, hands them to
 * module.provideCompositeRepository and rejects a null result. The static method lets a caller
 * that already holds the four instances skip the providers.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.plotter.data.FirebasePlotterRepository;
import app.plotter.data.RouteSource;
import route.RouteRepository;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

public final class CompositeRepositoryFactory implements Factory {
   private final NauticalModule module;
   /**
    * The numbered providers line up with the module parameters by position: first is the executor,
    * second the post-execution thread, third the Firebase plotter repository and fourth the route
    * source.
    */
   private final Provider<ThreadExecutor> firstSourceProvider;
   private final Provider<PostExecutionThread> secondSourceProvider;
   private final Provider<FirebasePlotterRepository> thirdSourceProvider;
   private final Provider<RouteSource> fourthSourceProvider;

   public CompositeRepositoryFactory(NauticalModule module, Provider<ThreadExecutor> firstSourceProvider, Provider<PostExecutionThread> secondSourceProvider, Provider<FirebasePlotterRepository> thirdSourceProvider, Provider<RouteSource> fourthSourceProvider) {
      this.module = module;
      this.firstSourceProvider = firstSourceProvider;
      this.secondSourceProvider = secondSourceProvider;
      this.thirdSourceProvider = thirdSourceProvider;
      this.fourthSourceProvider = fourthSourceProvider;
   }

   public static CompositeRepositoryFactory create(NauticalModule module, Provider<ThreadExecutor> firstSourceProvider, Provider<PostExecutionThread> secondSourceProvider, Provider<FirebasePlotterRepository> thirdSourceProvider, Provider<RouteSource> fourthSourceProvider) {
      return new CompositeRepositoryFactory(module, firstSourceProvider, secondSourceProvider, thirdSourceProvider, fourthSourceProvider);
   }

   /**
    * The four parameter types all differ, so passing them in the wrong order fails to compile
    * rather than wiring the wrong dependency.
    */
   public static RouteRepository provideCompositeRepository(NauticalModule module, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, FirebasePlotterRepository firebaseRepository, RouteSource routeSource) {
      return Preconditions.checkNotNullFromProvides(module.provideCompositeRepository(threadExecutor, postExecutionThread, firebaseRepository, routeSource));
   }

   @Override
   public RouteRepository get() {
      // All four lookups finish, left to right, before the module is called. An exception in any
      // one of them stops the call before a repository is built.
      return provideCompositeRepository(this.module, this.firstSourceProvider.get(), this.secondSourceProvider.get(), this.thirdSourceProvider.get(), this.fourthSourceProvider.get());
   }
}
