package app.firebase;

import com.google.firebase.database.DatabaseException;

public class SnapshotMapper<T> {
	final Class<T> type;

	public SnapshotMapper(Class<T> type) {
		this.type = type;
	}

	/**
	 * Returns null when g(type) throws DatabaseException, instead of propagating it.
	 */
	public T mapSnapshot(com.google.firebase.database.a_2 snapshot)  {
		try {
			return snapshot.g(type);
		} catch(DatabaseException exception) {
			if(snapshot.d() == 0) {
				snapshot.f().A(null);
			}
			return null;
		}
	}
}
