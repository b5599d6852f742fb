/*
 * Checks which sign-in providers are linked to a user by matching provider IDs in providerData.
 */
package auth.providers

import com.google.firebase.auth.FirebaseUser

fun FirebaseUser.hasFacebookProvider(): Boolean {
    return providerData.any { it.providerId == "facebook.com" }
}

fun FirebaseUser.hasGoogleProvider(): Boolean {
    return providerData.any { it.providerId == "google.com" }
}

/**
 * Other linked providers, such as phone, don't affect this result.
 */
fun FirebaseUser.isPasswordOnly(): Boolean {
    return hasPasswordProvider() && !hasFacebookProvider() && !hasGoogleProvider()
}

fun FirebaseUser.hasPasswordProvider(): Boolean {
    return providerData.any { it.providerId == "password" }
}
