/*
 * Runs the account jobs against a stub server: Google and email sign-in, sign-up with email
 * verification, password reset, sign-out and account deletion. The sign-in tests start from
 * openLogin(). It marks terms and privacy as accepted, launches the splash, and builds
 * LoginActivity from the intent the splash routed to. The account tests start from openSettings(),
 * which walks a signed-in map from the side menu to the profile settings. Clicks and typing idle
 * the main looper, so each step's result is in place before the next. Success is judged by the
 * next started activity and by FirebaseAuth's current user, and each test ends by stopping the
 * server and signing out.
 */
package com.core.nautical.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.core.nautical.R
import com.core.nautical.activity.LoginActivity
import com.core.nautical.activity.MapActivity
import com.core.nautical.login.screen.flow.login.LoginStartFragment
import com.core.nautical.login.screen.flow.login.ResetPasswordFragment
import com.core.nautical.login.screen.flow.login.VerifyEmailFragment
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.profile.ProfileFragment
import com.core.nautical.profile.ProfileSettingsFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import testsupport.AppRun

/** The sign-in jobs, each from the splash's route to the login screen (consent given, signed out). */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private var server: StubServer? = null
    /**
     * A getter, so each use calls FirebaseAuth.getInstance() instead of holding one instance in a
     * field.
     */
    private val auth get() = FirebaseAuth.getInstance()

    @Before fun start() { server = AppRun.startServer() }
    @After fun stop() { server?.stop(); auth.signOut() }

    private fun openLogin(): LoginActivity {
        AppRun.resetPlayServicesCaches()
        val prefs = KotlinNauticalPreferences(RuntimeEnvironment.getApplication())
        // Acceptance times are non-zero here; a13 expects the terms time back at 0 after deletion.
        prefs.termsOfUseAcceptedAt = 1L
        prefs.privacyPolicyAcceptedAt = 1L
        val routed = AppRun.launchSplash()
        // The splash's routed intent must name LoginActivity, or the test stops here.
        assertEquals(LoginActivity::class.java.name, routed?.component?.className)
        // The activity is built from the routed intent, so it gets whatever extras the splash set.
        // setup() brings it up before the looper is idled.
        return AppRun.idle(Robolectric.buildActivity(LoginActivity::class.java, routed).setup())
    }

    /**
     * Both helpers idle the main looper after acting, so posted work such as validation and
     * navigation finishes before the caller checks.
     */
    private fun Activity.click(id: Int) { findViewById<View>(id).performClick(); idle() }
    private fun Activity.type(id: Int, text: String) { findViewById<EditText>(id).setText(text); idle() }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * The login screen shown is the nav host's primary navigation fragment.
     */
    private fun LoginActivity.screen(): Fragment? = (supportFragmentManager.findFragmentById(R.id.fragment_container)
        as NavHostFragment).childFragmentManager.primaryNavigationFragment
    /**
     * The latest dialog must be an AppCompat AlertDialog, and its message is read through the
     * framework's message id.
     */
    private fun dialogMessage() = (ShadowDialog.getLatestDialog() as AlertDialog)
        .findViewById<TextView>(android.R.id.message)!!.text.toString()
    /**
     * Peeks rather than pops, so the started intent stays queued and a later check can still see
     * it.
     */
    private fun opensMap(a: Activity) = AppRun.waitUntil {
        shadowOf(a).peekNextStartedActivity()?.component?.className == MapActivity::class.java.name
    }

    @Test fun a7SignInWithGoogle() {
        val login = openLogin()
        login.click(R.id.clGoogleLoginButton)
        // The Google button must have started an activity for result; it is answered below with a
        // signed-in account.
        val request = shadowOf(login).nextStartedActivityForResult
        assertEquals(12345, request.requestCode)
        // The Google account picker answers with an account whose ID token carries the email.
        val claims = Base64.encodeToString("""{"sub":"g-41","email":"gull@example.com"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        val account = GoogleSignInAccount.zaa("g-41", "h.$claims.s", "gull@example.com", "Gull", "Gull", "Sea", null, 4102444800L, "g-41", setOf(Scope("email")))
        // The account is returned under the googleSignInAccount extra, inside a RESULT_OK intent
        // for the same request.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        assertTrue(opensMap(login))
        assertEquals("gull@example.com", auth.currentUser?.email)
        // The user must be linked to the google.com provider, not only carry the email.
        assertTrue(auth.currentUser!!.providerData.any { it.providerId == "google.com" })
    }

    @Test fun a8SignInWithEmailWrongPasswordThenRight() {
        // A verified account: a password user who hasn't verified is sent to verify the email instead.
        auth.createUserWithEmailAndPassword("tern@example.com", "rightpass1")
        // Signing out afterwards leaves the login screen to sign in from scratch.
        auth.currentUser!!.sendEmailVerification(); auth.currentUser!!.reload(); auth.signOut()
        val login = openLogin()
        login.click(R.id.tvLoginWithEmail)
        login.type(R.id.email_address_field, "tern@example.com")
        login.type(R.id.password_field, "wrongpass1")
        login.click(R.id.button_log_in)
        // A wrong password shows the generic email-login error in a dialog.
        assertEquals(login.getString(R.string.login_by_email_error_msg), dialogMessage())
        // After the failed attempt, the current user is anonymous rather than the password
        // account.
        assertTrue(auth.currentUser!!.isAnonymous)
        login.type(R.id.password_field, "rightpass1")
        login.click(R.id.button_log_in)
        assertTrue(opensMap(login))
        assertEquals("tern@example.com", auth.currentUser?.email)
    }

    @Test fun a9CreateAccountThenVerifyEmail() {
        val login = openLogin()
        login.click(R.id.clSignUpWithEmailContainer)
        val button = login.findViewById<View>(R.id.button_sign_up)
        login.type(R.id.email_address_field, "not-an-email")
        login.type(R.id.password_field, "longenough1")
        // Disabled for a malformed email, and again for a seven-character password with a valid
        // email. It enables only with a valid email, an 11-character password and both names.
        assertFalse(button.isEnabled)
        login.type(R.id.email_address_field, "puffin@example.com")
        login.type(R.id.password_field, "short12")
        assertFalse(button.isEnabled)
        login.type(R.id.password_field, "longenough1")
        login.type(R.id.first_name_field, "Puff")
        login.type(R.id.last_name_field, "In")
        assertTrue(button.isEnabled)
        login.click(R.id.button_sign_up)
        assertTrue(AppRun.waitUntil { login.screen() is VerifyEmailFragment })
        assertEquals("puffin@example.com", auth.currentUser?.email)
        var profile = "" // the names typed at sign-up, stored under the account
        assertTrue("the names stored", AppRun.waitUntil {
            // A new single-value listener is attached on each poll. Its callback sets profile
            // later, so a following poll sees the stored value.
            FirebaseDatabase.getInstance().getReference("users/${auth.currentUser!!.uid}/userData/profile").addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(d: DataSnapshot) { profile = d.value.toString() }
                override fun onCancelled(e: DatabaseError) = Unit
            })
            "givenName=Puff" in profile
        })
        assertTrue(profile, "givenName=Puff" in profile && "familyName=In" in profile && "displayName=Puff In" in profile)
        login.click(R.id.btnDone)
        assertTrue(opensMap(login))
        // Reload refreshes the user, so isEmailVerified reflects the state after the verify
        // screen's done button.
        auth.currentUser!!.reload()
        assertTrue(auth.currentUser!!.isEmailVerified)
    }

    @Test fun a10ResetPassword() {
        // The account exists before the screen opens, and signing out leaves the reset to run
        // signed out.
        auth.createUserWithEmailAndPassword("skua@example.com", "rightpass1"); auth.signOut()
        val login = openLogin()
        login.click(R.id.tvLoginWithEmail)
        login.click(R.id.button_forgotten_password)
        assertTrue(login.screen() is ResetPasswordFragment)
        login.type(R.id.email_address_field, "skua@example.com")
        login.click(R.id.button_reset_password)
        assertEquals(login.getString(R.string.reset_password_ok_text), dialogMessage())
        // After the confirmation dialog, the flow must return to the login start screen.
        assertTrue(AppRun.waitUntil { login.screen() is LoginStartFragment })
    }

    private fun shown(map: MapActivity): Fragment? = (map.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** Map's menu, the menu's profile row, then the profile's settings icon. */
    private fun openSettings(email: String): Pair<MapActivity, View> {
        // Marks get-started as done, as the map tests do, before the map opens.
        KotlinNauticalPreferences(RuntimeEnvironment.getApplication()).getGetStartedVersionPref().set(2)
        // The system installs the manifest's providers; Robolectric leaves that to the test.
        val map = AppRun.openMapSignedIn(email).get()
        map.click(R.id.main_menu_button)
        // Every step polls the nav host's primary fragment, because navigation commits
        // asynchronously.
        assertTrue("the side menu", AppRun.waitUntil { shown(map)?.view?.findViewById<View>(R.id.button_user_profile) != null })
        shown(map)!!.requireView().findViewById<View>(R.id.button_user_profile).performClick()
        assertTrue("the profile", AppRun.waitUntil { shown(map) is ProfileFragment && shown(map)!!.view != null })
        // The settings entry is fired through the toolbar menu's identifier action rather than a
        // view click.
        shown(map)!!.requireView().findViewById<Toolbar>(R.id.menu_header).menu.performIdentifierAction(R.id.profile_settings, 0)
        assertTrue("the profile settings", AppRun.waitUntil { shown(map) is ProfileSettingsFragment && shown(map)!!.view != null })
        // Returns the settings fragment's root view, which the tests click into.
        return map to shown(map)!!.requireView()
    }

    private fun opensLogin(a: Activity) = AppRun.waitUntil {
        shadowOf(a).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name
    }

    @Test fun a12SignOut() {
        auth.createUserWithEmailAndPassword("shag@example.com", "secret123")
        // The names are stored under the account before the map opens, so a signed-in profile
        // exists when sign-out runs.
        FirebaseDatabase.getInstance().getReference("users/${auth.currentUser!!.uid}/userData/profile").setValue(mapOf("givenName" to "Sula", "familyName" to "Shag"))
        val (map, settings) = openSettings("shag@example.com")
        // Preferences are built on the map activity's context and read after sign-out.
        val prefs = KotlinNauticalPreferences(map)
        settings.findViewById<View>(R.id.sign_out).performClick()
        assertTrue(opensLogin(map))
        assertNull(auth.currentUser)
        // The profile that the sign-in cached on the device is cleared.
        assertNull(prefs.familyNamePref.orNull())
    }

    @Test fun a13DeleteAccount() {
        val (map, settings) = openSettings("eider@example.com")
        val prefs = KotlinNauticalPreferences(map)
        settings.findViewById<View>(R.id.clDeleteAccount).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Deletion must lead back to the login activity with no current user.
        assertTrue(opensLogin(map))
        assertNull(auth.currentUser)
        // A password sign-in with the deleted account's email must not succeed.
        assertFalse(auth.signInWithEmailAndPassword("eider@example.com", "secret123").isSuccessful)
        // Deletion also resets the terms acceptance time to 0.
        assertEquals(0L, prefs.termsOfUseAcceptedAt)
    }
}
