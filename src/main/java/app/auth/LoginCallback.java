/*
 * Result of fetching the current user: the Firebase user on success, or an error signal that
 * carries no details.
 */
package app.auth;

import com.google.firebase.auth.FirebaseUser;

public interface LoginCallback {
    void onSuccess(FirebaseUser user);
    void onError();
}
