/*
 * Checks synchronously for a signed-in FirebaseAuth user and reports it through onSuccess, or
 * calls onError with no argument when there is none.
 */
package app.firebase;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.auth.LoginCallback;

public class AuthUserChecker {
	
	public void fetchCurrentUser(LoginCallback callback)  {
		FirebaseAuth auth = FirebaseAuth.getInstance();
		FirebaseUser user = auth.getCurrentUser();
		if (user != null) {
			callback.onSuccess(user);
		} else {
			callback.onError();
		}
	}
}
