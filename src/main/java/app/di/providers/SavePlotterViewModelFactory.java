/*
 * Builds a SavePlotterViewModel from five collaborators: a PlotterRepository, an AuthSessionImpl,
 * KotlinNauticalPreferences, an ActionListener and a RevCatUseCase. get() resolves them from their
 * providers in declaration order and passes them to module.provideSavePlotterViewModel. A null
 * result becomes a NullPointerException. The static method builds the same view model from
 * instances the caller already holds.
 */
package app.di.providers;

import app.ui.action.ActionListener;
import app.auth.AuthSessionImpl;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.plotter.detail.SavePlotterViewModel;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.revenuecat.RevCatUseCase;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.plotter.data.PlotterRepository;

public final class SavePlotterViewModelFactory implements Factory {
   private final NauticalModule module;
   /**
    * Supplies the PlotterRepository argument.
    */
   private final Provider<PlotterRepository> dataSourceProvider;
   /**
    * Supplies the AuthSessionImpl argument, the concrete session type rather than the AuthSession
    * used by DataServiceFactory.
    */
   private final Provider<AuthSessionImpl> localSourceProvider;
   private final Provider<KotlinNauticalPreferences> preferencesProvider;
   /**
    * Supplies the ActionListener argument.
    */
   private final Provider<ActionListener> userSourceProvider;
   private final Provider<RevCatUseCase> revCatUseCaseProvider;

   public SavePlotterViewModelFactory(NauticalModule module, Provider<PlotterRepository> dataSourceProvider, Provider<AuthSessionImpl> localSourceProvider, Provider<KotlinNauticalPreferences> preferencesProvider, Provider<ActionListener> userSourceProvider, Provider<RevCatUseCase> revCatUseCaseProvider) {
      this.module = module;
      this.dataSourceProvider = dataSourceProvider;
      this.localSourceProvider = localSourceProvider;
      this.preferencesProvider = preferencesProvider;
      this.userSourceProvider = userSourceProvider;
      this.revCatUseCaseProvider = revCatUseCaseProvider;
   }

   public static SavePlotterViewModelFactory create(NauticalModule module, Provider<PlotterRepository> dataSourceProvider, Provider<AuthSessionImpl> localSourceProvider, Provider<KotlinNauticalPreferences> preferencesProvider, Provider<ActionListener> userSourceProvider, Provider<RevCatUseCase> revCatUseCaseProvider) {
      return new SavePlotterViewModelFactory(module, dataSourceProvider, localSourceProvider, preferencesProvider, userSourceProvider, revCatUseCaseProvider);
   }

   /**
    * All five parameter types differ, so reordering the arguments is a compile error, not a silent
    * miswiring. Only the returned view model is null-checked.
    */
   public static SavePlotterViewModel provideSavePlotterViewModel(NauticalModule module, PlotterRepository plotterRepository, AuthSessionImpl authSession, KotlinNauticalPreferences preferences, ActionListener actionListener, RevCatUseCase revCatUseCase) {
      return Preconditions.checkNotNullFromProvides(module.provideSavePlotterViewModel(plotterRepository, authSession, preferences, actionListener, revCatUseCase));
   }

   @Override
   public SavePlotterViewModel get() {
      // The five lookups run left to right before the module call. If, say, the preferences
      // provider throws, the ActionListener and RevCatUseCase are never resolved.
      return provideSavePlotterViewModel(this.module, this.dataSourceProvider.get(), this.localSourceProvider.get(), this.preferencesProvider.get(), this.userSourceProvider.get(), this.revCatUseCaseProvider.get());
   }
}
