package app.di.providers;

import app.auth.AuthSessionImpl;
import app.ui.action.ActionListener;
import app.user.UserIdProvider;
import com.core.nautical.analytics.AnalyticsUserPropertyChangedListener;
import com.core.nautical.mvp.di.NauticalModule;
import com.core.nautical.preferences.KotlinNauticalPreferences;
import com.core.nautical.revenuecat.RevCatUseCase;
import fl.b_2;
import fl.c_2;
import om.a_2;

/**
 * Wire by the type parameters: settingsProvider carries an ActionListener, analyticsProvider an
 * AuthSessionImpl and consentProvider a UserIdProvider.
 */
public final class AnalyticsUserPropertyChangedListener_Factory implements c_2<AnalyticsUserPropertyChangedListener> {
    private final NauticalModule nauticalModule;
    private final a_2<ActionListener> settingsProvider;
    private final a_2<AuthSessionImpl> analyticsProvider;
    private final a_2<KotlinNauticalPreferences> preferencesProvider;
    private final a_2<UserIdProvider> consentProvider;
    private final a_2<RevCatUseCase> revCatUseCaseProvider;

    public AnalyticsUserPropertyChangedListener_Factory(NauticalModule nauticalModule, a_2<ActionListener> settingsProvider, a_2<AuthSessionImpl> analyticsProvider, a_2<KotlinNauticalPreferences> preferencesProvider, a_2<UserIdProvider> consentProvider, a_2<RevCatUseCase> revCatUseCaseProvider) {
        this.nauticalModule = nauticalModule;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
        this.preferencesProvider = preferencesProvider;
        this.consentProvider = consentProvider;
        this.revCatUseCaseProvider = revCatUseCaseProvider;
    }

    /**
     * Dependencies are fetched in the module method's parameter order: ActionListener,
     * AuthSessionImpl, KotlinNauticalPreferences, UserIdProvider, RevCatUseCase.
     */
    @Override
    public AnalyticsUserPropertyChangedListener get() {
        return proxyProvideAnalyticsUserPropertyChangedListener(nauticalModule, settingsProvider.get(), analyticsProvider.get(), preferencesProvider.get(), consentProvider.get(), revCatUseCaseProvider.get());
    }

    public static AnalyticsUserPropertyChangedListener_Factory create(NauticalModule nauticalModule, a_2<ActionListener> settingsProvider, a_2<AuthSessionImpl> analyticsProvider, a_2<KotlinNauticalPreferences> preferencesProvider, a_2<UserIdProvider> consentProvider, a_2<RevCatUseCase> revCatUseCaseProvider) {
        return new AnalyticsUserPropertyChangedListener_Factory(nauticalModule, settingsProvider, analyticsProvider, preferencesProvider, consentProvider, revCatUseCaseProvider);
    }

    /**
     * Nothing is cached here. Each call invokes the module method and passes its result through
     * b_2.b.
     */
    public static AnalyticsUserPropertyChangedListener proxyProvideAnalyticsUserPropertyChangedListener(NauticalModule instance, ActionListener settings, AuthSessionImpl analytics, KotlinNauticalPreferences preferences, UserIdProvider consent, RevCatUseCase revCatUseCase) {
        return b_2.b(instance.provideAnalyticsUserPropertyChangedListener(settings, analytics, preferences, consent, revCatUseCase));
    }
}
