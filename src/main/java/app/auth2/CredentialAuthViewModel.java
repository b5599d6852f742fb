/*
 * Exposes a FirebaseUI sign-in flow as results pushed through setResult: a loading state, then a
 * User on success or a failure wrapping the exception. It has two entry points. checkEmail looks
 * up the provider for a typed email. requestCredentials asks the observer to launch the hint
 * picker, whose outcome must come back through onCredentialResult. Both paths call
 * ProviderLookup.lookupProvider and hand the task to a private handler that turns it into the
 * final result.
 */
package app.auth2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.firebase.ui.auth.data.model.PendingIntentRequiredException;
import com.firebase.ui.auth.data.model.User;
import com.firebase.ui.auth.viewmodel.AuthViewModelBase;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.tasks.Task;

import app.authstate.AuthErrors;

import app.providers.ProviderLookup;

import app.credentials.CredentialClients;

public class CredentialAuthViewModel extends AuthViewModelBase<User> {
    /**
     * Request code that ties the hint intent from requestCredentials to the check in
     * onCredentialResult.
     */
    private static final int RC_CREDENTIALS_READ = 101;

    public CredentialAuthViewModel(Application application) {
        super(application);
    }

    public void requestCredentials() {
        // Sends the hint intent as a failure carrying PendingIntentRequiredException, so the
        // observer must start it with code 101 and forward the activity result to
        // onCredentialResult.
        setResult(AuthErrors.failure(new PendingIntentRequiredException(
                CredentialClients.forContext(getApplication()).createHintIntent(new HintRequest.Builder().setEmailAddressIdentifierSupported(true).build()),
                RC_CREDENTIALS_READ)
        ));
    }

    public void checkEmail(String email) {
        setResult(AuthErrors.loading());
        // Loading is published first, and the listener later replaces it with success or failure.
        ProviderLookup.lookupProvider(getAuth(), getArguments(), email)
                .addOnCompleteListener(task -> CredentialAuthViewModel.this.handleEmailResult(email, task));
    }

    public void onCredentialResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and non-OK results, such as a cancelled picker, return without
        // changing the current result.
        if (requestCode != RC_CREDENTIALS_READ || resultCode != Activity.RESULT_OK) {
            return;
        }

        setResult(AuthErrors.loading());

        // Requires data to carry a Credential under this key; its id is used as the email for the
        // lookup.
        Credential creds = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
        String email = creds.getId();
        ProviderLookup.lookupProvider(getAuth(), getArguments(), email)
                .addOnCompleteListener(task -> CredentialAuthViewModel.this.handleCredentialResult(email, creds, task));
    }

    /**
     * The task's result string becomes the first argument of User.Builder, with the email as the
     * second.
     */
    private void handleEmailResult(String email, Task<String> emailTask) {
        if (emailTask.isSuccessful()) {
            User user = new User.Builder(emailTask.getResult(), email).build();
            setResult(AuthErrors.success(user));
        } else {
            setResult(AuthErrors.failure(emailTask.getException()));
        }
    }

    /**
     * Same as handleEmailResult, but also copies the credential's display name and profile picture
     * onto the User.
     */
    private void handleCredentialResult(String email, Credential creds, Task<String> emailTask) {
        if (emailTask.isSuccessful()) {
            User user = new User.Builder(emailTask.getResult(), email)
                    .setName(creds.getName())
                    .setPhotoUri(creds.getProfilePictureUri())
                    .build();
            setResult(AuthErrors.success(user));
        } else {
            setResult(AuthErrors.failure(emailTask.getException()));
        }
    }
}
