// Stand-in for Firebase Auth (com.google.firebase.auth): FirebaseUser, an account kept by the stand-in FirebaseAuth.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class FirebaseUser implements UserInfo {
    final String uid;
    String email, password, displayName;
    boolean verificationSent, emailVerified; // the link in a sent verification mail counts as followed at the next reload
    final List<String> providers = new ArrayList<>();

    FirebaseUser(String uid, String email) { this.uid = uid; this.email = email; }

    @Override public String getUid() { return uid; }
    @Override public String getEmail() { return email; }
    @Override public String getProviderId() { return "firebase"; }
    public String getDisplayName() { return displayName; }
    /**
     * Always null here, whereas the SDK returns the profile photo that is set or that comes from
     * the provider.
     */
    public Uri getPhotoUrl() { return null; }
    public boolean isAnonymous() { return providers.isEmpty(); }
    public boolean isEmailVerified() { return emailVerified || providers.contains(GoogleAuthProvider.PROVIDER_ID); }

    public List<? extends UserInfo> getProviderData() {
        List<UserInfo> out = new ArrayList<>();
        List<String> ids = new ArrayList<>(providers);
        ids.add(0, "firebase");
        for (String p : ids) {
            out.add(new UserInfo() {
                public String getProviderId() { return p; }
                // Every entry carries the Firebase uid, whereas the SDK gives each provider's own
                // account id.
                public String getUid() { return uid; }
                public String getEmail() { return email; }
            });
        }
        return out;
    }

    public Task<Void> reload() {
        Task<Void> task = FirebaseAuth.getInstance().check(this);
        if (task.isSuccessful() && verificationSent) emailVerified = true;
        return task;
    }

    public Task<Void> sendEmailVerification() { return FirebaseAuth.getInstance().sendVerification(this); }

    public Task<Void> delete() { return FirebaseAuth.getInstance().delete(this); }
}
