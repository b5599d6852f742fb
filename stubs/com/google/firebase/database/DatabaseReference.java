// Stand-in for Firebase Realtime Database (com.google.firebase.database): DatabaseReference with writes,
// multi-path updates and transactions on the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.*;

public class DatabaseReference extends Query {
    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(FirebaseDatabase db, List<String> path) { super(db, path, null, null); }

    public DatabaseReference child(String pathString) { return new DatabaseReference(db, Mapper.split(path, pathString)); }

    public String getKey() { return path.isEmpty() ? null : path.get(path.size() - 1); }

    /**
     * Listeners have already run by the time this returns, and the task is already complete,
     * whereas the SDK raises its events later on the main thread.
     */
    public Task<Void> setValue(Object value) {
        db.write(Collections.singletonMap(path, Mapper.store(value)));
        return Tasks.forResult(null);
    }

    public void setValue(Object value, CompletionListener listener) {
        setValue(value);
        listener.onComplete(null, this);
    }

    public Task<Void> removeValue() { return setValue(null); }

    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> values = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) values.put(Mapper.split(path, e.getKey()), Mapper.store(e.getValue()));
        db.write(values);
        return Tasks.forResult(null);
    }

    public void updateChildren(Map<String, Object> update, CompletionListener listener) {
        updateChildren(update);
        listener.onComplete(null, this);
    }

    /**
     * doTransaction runs exactly once here, on the current data and under the database lock,
     * whereas the SDK may first pass cached or null data and call it again after a conflict.
     */
    public void runTransaction(Transaction.Handler handler) {
        List<Runnable> calls = Collections.emptyList();
        Transaction.Result result;
        Object current;
        synchronized (db) {
            current = db.read(path);
            try {
                result = handler.doTransaction(new MutableData(new Object[]{Mapper.copy(current)}, Collections.emptyList()));
            } catch (Throwable e) {
                result = null;
                handler.onComplete(DatabaseError.fromException(e), false, null);
            }
            if (result != null && result.isSuccess()) calls = db.apply(Collections.singletonMap(path, result.data.get()));
        }
        for (Runnable r : calls) r.run();
        if (result != null) handler.onComplete(null, result.isSuccess(), new DataSnapshot(this, result.isSuccess() ? db.read(path) : current));
    }

    @Override
    public String toString() { return "https://stand-in.firebaseio.com/" + String.join("/", path); }
}
