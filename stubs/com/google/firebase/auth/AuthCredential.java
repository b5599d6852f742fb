// Stand-in for Firebase Auth (com.google.firebase.auth): AuthCredential, holding a provider id and a token.
package com.google.firebase.auth;

public class AuthCredential {
    final String provider, token;

    AuthCredential(String provider, String token) { this.provider = provider; this.token = token; }

    public String getProvider() { return provider; }

    public String getSignInMethod() { return provider; }
}
