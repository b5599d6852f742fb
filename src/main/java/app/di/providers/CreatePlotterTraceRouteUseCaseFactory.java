package app.di.providers;

import app.plotter.data.PlotterRealmStore;
import app.plotter.data.PlotterRepository;
import app.plotter.usecase.CreatePlotterTraceRouteUseCase;
import com.core.nautical.mvp.di.NauticalModule;
import fl.c_2;
import fl.b_2;
import om.a_2;
import scheduling.PostExecutionThread;
import scheduling.ThreadExecutor;

/**
 * Supplies CreatePlotterTraceRouteUseCase. Unlike CreateRouteAtTimeUseCaseFactory, it needs a
 * PlotterRepository as well as the PlotterRealmStore.
 */
public final class CreatePlotterTraceRouteUseCaseFactory implements c_2 {
    private final NauticalModule module;
    private final a_2<ThreadExecutor> threadExecutor;
    private final a_2<PostExecutionThread> postExecutionThread;
    private final a_2<PlotterRealmStore> plotterRealmStore;
    private final a_2<PlotterRepository> plotterRepository;

    public CreatePlotterTraceRouteUseCaseFactory(NauticalModule module, a_2<ThreadExecutor> threadExecutor, a_2<PostExecutionThread> postExecutionThread, a_2<PlotterRealmStore> plotterRealmStore, a_2<PlotterRepository> plotterRepository) {
        this.module = module;
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
        this.plotterRealmStore = plotterRealmStore;
        this.plotterRepository = plotterRepository;
    }

    public static CreatePlotterTraceRouteUseCaseFactory create(NauticalModule module, a_2<ThreadExecutor> threadExecutor, a_2<PostExecutionThread> postExecutionThread, a_2<PlotterRealmStore> plotterRealmStore, a_2<PlotterRepository> plotterRepository) {
        return new CreatePlotterTraceRouteUseCaseFactory(module, threadExecutor, postExecutionThread, plotterRealmStore, plotterRepository);
    }

    /**
     * Order passed on: executor, post-execution thread, realm store, repository. Keep it matched
     * to module.provideCreatePlotterTraceRouteUseCase.
     */
    public static CreatePlotterTraceRouteUseCase provideCreatePlotterTraceRouteUseCase(NauticalModule module, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PlotterRealmStore plotterRealmStore, PlotterRepository plotterRepository) {
        return b_2.b(module.provideCreatePlotterTraceRouteUseCase(threadExecutor, postExecutionThread, plotterRealmStore, plotterRepository));
    }

    @Override
    public CreatePlotterTraceRouteUseCase get() {
        // All four handles are resolved again on each call, left to right.
        return provideCreatePlotterTraceRouteUseCase(this.module, this.threadExecutor.get(), this.postExecutionThread.get(), this.plotterRealmStore.get(), this.plotterRepository.get());
    }
}
