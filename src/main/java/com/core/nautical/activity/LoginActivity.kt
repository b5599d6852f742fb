/*
 * Hosts the login navigation graph and turns login, sign-up and reset-password outcomes into
 * screen changes or dialogs. Dependencies are injected in onCreate before anything reads the view
 * model, and the binding is set there before any progress-overlay call. startLogin either opens
 * the email screen or runs a flow from FirebaseLoginController. That flow's success goes to
 * showProgress and its failure goes to onLoginError. Most outcomes end in renderState, which
 * passes a LoginState through viewModel.handleAction and maps the resulting LoginViewState to a
 * navigateTo target, a new login, or MapActivity.
 */
package com.core.nautical.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.login.screen.flow.login.LoginActionCancelled
import com.core.nautical.login.screen.flow.login.LoginEvent
import com.core.nautical.login.screen.flow.login.LoginExceptionWrongProvider
import com.core.nautical.login.screen.flow.login.LoginMustVerifyEmailException
import com.core.nautical.mvp.ViewModelFactory
import com.facebook.CallbackManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ui.binding.ActivityLoginBinding
import app.di.DaggerComponent
import app.di.Module
import javax.inject.Inject
import logging.Logger
import app.login.flow.FirebaseLoginController
import app.login.flow.LoginAction
import app.login.flow.LoginStartFragmentArgs
import app.login.flow.LoginViewModel
import app.login.flow.LoginViewModel.LoginViewState
import nautical.LoginNavigationGraphDirections
import nautical.R
import app.util.applyVisibility

/**
 * LoginActivity controls everything related to login/signup/reset password/verify email
 */
class LoginActivity : AppCompatActivity(), LoginActivityContract {
    /**
     * Assigned in onCreate. setProgressVisible and every contract callback that uses it must not
     * run before then.
     */
    private lateinit var binding: ActivityLoginBinding

    /**
     * Filled by the inject call in onCreate, and exposed through startupProvider below.
     */
    @Inject
    lateinit var loginProvider: javax.inject.Provider<DaggerComponent.Builder>

    override val startupProvider: javax.inject.Provider<DaggerComponent.Builder>
        get() = loginProvider


    /**
     * Receives every activity result whose request code is not RC_SIGN_IN.
     */
    private val callbackManager: CallbackManager = CallbackManager.Factory.create()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<LoginViewModel>
    /**
     * The viewModels delegate is lazy, so viewModelFactory is read on first access. That access
     * happens at the consent observer, after injection. Touching viewModel before inject would
     * throw an uninitialized lateinit exception.
     */
    private val viewModel: LoginViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var loginStartController: FirebaseLoginController
    /**
     * Holds at most one running login subscription. startLogin disposes the previous one before
     * replacing it, and onDestroy disposes whatever remains.
     */
    private var loginDisposable: io.reactivex.disposables.Disposable? = null

