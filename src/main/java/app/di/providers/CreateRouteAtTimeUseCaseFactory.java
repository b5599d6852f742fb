/*
 * Supplies CreateRouteAtTimeUseCase from a ThreadExecutor, a PostExecutionThread and a
 * PlotterRealmStore. get() resolves the three providers, passes them through the static provide
 * method to the module and null-checks the result.
 */
package app.di.providers;

import app.plotter.data.PlotterRealmStore;
import app.plotter.usecase.CreateRouteAtTimeUseCase;
import com.core.nautical.mvp.di.NauticalModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

public final class CreateRouteAtTimeUseCaseFactory implements Factory {
    private final NauticalModule module;
    private final Provider<ThreadExecutor> threadExecutor;
    private final Provider<PostExecutionThread> postExecutionThread;
    /**
     * Only the PlotterRealmStore is needed here. The trace-route factory also takes a
     * PlotterRepository.
     */
    private final Provider<PlotterRealmStore> plotterRealmStore;

    public CreateRouteAtTimeUseCaseFactory(NauticalModule module, Provider<ThreadExecutor> threadExecutor, Provider<PostExecutionThread> postExecutionThread, Provider<PlotterRealmStore> plotterRealmStore) {
        this.module = module;
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
        this.plotterRealmStore = plotterRealmStore;
    }

    public static CreateRouteAtTimeUseCaseFactory create(NauticalModule module, Provider<ThreadExecutor> threadExecutor, Provider<PostExecutionThread> postExecutionThread, Provider<PlotterRealmStore> plotterRealmStore) {
        return new CreateRouteAtTimeUseCaseFactory(module, threadExecutor, postExecutionThread, plotterRealmStore);
    }

    public static CreateRouteAtTimeUseCase provideCreateRouteAtTimeUseCase(NauticalModule module, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PlotterRealmStore plotterRealmStore) {
        // The module method called is provideGetPlotterCacheUseCase, not one named after
        // CreateRouteAtTimeUseCase. This factory hands out its return value, so search for that
        // name when tracing how the use case is built.
        return Preconditions.checkNotNullFromProvides(module.provideGetPlotterCacheUseCase(threadExecutor, postExecutionThread, plotterRealmStore));
    }

    @Override
    public CreateRouteAtTimeUseCase get() {
        return provideCreateRouteAtTimeUseCase(this.module, this.threadExecutor.get(), this.postExecutionThread.get(), this.plotterRealmStore.get());
    }
}
