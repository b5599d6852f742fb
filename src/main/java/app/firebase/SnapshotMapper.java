/*
 * Converts a database snapshot to type T. If conversion fails, it returns null and also deletes
 * the node when the node has no children.
 */
package app.firebase;

import com.google.firebase.database.DatabaseException;

public class SnapshotMapper<T> {
	final Class<T> type;

	public SnapshotMapper(Class<T> type) {
		this.type = type;
	}

	public T mapSnapshot(com.google.firebase.database.DataSnapshot snapshot)  {
		try {
			return snapshot.getValue(type);
		} catch(DatabaseException exception) {
			if(snapshot.getChildrenCount() == 0) {
				snapshot.getRef().setValue(null);
			}
			return null;
		}
	}
}
