package app.di.providers;

import app.plotter.data.PlotterRealmStore;
import app.plotter.usecase.CreateRouteAtTimeUseCase;
import com.core.nautical.mvp.di.NauticalModule;
import fl.c_2;
import fl.b_2;
import om.a_2;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

/**
 * Supplies CreateRouteAtTimeUseCase from a ThreadExecutor, a PostExecutionThread and a
 * PlotterRealmStore.
 */
public final class CreateRouteAtTimeUseCaseFactory implements c_2 {
    private final NauticalModule module;
    private final a_2<ThreadExecutor> threadExecutor;
    private final a_2<PostExecutionThread> postExecutionThread;
    private final a_2<PlotterRealmStore> plotterRealmStore;

    public CreateRouteAtTimeUseCaseFactory(NauticalModule module, a_2<ThreadExecutor> threadExecutor, a_2<PostExecutionThread> postExecutionThread, a_2<PlotterRealmStore> plotterRealmStore) {
        this.module = module;
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
        this.plotterRealmStore = plotterRealmStore;
    }

    public static CreateRouteAtTimeUseCaseFactory create(NauticalModule module, a_2<ThreadExecutor> threadExecutor, a_2<PostExecutionThread> postExecutionThread, a_2<PlotterRealmStore> plotterRealmStore) {
        return new CreateRouteAtTimeUseCaseFactory(module, threadExecutor, postExecutionThread, plotterRealmStore);
    }

    /**
     * The use case comes from module.provideGetPlotterCacheUseCase, whose name differs from this
     * one. Argument order is executor, post-execution thread, store.
     */
    public static CreateRouteAtTimeUseCase provideCreateRouteAtTimeUseCase(NauticalModule module, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PlotterRealmStore plotterRealmStore) {
        return b_2.b(module.provideGetPlotterCacheUseCase(threadExecutor, postExecutionThread, plotterRealmStore));
    }

    @Override
    public CreateRouteAtTimeUseCase get() {
        // All three handles are resolved again on each call.
        return provideCreateRouteAtTimeUseCase(this.module, this.threadExecutor.get(), this.postExecutionThread.get(), this.plotterRealmStore.get());
    }
}
