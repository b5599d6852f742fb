// Stand-in for Firebase Auth (com.google.firebase.auth): AuthResult and its AdditionalUserInfo.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
    AdditionalUserInfo getAdditionalUserInfo();
}
