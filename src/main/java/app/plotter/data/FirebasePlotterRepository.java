/*
 * Stores the signed-in user's plotters in the Firebase Realtime Database under
 * users/<uid>/plotters and returns every operation as an RxJava Observable built with
 * Observable.create, so no database work starts before subscription. Each operation resolves the
 * path, reads with a single-value listener, a persistent listener or a transaction, and maps
 * snapshots to PlotterTraceRealm through plotterMapper. Rename, remove, add and delete pass their
 * update maps and the subscriber to the DatabaseWriter. The active-plotter limit from
 * RemoteConfigSource is checked before adding and again inside the batch-update transaction.
 */
package app.plotter.data;

import androidx.annotation.NonNull;

import config.RemoteConfigSource;
import app.firebase.DatabaseWriter;
import app.firebase.RouteSettings;
import app.firebase.SnapshotMapper;
import app.support.TextMessage;

import com.core.nautical.firebase.ItemNotFoundException;
import com.core.nautical.plotter.create.model.PlotterTraceRealm;
import com.core.nautical.route.exception.TooManyPlottersException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Query;
import com.google.firebase.database.Transaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

import com.google.firebase.database.ValueEventListener;

public class FirebasePlotterRepository implements PlotterRepository {

    /**
     * Converts a snapshot to PlotterTraceRealm; every caller treats a null result as "no plotter".
     */
    private SnapshotMapper<PlotterTraceRealm> plotterMapper = new SnapshotMapper<>(PlotterTraceRealm.class);
    /**
     * DatabaseWriter built from the route settings; rename, remove, add and delete pass their
     * update maps and the subscriber to it.
     */
    private DatabaseWriter snapshotMapper;

    /**
     * Listener of the latest observePlotters subscription, shared across subscriptions: a new
     * subscription detaches the one stored here, and it is cleared after a one-shot read.
     */
    private ValueEventListener plotterListener;
    /**
     * Queried at each check rather than copied into a field.
     */
    private RemoteConfigSource plotterLimits;

    public FirebasePlotterRepository(RemoteConfigSource plotterLimits, RouteSettings settings) {
        this.plotterLimits = plotterLimits;
        this.snapshotMapper = new DatabaseWriter(settings);
    }

    /**
     * Resolves the current user's plotters node on every call. It needs a signed-in user, because
     * FirebaseAuth.getCurrentUser() returns null when nobody is signed in.
     */
    private DatabaseReference plotterDatabaseRef() {
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        return FirebaseDatabase.getInstance().getReference("users/" + uid + "/plotters");
    }

    /**
     * Matches only children whose removed field equals false, so addPlotter does not count
     * soft-removed plotters.
     */
    private Query activePlotterQuery() {
        return plotterDatabaseRef().orderByChild("removed").equalTo(false);
    }

    /**
     * Counts non-removed plotters in the transaction data and throws TooManyPlottersException as
     * soon as the count passes the maximum. Example: with a maximum of 3, four active entries
     * throw when the fourth is counted, while three active entries pass. Removed entries are never
     * counted.
     */
    private void enforcePlotterLimit(MutableData data) {
        int activeCount = 0;
        Map<String, PlotterTraceRealm> allPlotters = data.getValue(new com.google.firebase.database.GenericTypeIndicator<Map<String, PlotterTraceRealm>>() {
        });
        for (Map.Entry<String, PlotterTraceRealm> entry : allPlotters.entrySet()) {
            if (!entry.getValue().isRemoved()) {
                activeCount++;
                if (activeCount > plotterLimits.getMaxPlotters()) {
                    throw new TooManyPlottersException(plotterLimits.getMaxPlotters());
                }
            }
        }
    }

