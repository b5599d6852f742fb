package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import fl.b_2;
import fl.c_2;
import om.a_2;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;
import usecase.WeatherUseCase;
import weatherrepository.WeatherRepository;

/**
 * Despite its name, this factory yields a WeatherUseCase built from an executor, a post-execution
 * thread and a WeatherRepository.
 */
public final class CompositeServiceFactory implements c_2 {
   private final NauticalModule module;
   /**
    * The first, second and third providers feed threadExecutor, postExecutionThread and
    * weatherRepository, in that order.
    */
   private final a_2<ThreadExecutor> firstSourceProvider;
   private final a_2<PostExecutionThread> secondSourceProvider;
   private final a_2<WeatherRepository> thirdSourceProvider;

   public CompositeServiceFactory(NauticalModule module, a_2<ThreadExecutor> firstSourceProvider, a_2<PostExecutionThread> secondSourceProvider, a_2<WeatherRepository> thirdSourceProvider) {
      this.module = module;
      this.firstSourceProvider = firstSourceProvider;
      this.secondSourceProvider = secondSourceProvider;
      this.thirdSourceProvider = thirdSourceProvider;
   }

   public static CompositeServiceFactory create(NauticalModule module, a_2<ThreadExecutor> firstSourceProvider, a_2<PostExecutionThread> secondSourceProvider, a_2<WeatherRepository> thirdSourceProvider) {
      return new CompositeServiceFactory(module, firstSourceProvider, secondSourceProvider, thirdSourceProvider);
   }

   public static WeatherUseCase provideCompositeService(NauticalModule module, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, WeatherRepository weatherRepository) {
      return b_2.b(module.provideCompositeService(threadExecutor, postExecutionThread, weatherRepository));
   }

   @Override
   public WeatherUseCase get() {
      // The module method runs on every call, and this class keeps no result.
      return provideCompositeService(this.module, this.firstSourceProvider.get(), this.secondSourceProvider.get(), this.thirdSourceProvider.get());
   }
}
