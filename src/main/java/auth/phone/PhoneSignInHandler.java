/*
 * Completes a phone sign-in and reports loading, success or failure through the result of the
 * FirebaseUI base view model. signInWithPhone checks the provider response, sets a loading result
 * and passes the credential to AuthManager.signInOrLink. The task's listeners then call
 * onAuthSuccess or onAuthFailure.
 */
package auth.phone;

import android.app.Application;

import androidx.annotation.NonNull;

import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.viewmodel.SignInViewModelBase;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.PhoneAuthCredential;

import authops.AuthManager;
import authstate.AuthErrors;

public class PhoneSignInHandler extends SignInViewModelBase {
	/**
	 * @param application The application context that this ViewModel is attached to.
	 */
	public PhoneSignInHandler(Application application) {
		super(application);
	}

	private void onAuthSuccess(IdpResponse response, AuthResult result) {
		handleSuccess(response, result);
	}

	/**
	 * An account collision is sent to the merge flow with the exception's updated credential, not
	 * reported as a plain error.
	 */
	private void onAuthFailure(Exception e) {
		if (e instanceof FirebaseAuthUserCollisionException) {
			handleMergeFailure(((FirebaseAuthUserCollisionException) e).getUpdatedCredential());
		} else {
			setResult(AuthErrors.forFailure(e));
		}
	}

	public void signInWithPhone(@NonNull PhoneAuthCredential credential, @NonNull IdpResponse response) {
		// Checked before the provider type, so a failed response of any type becomes an error
		// result instead of an exception.
		if (!response.isSuccessful()) {
			setResult(AuthErrors.forFailure(response.getError()));
			return;
		}

		// A successful response from another provider is a caller mistake here, so it throws
		// instead of setting a result.
		if (!response.getProviderType().equals("phone")) {
			throw new IllegalStateException("This handler cannot be used without a phone response.");
		}

		// Set before the asynchronous call, so observers see loading until one of the listeners
		// sets the final result.
		setResult(AuthErrors.forLoading());

		AuthManager.getInstance()
				   .signInOrLink(getAuth(), getArguments(), credential)
				   .addOnSuccessListener(result -> this.onAuthSuccess(response, result))
				   .addOnFailureListener(e -> this.onAuthFailure(e));

	}


}