    /**
     * Reads the plotter once. If it does not map, the subscriber gets ItemNotFoundException;
     * otherwise a timestamped update map carrying the new name goes to the writer together with
     * the snapshot.
     */
    @Override
    public Observable<TextMessage> renamePlotter(final String plotterId, final String newName) {
        return Observable.create(new Observable.OnSubscribe<TextMessage>() {
            @Override
            public void call(Subscriber<? super TextMessage> subscriber) {
                DatabaseReference plotterRef = plotterDatabaseRef().child(plotterId);

                plotterRef.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        PlotterTraceRealm plotter = plotterMapper.mapSnapshot(dataSnapshot);
                        if (plotter == null) {
                            subscriber.onError(new ItemNotFoundException(plotterId));
                            return;
                        }
                        // The map is started from the current wall-clock time, and the changed
                        // field is added on top.
                        Map<String, Object> snapshotMap = snapshotMapper.buildTimestamp(System.currentTimeMillis());

                        snapshotMap.put("name", newName);
                        snapshotMapper.writeAndEmit(snapshotMap, dataSnapshot, subscriber, "Plotter name changed succesfully");
                    }

                    @Override
                    public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
                        subscriber.onError(databaseError.toException());
                    }
                });
            }
        });
    }

    /**
     * Marks the plotter removed instead of deleting its node, so it stays stored but drops out of
     * activePlotterQuery.
     */
    @Override
    public Observable<TextMessage> removePlotter(final String plotterId) {
        return Observable.create(new Observable.OnSubscribe<TextMessage>() {
            @Override
            public void call(Subscriber<? super TextMessage> subscriber) {
                DatabaseReference plotterRef = plotterDatabaseRef().child(plotterId);

                plotterRef.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        PlotterTraceRealm plotter = plotterMapper.mapSnapshot(dataSnapshot);
                        // A plotter that cannot be found is reported as a normal message rather
                        // than an error, so removing it twice does not fail.
                        if (plotter == null) {
                            subscriber.onNext(new TextMessage("Plotter already removed"));
                            return;
                        }
                        Map<String, Object> snapshotMap = snapshotMapper.buildTimestamp(System.currentTimeMillis());

                        snapshotMap.put("removed", true);
                        snapshotMapper.writeAndEmit(snapshotMap, dataSnapshot, subscriber, "Removing plotter finished");
                    }

                    @Override
                    public void onCancelled(@NonNull com.google.firebase.database.DatabaseError databaseError) {
                        subscriber.onError(databaseError.toException());
                    }
                });
            }
        });
    }

    /**
     * With observe true, the listener stays attached and emits the full list on every change until
     * unsubscribe. With observe false, it reads once and emits a single list.
     */
    @Override
    public Observable<List<PlotterTraceRealm>> observePlotters(final boolean observe) {
        return Observable.create(new Observable.OnSubscribe<List<PlotterTraceRealm>>() {
            @Override
            public void call(Subscriber<? super List<PlotterTraceRealm>> subscriber) {

                // Detaches the listener left by a previous subscription, so repeated subscriptions
                // do not stack live listeners.
                if(plotterListener != null) {
                    plotterDatabaseRef().removeEventListener(plotterListener);
                }
                plotterListener = new ValueEventListener() {
                    @Override
                    public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
                        subscriber.onError(databaseError.toException());
                    };

                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        List<PlotterTraceRealm> plotters = new ArrayList<>();
                        // Children that plotterMapper cannot map are skipped instead of being
                        // emitted as null.
                        for(DataSnapshot item : snapshot.getChildren()) {
                            PlotterTraceRealm plotter = plotterMapper.mapSnapshot(item);
                            if(plotter != null) {
                                plotters.add(plotter);
                            }
                        }
                        subscriber.onNext(plotters);
                    }
                };

                if(observe) {
                    DatabaseReference plotterRef = plotterDatabaseRef();
                    ValueEventListener listener = plotterRef.addValueEventListener(plotterListener);
                    subscriber.add(Subscriptions.create(() -> plotterRef.removeEventListener(listener)));
                } else {
                    plotterDatabaseRef().addListenerForSingleValueEvent(plotterListener);
                    // A single-value listener detaches itself after firing, so the field is
                    // cleared to stop the next subscription from trying to remove it.
                    plotterListener = null;
                }
            }
        });
    }

    /**
     * One-shot read of all plotters, including removed ones. Children are converted with getValue
     * directly instead of plotterMapper, and none are filtered out.
     */
    @Override
    public Observable<List<PlotterTraceRealm>> loadPlotters() {
        return Observable.create(new Observable.OnSubscribe<List<PlotterTraceRealm>>() {
            @Override
            public void call(Subscriber<? super List<PlotterTraceRealm>> subscriber) {

                plotterDatabaseRef().addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
                        subscriber.onError(databaseError.toException());
                    }

                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        List<PlotterTraceRealm> plotters = new ArrayList<>();
                        for(DataSnapshot item : snapshot.getChildren()) {
                            plotters.add(item.getValue(PlotterTraceRealm.class));
                        }
                        subscriber.onNext(plotters);
                    }
                });
            }
        });
    }

    @Override
    public Observable<TextMessage> addPlotter(final PlotterTraceRealm plotter) {
        return Observable.create(new Observable.OnSubscribe<TextMessage>() {
            @Override
            public void call(Subscriber<? super TextMessage> subscriber) {
                activePlotterQuery().addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        int maxPlotters = plotterLimits.getMaxPlotters();
                        // Rejects when the active count has already reached the maximum, so a
                        // successful add ends with at most the maximum. Example: with a maximum of
                        // 5, five active plotters give TooManyPlottersException(5), while four let
                        // the write go ahead and make five.
                        if(snapshot.getChildrenCount() >= maxPlotters) {
                            subscriber.onError(new TooManyPlottersException(maxPlotters));
                            return;
                        }

                        // The new plotter is keyed by its UUID, so an existing UUID targets that
                        // same key.
                        Map<String, Object> plotterMap = new HashMap<>();
                        plotterMap.put(plotter.getUuid(), plotter);
                        snapshotMapper.writeAndEmit(plotterMap, snapshot, subscriber, "Adding plotter finished");
                    }

                    @Override
                    public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
                        subscriber.onError(databaseError.toException());
                    }
                });
            }
        });
    }

    /**
     * Reads one plotter once and emits it, or ItemNotFoundException when the snapshot does not map
     * to a plotter.
     */
    @Override
    public Observable<PlotterTraceRealm> getPlotter(final String plotterId) {
        return Observable.create(new Observable.OnSubscribe<PlotterTraceRealm>() {
            @Override
            public void call(Subscriber<? super PlotterTraceRealm> subscriber) {
                plotterDatabaseRef().child(plotterId).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        PlotterTraceRealm plotter = plotterMapper.mapSnapshot(snapshot);
                        if(plotter != null) {
                            subscriber.onNext(plotter);
                        } else {
                            subscriber.onError(new ItemNotFoundException(plotterId));
                        }
                    }

                    @Override
                    public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
                        subscriber.onError(databaseError.toException());
                    }
                });
            }
        });
    }

    @Override
    public Observable<TextMessage> updatePlotters(final List<PlotterTraceRealm> plotters) {
        return Observable.create(new Observable.OnSubscribe<TextMessage>() {
            @Override
            public void call(Subscriber<? super TextMessage> subscriber) {
                // An empty list emits a message and completes without touching the database.
                if(plotters.isEmpty()) {
                    subscriber.onNext(new TextMessage("Finished updating plotters - nothing to update"));
                    subscriber.onCompleted();
                    return;
                }

                // Runs a transaction on the whole plotters node, so the limit check sees existing
                // and incoming plotters together. Firebase may rerun doTransaction with fresher
                // data, and each run rewrites the given plotters before the check.
                plotterDatabaseRef().runTransaction(new Transaction.Handler() {
                    @Override
                    public Transaction.Result doTransaction(MutableData data) {
                        for (PlotterTraceRealm plotter : plotters) {
                            data.child(plotter.getUuid()).setValue(plotter);
                        }

                        // Runs after the writes so that incoming active plotters count toward the
                        // limit; the exception propagates out of doTransaction.
                        enforcePlotterLimit(data);
                        return Transaction.success(data);
                    }

                    @Override
                    public void onComplete(com.google.firebase.database.DatabaseError databaseError, boolean b, DataSnapshot data) {
                        if(databaseError == null) {
                            subscriber.onNext(new TextMessage("Updating plotters finished"));
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(databaseError.toException());
                        }

                    }
                });
            }
        });
    }

    /**
     * Not part of PlotterRepository; deletes by id through one multi-path update.
     */
    public Observable<TextMessage> deletePlotters(final List<String> plotterIds) {
        return Observable.create(new Observable.OnSubscribe<TextMessage>() {
            @Override
            public void call(Subscriber<? super TextMessage> subscriber) {
                Map<String, Object> objectMap = snapshotMapper.buildKeyMap(plotterIds, subscriber, "No plotters to delete");
                // A null map from buildKeyMap, which receives the subscriber and the empty-list
                // message, ends the call here with no write.
                if(objectMap == null) {
                    return;
                }

                // Applies every key in one updateChildren call, then passes the error, or null, to
                // completeWith with the success message.
                plotterDatabaseRef().updateChildren(objectMap, new DatabaseReference.CompletionListener() {

                    @Override
                    public void onComplete(com.google.firebase.database.DatabaseError databaseError, @NonNull DatabaseReference databaseReference) {
                        snapshotMapper.completeWith(databaseError, subscriber, "Plotters deleted from Firebase");
                    }
                });
            }
        });
    }
}
