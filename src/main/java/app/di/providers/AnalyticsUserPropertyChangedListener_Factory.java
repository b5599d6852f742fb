/*
 * Supplies AnalyticsUserPropertyChangedListener instances to the dependency graph by delegating to
 * NauticalModule.provideAnalyticsUserPropertyChangedListener. The factory keeps the module and
 * five Provider sources. Each get() call pulls one value from every source and hands them, with
 * the module, to the static proxy method, which calls the module and rejects a null result.
 * create() is the static entry point that builds the factory from the same six inputs.
 */
package app.di.providers;

import app.auth.AuthSessionImpl;
import app.ui.action.ActionListener;
import app.user.UserIdProvider;
import com.core.nautical.analytics.AnalyticsUserPropertyChangedListener;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.revenuecat.RevCatUseCase;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AnalyticsUserPropertyChangedListener_Factory implements Factory<AnalyticsUserPropertyChangedListener> {
    private final NauticalModule nauticalModule;
    /**
     * Yields the ActionListener passed to the module as its settings argument; analyticsProvider
     * and consentProvider likewise yield an AuthSessionImpl and a UserIdProvider.
     */
    private final Provider<ActionListener> settingsProvider;
    private final Provider<AuthSessionImpl> analyticsProvider;
    private final Provider<KotlinNauticalPreferences> preferencesProvider;
    private final Provider<UserIdProvider> consentProvider;
    private final Provider<RevCatUseCase> revCatUseCaseProvider;

    /**
     * Stores its arguments without null checks, so a null provider fails only later, when get()
     * dereferences it.
     */
    public AnalyticsUserPropertyChangedListener_Factory(NauticalModule nauticalModule, Provider<ActionListener> settingsProvider, Provider<AuthSessionImpl> analyticsProvider, Provider<KotlinNauticalPreferences> preferencesProvider, Provider<UserIdProvider> consentProvider, Provider<RevCatUseCase> revCatUseCaseProvider) {
        this.nauticalModule = nauticalModule;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
        this.preferencesProvider = preferencesProvider;
        this.consentProvider = consentProvider;
        this.revCatUseCaseProvider = revCatUseCaseProvider;
    }

    @Override
    public AnalyticsUserPropertyChangedListener get() {
        // Java evaluates arguments left to right, so the five providers are queried in this order
        // on every call. If one throws, the later providers and the module method are never
        // reached.
        return proxyProvideAnalyticsUserPropertyChangedListener(nauticalModule, settingsProvider.get(), analyticsProvider.get(), preferencesProvider.get(), consentProvider.get(), revCatUseCaseProvider.get());
    }

    public static AnalyticsUserPropertyChangedListener_Factory create(NauticalModule nauticalModule, Provider<ActionListener> settingsProvider, Provider<AuthSessionImpl> analyticsProvider, Provider<KotlinNauticalPreferences> preferencesProvider, Provider<UserIdProvider> consentProvider, Provider<RevCatUseCase> revCatUseCaseProvider) {
        return new AnalyticsUserPropertyChangedListener_Factory(nauticalModule, settingsProvider, analyticsProvider, preferencesProvider, consentProvider, revCatUseCaseProvider);
    }

    /**
     * Nothing is cached here. Each call invokes the module method and passes its result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static AnalyticsUserPropertyChangedListener proxyProvideAnalyticsUserPropertyChangedListener(NauticalModule instance, ActionListener settings, AuthSessionImpl analytics, KotlinNauticalPreferences preferences, UserIdProvider consent, RevCatUseCase revCatUseCase) {
        return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsUserPropertyChangedListener(settings, analytics, preferences, consent, revCatUseCase));
    }
}
