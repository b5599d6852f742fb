// Stand-in for FirebaseUI Auth (com.firebase.ui.auth.data.model): FlowParameters of a sign-in flow.
package com.firebase.ui.auth.data.model;

public class FlowParameters {
}