    /**
     * Inputs to renderState. renderState also accepts null, which is used after cancellations,
     * generic errors and reset-password success.
     */
    sealed class LoginState {
        object LoginSuccess : LoginState()
        data class LoginVerifyEmail(val loginType: LoginEvent, val email: String?) : LoginState()
        data class VerifyEmail(val email: String?) : LoginState()
        data class LoginStarted(val loginType: LoginEvent) : LoginState()
        data class SignUpStarted(val loginType: LoginAction) : LoginState()
        object Idle : LoginState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen is locked to portrait only when the isTablet resource is false. This is done
        // before super.onCreate and before the layout is inflated.
        if (!resources.getBoolean(R.bool.isTablet)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Injection must finish before the viewModel access below, because the factory it needs is
        // a lateinit field.
        super.onCreate(savedInstanceState)
        (application as NauticalCoreApplication).nauticalComponent
            .loginComponentBuilder()
            .module(Module())
            .build()
            .inject(this)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // The observer is bound to this activity's lifecycle. A true value leaves for the map, and
        // false is ignored.
        viewModel.consent.observe(this) { res ->
            if (res) navigateToMap()
        }


        // A null intent or a missing extra both give false.
        navigateToLoginStart(intent?.getBooleanExtra(
            IS_FROM_ONBOARDING, false
        ) ?: false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending login flow from calling back into a destroyed activity.
        loginDisposable?.dispose()
    }

    private fun getNavController(): NavController {
        // A missing fragment_container fragment raises IllegalStateException rather than returning
        // null.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment?
                ?: throw IllegalStateException("Cannot find navHostFragment in ${LoginActivity::class.java.simpleName}")

        return navHostFragment.navController
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Google sign-in result is handled here. Any other request code is forwarded to
        // the Facebook CallbackManager.
        if (requestCode == RC_SIGN_IN) {
            logEvent("Got Firebase Login resultCode: $resultCode")
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Google Sign In was successful, authenticate with Firebase
                val account = task.getResult(ApiException::class.java)
                loginStartController.signInWithGoogle(this, account)
            } catch (e: ApiException) {
                // Google sign-in failure is ignored
            }
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }


    /**
     * The overlay is shown while MapActivity starts. finish() then removes this activity, so Back
     * cannot return to login.
     */
    private fun navigateToMap() {
        setProgressVisible(true)
        startActivity(MapActivity.createIntent(this))
        finish()
    }

    private fun isFromOnboarding(): Boolean =
        intent?.getBooleanExtra(IS_FROM_ONBOARDING, false) ?: false

    private fun navigateToLoginStart(fromOnboarding: Boolean) {
        val navController = getNavController()
        val args = LoginStartFragmentArgs.Builder()
            .setFromOnboarding(fromOnboarding).build().toBundle()

        // Replaces the whole graph and passes fromOnboarding as arguments to its start
        // destination.
        navController.setGraph(
            R.navigation.login_navigation_graph,
            args
        )
    }

    private fun navigateTo(action: NavDirections) {
        val navController = getNavController()
        // The first navigate pops the entire graph inclusively and reopens it at its start
        // destination. The second navigate pushes the target. After it, the back stack holds only
        // the start screen below the target, whatever screens came before.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(navController.graph.id, true)
            .build()

        navController.navigate(R.id.login_navigation_graph, null, navOptions)

        navController.navigate(action)
    }

    private fun setProgressVisible(visible: Boolean) = binding.inProgressContainer.applyVisibility(visible)

    fun startLogin(loginEvent: LoginEvent) {
        when (loginEvent) {
            // Email login just opens its form. No controller flow starts until that screen reports
            // back.
            LoginEvent.LoginWithEmail -> navigateTo(
                LoginNavigationGraphDirections.actionGlobalLoginWithEmailFragment()
            )
            else -> {
                loginDisposable?.dispose()
                // The flow is built for the given event. Its outcome reaches this activity only
                // through the two subscribe callbacks below.
                val completable = loginStartController.createFlowWithDefaults(
                    this, loginEvent
                )
                // Completion calls showProgress, which hides the overlay and renders LoginSuccess.
                // An error goes to onLoginError with the same loginEvent, so the dialog text can
                // depend on the provider.
                loginDisposable = completable.subscribe({
                    showProgress()
                }) { throwable ->
                    onLoginError(loginEvent, throwable)
                }
            }
        }
    }

    private fun renderState(state: LoginState?) {
        // The LoginState, or null, is mapped by the view model. Only the view-state cases tested
        // below have an effect, and any other result changes nothing.
        val viewState = viewModel.handleAction(state)

        if (viewState == LoginViewState.Unauthenticated) {
            setProgressVisible(false)

            navigateTo(
                LoginNavigationGraphDirections.getLoginStartFragmentAction().setIsFromOnboarding(isFromOnboarding())
            )
        } else if (viewState is LoginViewState.Login) {
            // Only Google login turns the overlay on here. The flow's success or error callback
            // later turns it off.
            if (viewState.loginType == LoginEvent.LoginWithGoogle) {
                setProgressVisible(true)
            }

            // This finds the LoginEvent constant equal to viewState.loginType and starts a fresh
            // flow for it. That disposes any flow still running.
            startLogin(
                LoginEvent.values().first { it == viewState.loginType }
            )
        } else if (viewState is LoginViewState.Reauthenticate) {
            navigateTo(
                LoginNavigationGraphDirections.actionGlobalVerifyEmailFragment()
            )
        } else if (viewState is LoginViewState.Consenting) {
            navigateTo(
                LoginNavigationGraphDirections.actionGlobalSignUpFragment()
            )
        } else if (viewState is LoginViewState.Cancelled) {
            navigateTo(
                LoginNavigationGraphDirections.actionGlobalResetPasswordFragment()
            )
        } else if (viewState == LoginViewState.Authenticated) {
            navigateToMap()
        }
    }


    /**
     * The same text goes both to the app logger and to the Crashlytics log.
     */
    private fun logEvent(event: String) {
        Logger.log(LoginActivity::class.java.simpleName, event)
        FirebaseCrashlytics.getInstance().log(event)
    }

    /**
     * Both arguments are string resource ids. The OK button only dismisses the dialog.
     */
    private fun showDialog(message: Int, title: Int) {
        com.google.android.material.dialog.MaterialAlertDialogBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.dialog_ok) { _, _ -> }
            .create()
            .show()
    }

