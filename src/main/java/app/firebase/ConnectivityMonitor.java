/*
 * Tracks whether the Firebase Realtime Database connection is up and exposes the result through
 * isConnected and a BehaviorProcessor. It listens on the database's .info/connected path only
 * while the session is valid. When the session is invalid, or when syncing is turned off, it
 * publishes false.
 */
package app.firebase;

import androidx.annotation.NonNull;

import app.auth.AuthSession;
import app.auth.SessionObserver;

import io.reactivex.processors.BehaviorProcessor;

import com.google.firebase.database.ValueEventListener;

public class ConnectivityMonitor implements SessionObserver, RouteSettings {
	private boolean connected;
	/**
	 * A BehaviorProcessor replays the latest value to each new subscriber.
	 */
	private BehaviorProcessor<Boolean> state = BehaviorProcessor.create();
	
	private ValueEventListener connectionListener = new ValueEventListener() {
		@Override
		public void onCancelled(@NonNull com.google.firebase.database.DatabaseError error) { }
		@Override
		public void onDataChange(@NonNull com.google.firebase.database.DataSnapshot snapshot) {
			boolean connected = snapshot.getValue(Boolean.class);
			publishState(connected);
		}
	};

	private AuthSession session;

	public ConnectivityMonitor(AuthSession session) {
		this.session = session;
		session.addObserver(this);
		subscribeToConnection();
	}

	private void subscribeToConnection() {
		if(!session.isSessionValid(true)) {
			publishState(false);
			return;
		}

		com.google.firebase.database.FirebaseDatabase.getInstance().getReference(".info/connected")
			.addValueEventListener(connectionListener);
	}

	private void publishState(boolean connected) {
		this.connected = connected;
		state.onNext(connected);
	}

	@Override
	public boolean isConnected() {
		return connected;
	}

	@Override
	public void setSyncing(boolean syncing) {
		if(syncing) {
			subscribeToConnection();
		} else {
			// Detaching needs the same listener object that subscribeToConnection attached, which
			// is why the listener is kept in a field.
			com.google.firebase.database.FirebaseDatabase.getInstance().getReference(".info/connected")
				.removeEventListener(connectionListener);
			publishState(false);
		}
	}

	@Override
	public int getPriority() {
		return 0;
	}
}
