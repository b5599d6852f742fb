package app.firebase;

import androidx.annotation.NonNull;

import app.auth.AuthSession;
import app.auth.SessionObserver;

import io.reactivex.processors.BehaviorProcessor;

import th.h_2;

/**
 * Keeps the last published state in a field for synchronous reads, and also pushes it through a
 * behavior processor for subscribers.
 */
public class ConnectivityMonitor implements SessionObserver, RouteSettings {
	private boolean connected;
	private BehaviorProcessor<Boolean> state = BehaviorProcessor.y();
	
	private h_2 connectionListener = new h_2() {
		@Override
		public void onCancelled(@NonNull th.a_2 error) { }
		@Override
		public void onDataChange(@NonNull com.google.firebase.database.a_2 snapshot) {
			boolean connected = snapshot.g(Boolean.class);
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
		// Without a valid session the state is forced to false and no listener is attached.
		if(!session.isSessionValid(true)) {
			publishState(false);
			return;
		}

		com.google.firebase.database.c_2.c().f(".info/connected")
			.c(connectionListener);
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
			// Passes the same listener instance that subscribeToConnection used.
			com.google.firebase.database.c_2.c().f(".info/connected")
				.m(connectionListener);
			// Publishes false after this call so readers never keep a stale true.
			publishState(false);
		}
	}

	@Override
	public int getPriority() {
		return 0;
	}
}
