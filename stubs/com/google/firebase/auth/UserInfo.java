// Stand-in for Firebase Auth (com.google.firebase.auth): UserInfo.
package com.google.firebase.auth;

public interface UserInfo {
    String getProviderId();
    String getUid();
    String getEmail();
}
