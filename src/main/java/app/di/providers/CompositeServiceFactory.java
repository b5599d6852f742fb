/*
 * Builds a WeatherUseCase from a ThreadExecutor, a PostExecutionThread and a WeatherRepository.
 * get() resolves the three providers in order and passes them to module.provideCompositeService. A
 * null result is turned into a NullPointerException so it never reaches the caller.
 */
package app.di.providers;

import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;
import usecase.WeatherUseCase;
import app.weather.WeatherRepository;

public final class CompositeServiceFactory implements Factory {
   private final NauticalModule module;
   /**
    * These follow the module parameters by position: the first gives the executor, the second the
    * post-execution thread and the third the weather repository.
    */
   private final Provider<ThreadExecutor> firstSourceProvider;
   private final Provider<PostExecutionThread> secondSourceProvider;
   private final Provider<WeatherRepository> thirdSourceProvider;

   public CompositeServiceFactory(NauticalModule module, Provider<ThreadExecutor> firstSourceProvider, Provider<PostExecutionThread> secondSourceProvider, Provider<WeatherRepository> thirdSourceProvider) {
      this.module = module;
      this.firstSourceProvider = firstSourceProvider;
      this.secondSourceProvider = secondSourceProvider;
      this.thirdSourceProvider = thirdSourceProvider;
   }

   public static CompositeServiceFactory create(NauticalModule module, Provider<ThreadExecutor> firstSourceProvider, Provider<PostExecutionThread> secondSourceProvider, Provider<WeatherRepository> thirdSourceProvider) {
      return new CompositeServiceFactory(module, firstSourceProvider, secondSourceProvider, thirdSourceProvider);
   }

   /**
    * The three types differ, so a wrong argument order is caught at compile time.
    */
   public static WeatherUseCase provideCompositeService(NauticalModule module, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, WeatherRepository weatherRepository) {
      return Preconditions.checkNotNullFromProvides(module.provideCompositeService(threadExecutor, postExecutionThread, weatherRepository));
   }

   @Override
   public WeatherUseCase get() {
      // A new lookup runs on every call; whether the use case or its inputs are shared depends on
      // the providers' scoping and on the module.
      return provideCompositeService(this.module, this.firstSourceProvider.get(), this.secondSourceProvider.get(), this.thirdSourceProvider.get());
   }
}