    companion object {
        /**
         * Intent extra key, written by createIntent and read by onCreate and isFromOnboarding.
         */
        private const val IS_FROM_ONBOARDING =
            "com.core.nautical.activity.IS_FROM_ONBOARDING"

        // Request code of the Google sign-in intent
        private const val RC_SIGN_IN = 12345

        /**
         * Only entry point that sets the onboarding flag. Callers that build their own Intent get
         * false.
         */
        fun createIntent(context: Context, isFromOnboarding: Boolean): Intent {
            return Intent(context, LoginActivity::class.java).apply {
                putExtra(IS_FROM_ONBOARDING, isFromOnboarding)
            }
        }
    }

    /**
     * Any true value consent then emits leads to the map through the observer registered in
     * onCreate.
     */
    override fun onBack() {
        viewModel.acceptConsent()
    }


    /**
     * Called on flow completion. It hides the overlay before rendering LoginSuccess, which can
     * navigate away.
     */
    override fun showProgress() {
        logEvent("Login success, move from Login screen")

        setProgressVisible(false)

        renderState(LoginState.LoginSuccess)
    }

    override fun onLoginSuccess() {
        logEvent("Sign up success, move from Login screen to Verify email screen")

        setProgressVisible(false)

        // currentUser is null when no Firebase user is signed in, so email may be null.
        renderState(
            LoginState.LoginVerifyEmail(
                LoginEvent.LoginWithEmail,
                FirebaseAuth.getInstance().currentUser?.email
            )
        )
    }

    /**
     * Shows the reset-password error dialog and leaves the current screen and state unchanged.
     */
    override fun onLoginCancelled() {
        logEvent("Reset password error, stay on Reset password screen")

        setProgressVisible(false)
        showDialog(
            R.string.reset_password_error_msg,
            R.string.reset_password_error_title
        )
    }

    override fun hideKeyboard() {
        logEvent("Reset password success, move from Reset password screen to Login Start screen")

        setProgressVisible(false)
        showDialog(
            R.string.reset_password_ok_text,
            R.string.reset_password_ok_title
        )

        // The dialog is shown first. renderState(null) may then navigate underneath it, depending
        // on the view model's mapping.
        renderState(null)
    }

    /**
     * Only shows the overlay and starts no flow. Another callback must hide it.
     */
    override fun onRetry() {
        setProgressVisible(true)
    }


