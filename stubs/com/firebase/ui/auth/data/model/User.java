// Stand-in for FirebaseUI Auth (com.firebase.ui.auth.data.model): User.
package com.firebase.ui.auth.data.model;

import android.net.Uri;

public class User {
    private final String providerId, email, name;
    private final Uri photoUri;

    private User(String providerId, String email, String name, Uri photoUri) {
        this.providerId = providerId; this.email = email; this.name = name; this.photoUri = photoUri;
    }

    public String getProviderId() { return providerId; }
    public String getEmail() { return email; }
    public String getName() { return name; }
    public Uri getPhotoUri() { return photoUri; }

    /**
     * This Builder has no setter for a phone number, which FirebaseUI's User.Builder has.
     */
    public static class Builder {
        private final String providerId, email;
        private String name;
        private Uri photoUri;

        public Builder(String providerId, String email) { this.providerId = providerId; this.email = email; }
        public Builder setName(String name) { this.name = name; return this; }
        public Builder setPhotoUri(Uri photoUri) { this.photoUri = photoUri; return this; }
        public User build() { return new User(providerId, email, name, photoUri); }
    }
}
