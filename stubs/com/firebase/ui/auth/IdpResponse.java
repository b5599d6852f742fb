// Stand-in for FirebaseUI Auth (com.firebase.ui.auth): IdpResponse, the outcome of a sign-in flow.
package com.firebase.ui.auth;

import com.firebase.ui.auth.data.model.User;

public class IdpResponse {
    private final User user;
    private final FirebaseUiException error;

    private IdpResponse(User user, FirebaseUiException error) { this.user = user; this.error = error; }

    public static IdpResponse from(Exception e) {
        return new IdpResponse(null, e instanceof FirebaseUiException ? (FirebaseUiException) e : new FirebaseUiException(0, e.getMessage()));
    }

    public boolean isSuccessful() { return error == null; }

    public FirebaseUiException getError() { return error; }

    public String getProviderType() { return user == null ? null : user.getProviderId(); }

    public String getEmail() { return user == null ? null : user.getEmail(); }

    /**
     * This Builder takes only the user; FirebaseUI's IdpResponse.Builder also sets a token and a
     * secret.
     */
    public static class Builder {
        private final User user;
        public Builder(User user) { this.user = user; }
        public IdpResponse build() { return new IdpResponse(user, null); }
    }
}
