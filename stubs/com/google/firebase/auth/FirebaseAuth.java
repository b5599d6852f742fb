// Stand-in for Firebase Auth (com.google.firebase.auth): keeps the accounts created through it for the life of the
// process and signs in against them; a wrong password or an unknown email fails as the service does.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.util.*;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private final Map<String, FirebaseUser> accounts = new HashMap<>(); // by email, or by Google subject
    private FirebaseUser current;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() { return current; }

    public synchronized String getUid() { return current == null ? null : current.uid; }

    /**
     * Sets the current user at once and returns a task that is already complete, whereas the SDK
     * completes its tasks later and notifies auth state listeners.
     */
    private Task<AuthResult> signedIn(FirebaseUser user, boolean isNew, String provider) {
        current = user;
        AdditionalUserInfo info = new AdditionalUserInfo() {
            public boolean isNewUser() { return isNew; }
            public String getProviderId() { return provider; }
        };
        return Tasks.forResult(new AuthResult() {
            public FirebaseUser getUser() { return user; }
            public AdditionalUserInfo getAdditionalUserInfo() { return info; }
        });
    }

    private static String uid() { return UUID.randomUUID().toString().replace("-", "").substring(0, 28); }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        if (password == null || password.length() < 6) return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]"));
        if (accounts.containsKey(email.toLowerCase(Locale.ROOT))) return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.", email));
        FirebaseUser user = new FirebaseUser(uid(), email);
        user.password = password;
        user.providers.add(EmailAuthProvider.PROVIDER_ID);
        accounts.put(email.toLowerCase(Locale.ROOT), user);
        return signedIn(user, true, EmailAuthProvider.PROVIDER_ID);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = email == null ? null : accounts.get(email.toLowerCase(Locale.ROOT));
        if (user == null) return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier. The user may have been deleted."));
        if (user.password == null || !user.password.equals(password)) return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password."));
        return signedIn(user, false, EmailAuthProvider.PROVIDER_ID);
    }

    /** A Google ID token that is a JWT gives its email and subject; any other token stands for an account of its own. */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String key = credential.provider + ":" + credential.token, email = null;
        String[] jwt = String.valueOf(credential.token).split("\\.");
        if (jwt.length == 3) {
            try {
                JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(jwt[1]), "UTF-8"));
                email = claims.optString("email", null);
                key = email != null ? email.toLowerCase(Locale.ROOT) : credential.provider + ":" + claims.optString("sub");
            } catch (Exception e) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired."));
            }
        }
        FirebaseUser user = accounts.get(key);
        boolean isNew = user == null;
        if (isNew) accounts.put(key, user = new FirebaseUser(uid(), email));
        if (!user.providers.contains(credential.provider)) user.providers.add(credential.provider);
        return signedIn(user, isNew, credential.provider);
    }

    public synchronized Task<AuthResult> signInAnonymously() {
        FirebaseUser user = current != null && current.isAnonymous() ? current : new FirebaseUser(uid(), null);
        return signedIn(user, user != current, "");
    }

    /**
     * No mail is sent: a known email just gets a completed task, whereas the service mails a reset
     * link.
     */
    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (email == null || !accounts.containsKey(email.toLowerCase(Locale.ROOT))) return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier. The user may have been deleted."));
        return Tasks.forResult(null);
    }

    public synchronized Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        FirebaseUser user = email == null ? null : accounts.get(email.toLowerCase(Locale.ROOT));
        List<String> methods = user == null ? Collections.emptyList() : new ArrayList<>(user.providers);
        return Tasks.forResult(() -> methods);
    }

    /**
     * Only clears the current user, and no listener is told, unlike the SDK.
     */
    public synchronized void signOut() { current = null; }

    synchronized Task<Void> check(FirebaseUser user) {
        if (!user.isAnonymous() && !accounts.containsValue(user)) return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier. The user may have been deleted."));
        return Tasks.forResult(null);
    }

    synchronized Task<Void> sendVerification(FirebaseUser user) {
        if (user.email == null) return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_INVALID_EMAIL", "The user has no email address."));
        Task<Void> task = check(user);
        if (task.isSuccessful()) user.verificationSent = true;
        return task;
    }

    synchronized Task<Void> delete(FirebaseUser user) {
        // Succeeds at once for any user, whereas the service can refuse a delete until the user
        // has signed in again recently.
        accounts.values().removeIf(u -> u == user);
        if (current == user) current = null;
        return Tasks.forResult(null);
    }
}
