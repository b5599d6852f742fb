/*
 * Creates LegalInfoViewModel instances from an auth session and an email provider, either through
 * the Factory interface with stored Providers or directly through newInstance.
 */
package app.legalinfo;

import app.auth.AuthSessionImpl;
import app.email.EmailProvider;

import dagger.internal.Factory;
import legalinfo.LegalInfoViewModel;

import javax.inject.Provider;

public final class LegalInfoPresenterFactory implements Factory {

    private final Provider<AuthSessionImpl> configProvider;

    private final Provider<EmailProvider> emailProvider;

    public LegalInfoPresenterFactory(Provider<AuthSessionImpl> configProvider, Provider<EmailProvider> emailProvider) {
        this.configProvider = configProvider;
        this.emailProvider = emailProvider;
    }

    @Override
    public LegalInfoViewModel get() {
        // Both providers are queried on every get call, so each call builds a new view model.
        return newInstance(configProvider.get(), emailProvider.get());
    }

    public static LegalInfoPresenterFactory create(Provider<AuthSessionImpl> configProvider, Provider<EmailProvider> emailProvider) {
        return new LegalInfoPresenterFactory(configProvider, emailProvider);
    }

    /**
     * Plain constructor call that needs no Provider.
     */
    public static LegalInfoViewModel newInstance(AuthSessionImpl configProvider, EmailProvider emailProvider) {
        return new LegalInfoViewModel(configProvider, emailProvider);
    }
}
