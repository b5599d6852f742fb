// Stand-in for Firebase Auth (com.google.firebase.auth): AdditionalUserInfo.
package com.google.firebase.auth;

public interface AdditionalUserInfo {
    boolean isNewUser();
    String getProviderId();
}
