// Stand-in for FirebaseUI Auth (com.firebase.ui.auth.data.model): State of a Resource.
package com.firebase.ui.auth.data.model;

public enum State { SUCCESS, FAILURE, LOADING }
