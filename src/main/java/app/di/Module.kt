/*
 * Supplies the view models and use cases of the login flow, with each method building one object
 * from the dependencies passed in. The ConsentUseCase built by provideCoreRepository, from the
 * preferences and two consent detail use cases, feeds the splash, login, consent and terms-of-use
 * view models. AuthSessionImpl feeds the splash and login view models, the consent view model and
 * the login controller. Some parts take no injected input: the splash view model gets a new
 * EnsureFirebaseAccountUseCase on each call, and the onboarding and sign-up view models read
 * resources from the application's static appContext.
 */
package app.di

import app.auth.AuthSessionImpl
import app.identity.CustomerUserIdReporter
import app.injection.ConsentViewModel
import app.injection.OnboardingViewModel
import app.injection.onboardingSlides
import app.login.flow.FirebaseLoginController
import app.login.flow.LoginViewModel
import app.profile.ProfileService
import app.ui.action.AnalyticsTracker
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.forcedupdate.ForcedUpdateUseCase
import com.core.nautical.login.screen.flow.login.LoginWithEmailViewModel
import com.core.nautical.login.screen.flow.login.ResetPasswordViewModel
import com.core.nautical.login.screen.flow.login.SignUpViewModel
import com.core.nautical.login.screen.flow.login.VerifyEmailViewModel
import com.core.nautical.login.screen.flow.login.createSignUpResources
import com.core.nautical.login.screen.flow.splash.SplashActivityViewModel
import com.core.nautical.login.usecase.EnsureFirebaseAccountUseCase
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.revenuecat.RevCatUseCase
import com.core.nautical.userdata.usecase.SyncAnalyticsIDUseCase
import consent.ConsentUseCase
import login.LoginStartViewModel
import consent.SyncConsentDetailsUseCase
import consent.TermsOfUseViewModel
import consent.UpdateConsentDetailsUseCase

/** The login module: what splash, onboarding, consent and the login flow are built from. */
class Module {
    /**
     * Builds the ConsentUseCase that the splash, login, consent and terms-of-use providers take as
     * input.
     */
    fun provideCoreRepository(preferences: KotlinNauticalPreferences, consentStore: SyncConsentDetailsUseCase, consentViewModel: UpdateConsentDetailsUseCase) =
        ConsentUseCase(preferences, consentStore, consentViewModel)

    fun provideSplashActivityViewModel(authSession: AuthSessionImpl, consentUseCase: ConsentUseCase, syncAnalyticsIDUseCase: SyncAnalyticsIDUseCase,
                                       userIdReporter: CustomerUserIdReporter, forcedUpdateUseCase: ForcedUpdateUseCase, revCatUseCase: RevCatUseCase) =
        SplashActivityViewModel(authSession, consentUseCase, syncAnalyticsIDUseCase, EnsureFirebaseAccountUseCase(), forcedUpdateUseCase, userIdReporter, revCatUseCase)

    fun provideUseCase(authSession: AuthSessionImpl, consentUseCase: ConsentUseCase) = LoginViewModel(authSession, consentUseCase)

    fun provideProfileUseCase(consentUseCase: ConsentUseCase, authSession: AuthSessionImpl) = ConsentViewModel(consentUseCase, authSession)

    fun provideSession(consentUseCase: ConsentUseCase) = TermsOfUseViewModel(consentUseCase)

    fun provideRevCatViewModel(analytics: AnalyticsTracker, rcuc: RevCatUseCase, preferences: KotlinNauticalPreferences) =
        OnboardingViewModel(analytics, preferences, rcuc, NauticalCoreApplication.appContext.onboardingSlides())

    fun provideLoginWithEmailViewModel(analytics: AnalyticsTracker) = LoginWithEmailViewModel(analytics)

    fun provideResetPasswordViewModel(analytics: AnalyticsTracker) = ResetPasswordViewModel(analytics)

    /**
     * SignUpViewModel is built from appContext's sign-up resources alone; the analytics argument
     * is accepted but not handed to it.
     */
    fun provideSignUpViewModel(analytics: AnalyticsTracker) = SignUpViewModel(NauticalCoreApplication.appContext.createSignUpResources())

    fun provideSyncUseCase(analytics: AnalyticsTracker) = LoginStartViewModel(analytics)

    fun provideLoginNavigation() = VerifyEmailViewModel()

    fun provideStartup(authSession: AuthSessionImpl, analytics: AnalyticsTracker, profileService: ProfileService) =
        FirebaseLoginController(authSession, analytics, profileService)
}
