/*
 * Helps Rx Subscribers run Firebase Realtime Database multi-path updates and report the outcome.
 * Callers build an update map, with buildKeyMap for deletions or buildTimestamp for a timestamp,
 * then pass it to writeUpdates or writeAndEmit, which apply it to the snapshot's reference.
 * Results go through handleResult, which runs the success callback when there is no error and
 * calls subscriber.onError otherwise. The connection state from RouteSettings decides whether the
 * result waits for the server.
 */
package app.firebase;

import androidx.annotation.NonNull;

import app.support.CollectionUtils;
import app.support.TextMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class DatabaseWriter {
	private final RouteSettings routeSettings;

	public DatabaseWriter(RouteSettings routeSettings) {
		this.routeSettings = routeSettings;
	}

	public Map<String, Object> buildKeyMap(List<String> keys, Subscriber<? super TextMessage> subscriber, String successMessage) {
		// Null or empty keys mean there is nothing to delete. The subscriber gets the success
		// message and completion here, and the null return tells the caller to skip the write.
		if(CollectionUtils.isNullOrEmpty(keys)) {
			subscriber.onNext(new TextMessage(successMessage));
			subscriber.onCompleted();
			return null;
		}

		Map<String, Object> deletePlacemarks = new HashMap<>();
		// A null value deletes that child in updateChildren, and duplicate keys collapse into one
		// entry.
		for(String key : keys) deletePlacemarks.put(key, null);
		return deletePlacemarks;
	}

	public Map<String, Object> buildTimestamp(long timestamp) {
		Map<String, Object> updates = new HashMap<>();
		updates.put("timestamp", timestamp);
		return updates;
	}

	public void handleResult(com.google.firebase.database.DatabaseError error, Subscriber<?> subscriber, DbOperationCallback callback) {
		// Success never completes the subscriber, so callers must complete the stream in the
		// callback or afterwards.
		if(error == null) {
			if(callback != null) {
				callback.onDbOperationFinished();
			}
		} else {
			subscriber.onError(error.toException());
		}
	}

	public void completeWith(com.google.firebase.database.DatabaseError error, Subscriber<? super TextMessage> subscriber, String successMessage) {
		handleResult(error, subscriber, () -> subscriber.onNext(new TextMessage(successMessage)));
	}

	public void writeAndEmit(Map<String, Object> updates, com.google.firebase.database.DataSnapshot appDataSnapshot, Subscriber<? super TextMessage> subscriber, String successMessage) {
		writeUpdates(updates, appDataSnapshot, subscriber, successMessage,  () -> subscriber.onNext(new TextMessage(successMessage)));
	}

	public void writeUpdates(Map<String, Object> updates, com.google.firebase.database.DataSnapshot appDataSnapshot, Subscriber<?> subscriber,
							 String successMessage, DbOperationCallback callback) {
		// An empty map writes nothing and calls neither the callback nor the subscriber.
		if(!updates.isEmpty()) {
			// Only wait for the server's answer while connected; offline writes are reported right away
			if (routeSettings != null && routeSettings.isConnected()) {
				appDataSnapshot.getRef().updateChildren(updates, new com.google.firebase.database.DatabaseReference.CompletionListener() {
					@Override
					public void onComplete(com.google.firebase.database.DatabaseError databaseError, @NonNull com.google.firebase.database.DatabaseReference reference) {
						handleResult(databaseError, subscriber, callback);
					}
				});
			} else {
				appDataSnapshot.getRef().updateChildren(updates);
				handleResult(null, subscriber, callback);
			}
		}
	}

	public interface DbOperationCallback {
		void onDbOperationFinished();
	}

}
