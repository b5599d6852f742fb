/*
 * Drives Firebase email sign-in, Google sign-in, account creation and password reset, wrapping
 * each request in an RxJava Completable whose emitter becomes the shared callback field. Sign-in
 * results go through handleResult. On success it records analytics and hands the callback to the
 * session controller's synchronize. On failure it reports through the callback, and for
 * invalid-credential or collision errors it first looks up which provider the email is registered
 * with. Google sign-in takes two steps: startLogin only launches the Google picker activity, and
 * signInWithGoogle then exchanges the returned account with Firebase. The callback field is
 * replaced on every subscription, so a pending task reports to whichever callback was set last.
 */
package app.login.flow

import android.app.Activity
import app.auth.AuthSessionImpl
import logging.Logger
import app.profile.ProfileService
import app.profile.UpdateMemberDetails
import app.res.StringResources
import app.ui.action.AnalyticsEvent
import app.ui.action.AnalyticsTracker
import app.ui.action.AuthMethod
import app.ui.action.HarbourServicesAdapter
import com.core.nautical.login.screen.flow.login.LoginActionCancelled
import com.core.nautical.login.screen.flow.login.LoginEvent
import com.core.nautical.login.screen.flow.login.LoginExceptionWrongProvider
import com.core.nautical.login.screen.flow.login.LoginProcessException
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.SignInMethodQueryResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Controls the interface and interaction with Firebase authentication
 */
