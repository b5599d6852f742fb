package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import fl.b_2;
import fl.c_2;
import om.a_2;
import app.plotter.data.FirebasePlotterRepository;
import app.plotter.data.RouteSource;
import route.RouteRepository;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

/**
 * Yields a RouteRepository that combines a FirebasePlotterRepository with a RouteSource, plus the
 * same executor pair that other factories here take.
 */
public final class CompositeRepositoryFactory implements c_2 {
   private final NauticalModule module;
   /**
    * The first to fourth providers map to threadExecutor, postExecutionThread, firebaseRepository
    * and routeSource.
    */
   private final a_2<ThreadExecutor> firstSourceProvider;
   private final a_2<PostExecutionThread> secondSourceProvider;
   private final a_2<FirebasePlotterRepository> thirdSourceProvider;
   private final a_2<RouteSource> fourthSourceProvider;

   public CompositeRepositoryFactory(NauticalModule module, a_2<ThreadExecutor> firstSourceProvider, a_2<PostExecutionThread> secondSourceProvider, a_2<FirebasePlotterRepository> thirdSourceProvider, a_2<RouteSource> fourthSourceProvider) {
      this.module = module;
      this.firstSourceProvider = firstSourceProvider;
      this.secondSourceProvider = secondSourceProvider;
      this.thirdSourceProvider = thirdSourceProvider;
      this.fourthSourceProvider = fourthSourceProvider;
   }

   public static CompositeRepositoryFactory create(NauticalModule module, a_2<ThreadExecutor> firstSourceProvider, a_2<PostExecutionThread> secondSourceProvider, a_2<FirebasePlotterRepository> thirdSourceProvider, a_2<RouteSource> fourthSourceProvider) {
      return new CompositeRepositoryFactory(module, firstSourceProvider, secondSourceProvider, thirdSourceProvider, fourthSourceProvider);
   }

   /**
    * Requires the concrete FirebasePlotterRepository, so that exact type needs a binding.
    */
   public static RouteRepository provideCompositeRepository(NauticalModule module, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, FirebasePlotterRepository firebaseRepository, RouteSource routeSource) {
      return b_2.b(module.provideCompositeRepository(threadExecutor, postExecutionThread, firebaseRepository, routeSource));
   }

   @Override
   public RouteRepository get() {
      // Providers are resolved left to right on every call.
      return provideCompositeRepository(this.module, this.firstSourceProvider.get(), this.secondSourceProvider.get(), this.thirdSourceProvider.get(), this.fourthSourceProvider.get());
   }
}
