package app.di.providers;

import app.ui.action.ActionListener;
import app.auth.AuthSessionImpl;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.plotter.detail.SavePlotterViewModel;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.revenuecat.RevCatUseCase;
import fl.b_2;
import fl.c_2;
import om.a_2;
import app.plotter.data.PlotterRepository;

/**
 * Provides a SavePlotterViewModel. Field names do not match the types they carry, so follow the
 * generic types when rewiring.
 */
public final class SavePlotterViewModelFactory implements c_2 {
   private final NauticalModule module;
   /**
    * dataSourceProvider carries the PlotterRepository, localSourceProvider the AuthSessionImpl,
    * and userSourceProvider the ActionListener.
    */
   private final a_2<PlotterRepository> dataSourceProvider;
   private final a_2<AuthSessionImpl> localSourceProvider;
   private final a_2<KotlinNauticalPreferences> preferencesProvider;
   private final a_2<ActionListener> userSourceProvider;
   private final a_2<RevCatUseCase> revCatUseCaseProvider;

   public SavePlotterViewModelFactory(NauticalModule module, a_2<PlotterRepository> dataSourceProvider, a_2<AuthSessionImpl> localSourceProvider, a_2<KotlinNauticalPreferences> preferencesProvider, a_2<ActionListener> userSourceProvider, a_2<RevCatUseCase> revCatUseCaseProvider) {
      this.module = module;
      this.dataSourceProvider = dataSourceProvider;
      this.localSourceProvider = localSourceProvider;
      this.preferencesProvider = preferencesProvider;
      this.userSourceProvider = userSourceProvider;
      this.revCatUseCaseProvider = revCatUseCaseProvider;
   }

   public static SavePlotterViewModelFactory create(NauticalModule module, a_2<PlotterRepository> dataSourceProvider, a_2<AuthSessionImpl> localSourceProvider, a_2<KotlinNauticalPreferences> preferencesProvider, a_2<ActionListener> userSourceProvider, a_2<RevCatUseCase> revCatUseCaseProvider) {
      return new SavePlotterViewModelFactory(module, dataSourceProvider, localSourceProvider, preferencesProvider, userSourceProvider, revCatUseCaseProvider);
   }

   /**
    * Takes AuthSessionImpl rather than AuthSession, so the graph needs a binding for that exact
    * type.
    */
   public static SavePlotterViewModel provideSavePlotterViewModel(NauticalModule module, PlotterRepository plotterRepository, AuthSessionImpl authSession, KotlinNauticalPreferences preferences, ActionListener actionListener, RevCatUseCase revCatUseCase) {
      return b_2.b(module.provideSavePlotterViewModel(plotterRepository, authSession, preferences, actionListener, revCatUseCase));
   }

   @Override
   public SavePlotterViewModel get() {
      // Five providers are resolved per call in parameter order, so every view model request
      // repeats all of the lookups.
      return provideSavePlotterViewModel(this.module, this.dataSourceProvider.get(), this.localSourceProvider.get(), this.preferencesProvider.get(), this.userSourceProvider.get(), this.revCatUseCaseProvider.get());
   }
}
