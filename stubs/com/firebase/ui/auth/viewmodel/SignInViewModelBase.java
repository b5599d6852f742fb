// Stand-in for FirebaseUI Auth (com.firebase.ui.auth.viewmodel): SignInViewModelBase.
package com.firebase.ui.auth.viewmodel;

import android.app.Application;

import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.Resource;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;

public abstract class SignInViewModelBase extends AuthViewModelBase<IdpResponse> {
    protected SignInViewModelBase(Application application) { super(application); }

    protected void handleSuccess(IdpResponse response, AuthResult result) { setResult(Resource.forSuccess(response)); }

    /**
     * Fails with a plain FirebaseUiException, where FirebaseUI fails with a
     * FirebaseAuthAnonymousUpgradeException that carries a response built from the credential.
     */
    protected void handleMergeFailure(AuthCredential credential) {
        setResult(Resource.forFailure(new FirebaseUiException(5, "Recoverable error.")));
    }
}