class FirebaseLoginController(
    private val loginStateController: AuthSessionImpl,
    private val analytics: AnalyticsTracker,
    private val profileUseCase: ProfileService,
) {

    companion object {
        /**
         * Request code sent with the Google sign-in intent, so that the activity result it returns
         * can be matched to this request.
         */
        private const val GOOGLE_SIGN_IN_REQUEST_CODE = 12345
    }

    /**
     * Assigned when one of the Completables is subscribed; every Firebase listener reports through
     * whatever value this holds at the time it fires.
     */
    private var callback: LoginCallbackAdapter? = null

    /**
     * Writes to both the local logger and the Crashlytics log, and is also used here for success
     * and cancellation notes.
     */
    private fun logError(message: String) {
        Logger.e(javaClass.simpleName, message)
        FirebaseCrashlytics.getInstance()
            .log(message)
    }

    /**
     * Runs its body on each subscription. The Google event only starts the picker activity, so the
     * emitter is not finished here. Any other event signs in with email and password when both are
     * given.
     */
    fun startLogin(
        activity: Activity,
        event: LoginEvent,
        email: String? = null,
        password: String? = null,
    ): io.reactivex.Completable =
        io.reactivex.Completable.create { emitter ->
            callback = createCallback(emitter)
            when (event) {
                LoginEvent.LoginWithGoogle -> {
                    // The ID token request is needed because signInWithGoogle builds the Firebase
                    // credential from account.idToken. The email request gives account.email for
                    // the provider lookup after a failure.
                    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(activity.resources.getString(StringResources.default_web_client_id))
                        .requestEmail()
                        .build()
                    val client = GoogleSignIn.getClient(activity, gso)
                    startGoogleSignIn(activity, client)
                }
                else -> {
                    val auth = FirebaseAuth.getInstance()
                    if (email != null && password != null) {
                        auth.signInWithEmailAndPassword(email, password)
                            .addOnCompleteListener(activity) {
                                handleResult(it, email, event)
                            }
                    }
                }
            }
        }

    /**
     * Passes no credentials, so for any event other than Google no sign-in request is made.
     */
    fun createFlowWithDefaults(activity: Activity, event: LoginEvent) = startLogin(activity, event)

    /**
     * The Google event is passed on, so a later provider lookup checks the registered method
     * against Google.
     */
    fun signInWithGoogle(activity: Activity, account: GoogleSignInAccount) {
        val credential = GoogleAuthProvider.getCredential(account.idToken, null)
        val auth = FirebaseAuth.getInstance()
        auth.signInWithCredential(credential)
            .addOnCompleteListener(activity) {
                handleResult(it, account.email, LoginEvent.LoginWithGoogle)
            }
    }

    /**
     * Success is reported as onLoginFailure(null), which LoginEmitterCallback turns into
     * onComplete; a failure sends the task's exception to onError.
     */
    fun requestPasswordReset(activity: Activity, email: String): io.reactivex.Completable =
        io.reactivex.Completable.create { emitter ->
            callback = createCallback(emitter)
            val auth = FirebaseAuth.getInstance()
            auth.sendPasswordResetEmail(email)
                .addOnCompleteListener(activity) {
                    if (it.isSuccessful) {
                        callback?.onLoginFailure(
                            null,
                        )
                    } else {
                        callback?.onLoginFailure(it.exception)
                    }
                }
        }

    /**
     * handleResult is called without an action. If an email collision occurs, isProviderMatching
     * therefore gets null: for a "password" or "google.com" account it returns false, which
     * produces LoginExceptionWrongProvider.
     */
    fun createAccount(
        activity: Activity,
        email: String,
        password: String,
        firstName: String,
        lastName: String,
    ): io.reactivex.Completable =
        io.reactivex.Completable.create { emitter ->
            callback = createCallback(emitter)
            val auth = FirebaseAuth.getInstance()
            auth.createUserWithEmailAndPassword(email, password)
                .addOnCompleteListener(activity) {
                    if (it.isSuccessful) {
                        val memberDetails = UpdateMemberDetails(
                            givenName = firstName,
                            familyName = lastName,
                            displayName = "$firstName $lastName",
                        )
                        // The profile save runs on IO in its own scope and is not awaited; the
                        // Completable's outcome does not depend on it. collect() is what makes the
                        // flow run.
                        CoroutineScope(Dispatchers.IO).launch { profileUseCase.saveProfileDetails(memberDetails).collect() }
                    }
                    // Runs whether or not account creation succeeded, so failures are reported the
                    // same way as for sign-in.
                    handleResult(it, email)
                }
        }

    private fun startGoogleSignIn(activity: Activity, client: GoogleSignInClient) {
        activity.startActivityForResult(client.signInIntent, GOOGLE_SIGN_IN_REQUEST_CODE)
    }

    private fun handleResult(it: Task<AuthResult>, email: String?, action: LoginEvent? = null) {
        if (it.isSuccessful) {
            logError("Successful Firebase login with no need for email verification")
            // A new user gets the sign-up event here and then the login event below, so a first
            // sign-in records two events.
            val user = it.result.additionalUserInfo
            if (user != null && user.isNewUser) {
                trackCredentialLogin(it)
            }
            trackPasswordLogin(it)
            // From here the Completable only finishes when the session controller calls back into
            // this listener.
            callback?.let { loginStateController.synchronize(it) }
        } else if (it.isCanceled) {
            logError("User Cancelled Firebase login request")
            callback?.onLoginFailure(
                LoginActionCancelled(),
            )
        } else if (it.exception is FirebaseAuthInvalidCredentialsException || it.exception is FirebaseAuthUserCollisionException) {
            if (email != null) {
                val auth = FirebaseAuth.getInstance()
                auth.fetchSignInMethodsForEmail(email)
                    .addOnCompleteListener { taskProviders ->
                        onProviderLookupComplete(action, it, taskProviders)
                    }
            }
        } else {
            // Uses "None" when the exception carries no message.
            logError("Other unhandled error, code: ${it.exception?.message ?: "None"}")
            callback?.onLoginFailure(
                LoginProcessException(
                    "Unknown error occurred",
                    it.exception,
                ),
            )
        }
    }

    private fun trackPasswordLogin(userTask: Task<AuthResult>) {
        // This repeats the success check made by handleResult, so the method can also be called
        // with a task that has not succeeded.
        if (userTask.isSuccessful) {
            analytics.track(
                AnalyticsEvent.ButtonClick(
                    HarbourServicesAdapter.LOGIN,
                    "account_login",
                    "callback",
                ),
            )
        }
    }

    private fun trackCredentialLogin(userTask: Task<AuthResult>) {
        if (userTask.isSuccessful) {
            analytics.track(AnalyticsEvent.ButtonClick(AuthMethod.SIGN_UP, "account_login", "callback"))
        }
    }

    private fun onProviderLookupComplete(
        action: LoginEvent?,
        task: Task<AuthResult>,
        taskProviders: Task<SignInMethodQueryResult>,
    ) {
        // Only the first registered method is checked. A failed lookup, or one that returns no
        // methods, gives null and leads to the generic error.
        val provider = if (taskProviders.isSuccessful) taskProviders.result?.signInMethods?.firstOrNull() else null
        // Example: an email registered with "google.com" and a sign-in attempted with
        // LoginWithEmail gives LoginExceptionWrongProvider("google.com"). A matching provider
        // gives the generic error, which wraps the original task's exception.
        if (provider != null && !isProviderMatching(provider, action)) {
            callback?.onLoginFailure(
                LoginExceptionWrongProvider(provider),
            )
        } else {
            callback?.onLoginFailure(
                LoginProcessException(
                    "Unknown error occurred",
                    task.exception,
                ),
            )
        }
    }

    // Providers other than password and Google are always accepted
    private fun isProviderMatching(provider: String, action: LoginEvent?): Boolean {
        // A "password" account matches only the email event, so a null action is rejected.
        if (provider == "password") {
            return action == LoginEvent.LoginWithEmail
        }
        // Example: "google.com" with LoginWithEmail returns false; "google.com" with
        // LoginWithGoogle returns true.
        return provider != "google.com" || action == LoginEvent.LoginWithGoogle
    }

    private fun createCallback(
        emitter: io.reactivex.CompletableEmitter,
    ): LoginEmitterCallback = LoginEmitterCallback(emitter)

    /**
     * Turns a null throwable into completion and any other throwable into an error. Nothing is
     * emitted once the subscriber has disposed.
     */
    private class LoginEmitterCallback(
        private val emitter: io.reactivex.CompletableEmitter,
    ) : LoginCallbackAdapter() {
        override fun onLoginFailure(throwable: Throwable?) {
            if (!emitter.isDisposed()) {
                // For a null throwable, the elvis expression returns after calling onComplete, so
                // onError is never reached.
                emitter.onError(throwable ?: return emitter.onComplete())
            }
        }
    }
}
