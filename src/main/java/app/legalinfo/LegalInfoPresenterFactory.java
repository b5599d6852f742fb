package app.legalinfo;

import app.auth.AuthSessionImpl;
import app.email.EmailProvider;

import fl.c_2;

import om.a_2;

/**
 * Builds a LegalInfoViewModel from an AuthSessionImpl and an EmailProvider.
 */
public final class LegalInfoPresenterFactory implements c_2 {

    private final a_2<AuthSessionImpl> configProvider;

    private final a_2<EmailProvider> emailProvider;

    public LegalInfoPresenterFactory(a_2<AuthSessionImpl> configProvider, a_2<EmailProvider> emailProvider) {
        this.configProvider = configProvider;
        this.emailProvider = emailProvider;
    }

    /**
     * Creates a new view model on every call, from whatever the two held fields return at that
     * moment.
     */
    @Override
    public LegalInfoViewModel get() {
        return newInstance(configProvider.get(), emailProvider.get());
    }

    public static LegalInfoPresenterFactory create(a_2<AuthSessionImpl> configProvider, a_2<EmailProvider> emailProvider) {
        return new LegalInfoPresenterFactory(configProvider, emailProvider);
    }

    /**
     * Builds the view model directly, without going through the held fields.
     */
    public static LegalInfoViewModel newInstance(AuthSessionImpl configProvider, EmailProvider emailProvider) {
        return new LegalInfoViewModel(configProvider, emailProvider);
    }
}