    /**
     * Returns a Pair whose first value is the message resource and second is the title resource. A
     * null error falls to the generic pair.
     */
    private fun getErrorResourceIds(
        loginEvent: LoginEvent,
        error: Throwable?
    ): Pair<Int, Int> {
        return when (error) {
            is FirebaseAuthInvalidCredentialsException -> {
                val errorMessageResId = if (loginEvent == LoginEvent.SignUpWithEmail) {
                    R.string.login_by_email_error_msg
                } else {
                    R.string.login_by_email_error_msg
                }
                val errorTitleResId = if (loginEvent == LoginEvent.SignUpWithEmail) {
                    R.string.sign_up_error_title
                } else {
                    R.string.login_alert_login_error
                }
                Pair(errorMessageResId, errorTitleResId)
            }
            is FirebaseAuthUserCollisionException -> {
                Pair(R.string.signup_error_msg, R.string.signup_error_title)
            }
            is FirebaseAuthInvalidUserException -> {
                Pair(
                    R.string.login_account_exist_without_any_provider,
                    R.string.login_alert_login_error
                )
            }
            is LoginExceptionWrongProvider -> {
                // The conflicting provider id is read from the exception message. For example,
                // during LoginWithEmail a message equal to GoogleAuthProvider.PROVIDER_ID gives
                // email_login_error_google with login_alert_login_error. An unknown provider or
                // another login type gives the generic reminder text.
                val errorMessageResId = when (loginEvent) {
                    LoginEvent.LoginWithEmail -> when (error.message) {
                        FacebookAuthProvider.PROVIDER_ID -> R.string.email_login_error_facebook
                        GoogleAuthProvider.PROVIDER_ID -> R.string.email_login_error_google
                        else -> R.string.login_error_generic_with_reminder
                    }
                    LoginEvent.LoginWithGoogle -> when (error.message) {
                        FacebookAuthProvider.PROVIDER_ID -> R.string.google_login_error_facebook
                        EmailAuthProvider.PROVIDER_ID -> R.string.google_login_error_email
                        else -> R.string.login_error_generic_with_reminder
                    }
                    else -> R.string.login_error_generic_with_reminder
                }
                val errorTitleResId = R.string.login_alert_login_error
                Pair(errorMessageResId, errorTitleResId)
            }
            else -> {
                Pair(
                    R.string.login_error_generic_with_reminder,
                    R.string.login_alert_login_error
                )
            }
        }
    }

    /**
     * The checks run in order on e itself first. Only the final branch looks at e.cause, so a
     * Firebase exception passed directly, not wrapped, lands in the generic path.
     */
    override fun onLoginError(loginType: LoginEvent, e: Throwable) {
        setProgressVisible(false)

        if (e is LoginActionCancelled) {
            logEvent("User cancelled login action, user returned to login screen. Login type: $loginType")

            renderState(null)
        } else if (e is LoginMustVerifyEmailException) {
            logEvent("User must verify email. Login type: $loginType")

            // The verify-email state carries the email held by the exception and the original
            // login type.
            renderState(LoginState.LoginVerifyEmail(loginType, (e as LoginMustVerifyEmailException).email))
        } else if (e is LoginExceptionWrongProvider) {
            logEvent("User tried logging in with wrong provider. Login type: $loginType")

            val (message, title) =
                getErrorResourceIds(loginType, e)
            showDialog(message, title)
        } else {
            e.printStackTrace()
            // The mapping uses the cause, not e. For example, a wrapper whose cause is
            // FirebaseAuthUserCollisionException yields signup_error_msg with signup_error_title.
            // A null cause yields the generic pair.
            val (message, title) =
                getErrorResourceIds(loginType, e.cause)

            when (e.cause) {
                is FirebaseAuthInvalidCredentialsException -> {
                    logEvent("Error in log in flow, credentials are not valid ")

                    val crashlytics = FirebaseCrashlytics.getInstance()
                    crashlytics.recordException((e.cause as FirebaseAuthInvalidCredentialsException))

                    showDialog(message, title)
                }
                is FirebaseAuthUserCollisionException -> {
                    logEvent("Error in sign up flow, email already used: ${(e.cause as FirebaseAuthUserCollisionException).email}")

                    val crashlytics = FirebaseCrashlytics.getInstance()
                    crashlytics.recordException((e.cause as FirebaseAuthUserCollisionException))

                    showDialog(message, title)
                }
                is FirebaseAuthInvalidUserException -> {
                    logEvent("Error in log in flow, user does not exist in database")

                    val crashlytics = FirebaseCrashlytics.getInstance()
                    crashlytics.recordException((e.cause as FirebaseAuthInvalidUserException))

                    showDialog(message, title)
                }
                else -> {
                    // Only this branch resets navigation with renderState(null). It records the
                    // wrapper e rather than its cause.
                    logEvent("Error in login flow, user returned to login screen. Login type: $loginType")

                    val crashlytics = FirebaseCrashlytics.getInstance()
                    crashlytics.recordException(e)

                    renderState(null)

                    showDialog(message, title)
                }
            }
        }
    }

    /**
     * Pass-through for results reported by other parts of the flow.
     */
    override fun onLoginResult(current: LoginState) {
        renderState(current)
    }
}
