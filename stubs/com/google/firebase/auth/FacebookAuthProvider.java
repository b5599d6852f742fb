// Stand-in for Firebase Auth (com.google.firebase.auth): FacebookAuthProvider.
package com.google.firebase.auth;

public class FacebookAuthProvider {
    public static final String PROVIDER_ID = "facebook.com";
}
