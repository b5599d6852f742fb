/*
 * Stores the signed-in user's routes and route details in Firebase Realtime Database and returns
 * each operation as an RxJava 1 Observable that does its work only when subscribed. The data sits
 * under the user's node in two sibling collections keyed by route id: "routes" holds name,
 * timestamp and a removed flag, and "routeDetail" holds the encoded coordinate string. Creating
 * and copying a route read the whole user node once, check the count of non-removed items against
 * a maximum from remote config, and then write the route entry and the detail entry in one
 * multi-path update. Bulk updates instead run a transaction and check the count after writing.
 * Removal sets a "removed" flag and a new timestamp, and the count check skips flagged items; the
 * only shared mutable state is the route-list listener that getRouteList installs and
 * unregisterRouteDataListener detaches.
 */
package com.core.nautical.route.firebase.repository;

import androidx.annotation.NonNull;

import app.firebase.DatabaseWriter;
import app.firebase.RouteSettings;
import app.firebase.SnapshotMapper;

import app.route.core.DateFormatter;
import app.route.core.RouteCopyNamer;
import app.route.core.RoutePolylineEncoder;
import app.route.core.RouteRepository;

import app.support.TextMessage;

import com.core.nautical.firebase.ItemNotFoundException;
import com.core.nautical.firebase.model.INauticalItem;
import com.core.nautical.route.exception.TooManyRoutesException;
import com.core.nautical.route.firebase.INauticalRouteDetail;
import com.core.nautical.route.firebase.NauticalRoute;
import com.core.nautical.route.firebase.NauticalRouteDetail;
import com.core.nautical.route.firebase.model.INauticalRoute;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Query;
import com.google.firebase.database.Transaction;

import app.location.Coordinate;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import rx.Observable;
import rx.Subscriber;

import com.google.firebase.database.ValueEventListener;

import config.RemoteConfigSource;

/**
 * Every public method builds its Observable with Observable.create, so no read or write happens
 * until a subscriber arrives, and each subscription issues its own database calls.
 */
public class RouteFirebaseRepo implements RouteRepository {

    /**
     * createPath appends this after every node, so any path it builds ends with a separator.
     */
    public static final String PATH_SEPARATOR = "/";
    /**
     * These are node names under a user's node; createRouteCopy and createRouteWithDetails also
     * use ROUTES_TABLE and ROUTE_DETAIL_TABLE to build update keys relative to that node.
     */
    public static final String ROUTES_TABLE = "routes";
    public static final String USERS_TABLE = "users";
    public static final String ROUTE_DETAIL_TABLE = "routeDetail";

    /**
     * Supplies the maximum item count that validateItemCount applies to both routes and route
     * details.
     */
    private RemoteConfigSource mRemoteConfig;
    /**
     * Each mapper turns a snapshot into a model, and every caller in this class treats a null
     * result as a missing item.
     */
    private SnapshotMapper<NauticalRoute> mRouteDataExtractor = new SnapshotMapper<>(NauticalRoute.class);
    private SnapshotMapper<NauticalRouteDetail> mRouteDetailDataExtractor = new SnapshotMapper<>(NauticalRouteDetail.class);
    /**
     * Carries out the shared write-and-notify steps that most write methods use: timestamp maps,
     * key maps, multi-path writes and signalling the subscriber.
     */
    private DatabaseWriter mFirebaseRepositoryHelper;
    /**
     * Holds the listener attached to the timestamp-ordered routes query. getRouteList sets it only
     * when notifications are requested, and unregisterRouteDataListener clears it, so at most one
     * continuous listener is tracked at a time.
     */
    private ValueEventListener mRouteListChangeListener;

    /**
     * Turns a coordinate list into the string stored in a detail's "coords" field.
     */
    RoutePolylineEncoder mRouteCoordsToPolylineTransformer;
    /**
     * Builds the default route name from a timestamp for the two-argument createRouteWithDetails.
     */
    DateFormatter mDefaultNameGenerator;
    /**
     * Prepares the mapped route and detail for their new id and timestamp in createRouteCopy.
     */
    private RouteCopyNamer mRouteCopyHelper;

    /**
     * All helpers are created here. Only the remote config and the route settings come from the
     * caller, and the route settings go only to the database writer.
     */
    public RouteFirebaseRepo(RemoteConfigSource pRemoteConfig, RouteSettings pRouteSettings) {
        mRemoteConfig = pRemoteConfig;
        mDefaultNameGenerator = new DateFormatter();
        mRouteCoordsToPolylineTransformer = new RoutePolylineEncoder();
        mFirebaseRepositoryHelper = new DatabaseWriter(pRouteSettings);
        mRouteCopyHelper = new RouteCopyNamer();
    }

    /**
     * A new detail starts with an empty coordinate string, which setRouteCoordinates replaces
     * later. Its id and timestamp match those of the route entry created with it.
     */
    private NauticalRouteDetail createNewRouteDetailItem(String pRouteId, long pTimestamp) {
        NauticalRouteDetail routeDetailItem = new NauticalRouteDetail();
        routeDetailItem.setUuid(pRouteId);
        routeDetailItem.setTimestamp(pTimestamp);
        routeDetailItem.setCoords("");

        return routeDetailItem;
    }

    /**
     * The route entry and its detail entry share one id, and that id is also the key each is
     * stored under.
     */
    private NauticalRoute createNewRouteItem(String pRouteId, String pRouteName, long pRouteTimestamp) {
        NauticalRoute routeItem = new NauticalRoute();
        routeItem.setUuid(pRouteId);
        routeItem.setTimestamp(pRouteTimestamp);
        routeItem.setName(pRouteName);

        return routeItem;
    }

    /**
     * Prepares path based on received individual nodes
     * <p>
     * The method will produce path in form of node1/node2/node3/.../
     * </p>
     *
     * @param pNodes Nodes going to be in path created by this method
     * @return Path built from pNodes param
     */
    private String createPath(String... pNodes) {
        String path = "";
        // A null or empty argument list gives the empty string. For example, ("routes", "abc")
        // runs the loop twice and gives "routes/abc/".
        if (pNodes == null || pNodes.length == 0) return path;

        final int count = pNodes.length;
        for (int i = 0; i < count; i++) {
            path += pNodes[i] + PATH_SEPARATOR;
        }

        return path;
    }

    /**
     * The path is rebuilt on every call, so it always points at the node of whichever user is
     * signed in at that moment.
     */
    private String getRouteDetailPath() {
        return createPath(getUserPath(), ROUTE_DETAIL_TABLE);
    }

    /**
     * The anonymous subclass keeps the generic Map type at runtime, so Firebase can read a whole
     * collection keyed by route id. Here that map is used only for counting.
     */
    private com.google.firebase.database.GenericTypeIndicator<Map<String, NauticalRouteDetail>> getRouteDetailTypeIndicator() {
        return new com.google.firebase.database.GenericTypeIndicator<Map<String, NauticalRouteDetail>>() {
        };

    }

    private String getRoutePath() {
        return createPath(getUserPath(), ROUTES_TABLE);
    }

    private com.google.firebase.database.GenericTypeIndicator<Map<String, NauticalRoute>> getRouteTypeIndicator() {
        return new com.google.firebase.database.GenericTypeIndicator<Map<String, NauticalRoute>>() {
        };
    }

    /**
     * Each call builds a new reference from the current user path, and no reference is cached.
     */
    private DatabaseReference getRoutesDbRef() {
        return FirebaseDatabase.getInstance().getReference(getRoutePath());
    }

    private DatabaseReference getRoutesDetailDbRef() {
        return FirebaseDatabase.getInstance().getReference(getRouteDetailPath());
    }

    private DatabaseReference getUserDbRef() {
        return FirebaseDatabase.getInstance().getReference(getUserPath());
    }

    private String getUserPath() {
        return createPath(USERS_TABLE, getUserUid());
    }

    /**
     * Assumes a user is signed in. Every path in this class is built from this uid.
     */
    private String getUserUid() {
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /**
     * Reads a snapshot of a whole collection as a map and applies the count rule. It is used
     * before writes that add new items.
     */
    private <T extends INauticalItem> void validateItemCount(com.google.firebase.database.GenericTypeIndicator<Map<String, T>> pTypeIndicator, DataSnapshot pData, final int pItemsToAdd) {
        Map<String, T> items = pData.getValue(pTypeIndicator);
        validateItemCount(items, pItemsToAdd);
    }

    /**
     * This variant runs inside transactions, where the map already holds the items being written,
     * so its callers pass 0 items to add.
     */
    private void validateRouteCount(MutableData pData, final int pRoutesToAdd) {
        validateItemCount(getRouteTypeIndicator(), pData, pRoutesToAdd);
    }

    private void validateRouteDetailCount(MutableData pData, final int pRouteDetailsToAdd) {
        validateItemCount(getRouteDetailTypeIndicator(), pData, pRouteDetailsToAdd);
    }

    /**
     * Emits the id of a new route whose route and detail entries are copies of the original's,
     * after checking that one more of each fits under the limit. On success the value is emitted
     * from the writer's completion callback, so it arrives only after the update finishes.
     */
    @Override
    public Observable<String> createRouteCopy(final String pOriginalRouteId) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> pSubscriber) {
                // Get current list of routes
                // Check if we can still add another route
                // Get route main informations
                // Get route details reference
                // Crate copy of original route and it's details
                // Add it into the routes list and it's details (into new node)
                // Notify subscriber with new route ID
                getUserDbRef().addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(@NonNull com.google.firebase.database.DatabaseError pDbError) {
                        pSubscriber.onError(pDbError.toException());
                    }

                    @Override
                    public void onDataChange(@NonNull DataSnapshot pRouteDataSnapshot) {
                        // Both collections come from a single read of the user node, so the count
                        // checks and the original data see the same state.
                        final DataSnapshot routesCollectionSnapshot = pRouteDataSnapshot.child(ROUTES_TABLE);
                        final DataSnapshot routeDetailsSnapshot = pRouteDataSnapshot.child(ROUTE_DETAIL_TABLE);
                        // Validation throws TooManyRoutesException, which must be unchecked
                        // because no throws clause is declared. Catching it here passes it to
                        // onError instead of letting it escape the database callback, and the
                        // return stops the write.
                        try {
                            // Example: with a maximum of 5 and 5 non-removed routes, the counter
                            // starts at 1 and reaches 6 on the fifth route, so the copy is
                            // refused; with 4 it ends at 5 and is allowed.
                            validateItemCount(getRouteTypeIndicator(), routesCollectionSnapshot, 1);
                            validateItemCount(getRouteDetailTypeIndicator(), routeDetailsSnapshot, 1);
                        } catch (Throwable pThrowable) {
                            pSubscriber.onError(pThrowable);
                            return;
                        }

                        // A random UUID becomes both the key of the copy and the id passed to the
                        // copy helper, so the copy never lands on the original's key.
                        final long copyTimestamp = System.currentTimeMillis();
                        final String newRouteId = UUID.randomUUID().toString();

                        // Read original route data and details
                        final NauticalRoute originalRouteItem = mRouteDataExtractor.mapSnapshot(routesCollectionSnapshot.child(pOriginalRouteId));
                        final NauticalRouteDetail originalRouteDetailItem = mRouteDetailDataExtractor.mapSnapshot(routeDetailsSnapshot.child(pOriginalRouteId));
                        // The route and its detail must both exist. If either is missing, the copy
                        // is reported as not found, so no half-copied entry is written.
                        if (originalRouteItem == null || originalRouteDetailItem == null) {
                            pSubscriber.onError(new ItemNotFoundException(pOriginalRouteId));
                            return;
                        }

                        // The mapped objects are changed in place and then written as the copy.
                        // The stored original is left untouched because only paths under the new
                        // id are in the update.
                        mRouteCopyHelper.prepareRouteCopy(originalRouteItem, newRouteId, copyTimestamp);
                        mRouteCopyHelper.prepareRouteDetailCopy(originalRouteDetailItem, newRouteId, copyTimestamp);

                        // The keys are paths below the user node that was read, "routes/<newId>/"
                        // and "routeDetail/<newId>/", so both entries go out in one update.
                        final Map<String, Object> updateData = new HashMap<>();
                        updateData.put(createPath(ROUTES_TABLE, newRouteId), originalRouteItem);
                        updateData.put(createPath(ROUTE_DETAIL_TABLE, newRouteId), originalRouteDetailItem);
                        mFirebaseRepositoryHelper.writeUpdates(updateData, pRouteDataSnapshot, pSubscriber, "Route data duplicated in Firebase", new DatabaseWriter.DbOperationCallback() {
                            @Override
                            public void onDbOperationFinished() {
                                pSubscriber.onNext(newRouteId);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Names the route by formatting its creation timestamp, then delegates to the three-argument
     * overload.
     */
    @Override
    public Observable<TextMessage> createRouteWithDetails(String pRouteId, long pTimestamp) {
        final String defaultName = mDefaultNameGenerator.formatTimestamp(pTimestamp);
        return createRouteWithDetails(pRouteId, defaultName, pTimestamp);
    }

    /**
     * Applies the helper's key map for the given ids as one updateChildren call on the detail
     * collection. The completion error and the success text are handed to the helper, which
     * signals the subscriber.
     */
    public Observable<TextMessage> deleteRouteDetails(final List<String> pRouteIds) {
        return Observable.create(new Observable.OnSubscribe<TextMessage>() {
            @Override
            public void call(final Subscriber<? super TextMessage> pSubscriber) {
                Map<String, Object> routesToDelete = mFirebaseRepositoryHelper.buildKeyMap(pRouteIds, pSubscriber, "No route details to delete");
                // A null map means the helper produced nothing to apply, so no database call is
                // made.
                if (routesToDelete == null) return;

                getRoutesDetailDbRef().updateChildren(routesToDelete, new DatabaseReference.CompletionListener() {
                    @Override
                    public void onComplete(com.google.firebase.database.DatabaseError pDbError, @NonNull DatabaseReference pDeleteRef) {
                        mFirebaseRepositoryHelper.completeWith(pDbError, pSubscriber, "Route details deleted");
                    }
                });
            }
        });
    }

    /**
     * Works like deleteRouteDetails but on the routes collection. The two are independent, so
     * deleting both halves of a route takes both calls.
     */
    public Observable<TextMessage> deleteRoutes(final List<String> pRouteIds) {
        return Observable.create(new Observable.OnSubscribe<TextMessage>() {
            @Override
            public void call(final Subscriber<? super TextMessage> pSubscriber) {
                Map<String, Object> routesToDelete = mFirebaseRepositoryHelper.buildKeyMap(pRouteIds, pSubscriber, "No routes to delete");
                if (routesToDelete == null) return;

                getRoutesDbRef().updateChildren(routesToDelete, new DatabaseReference.CompletionListener() {
                    @Override
                    public void onComplete(com.google.firebase.database.DatabaseError pDbError, @NonNull DatabaseReference pDeleteRef) {
                        mFirebaseRepositoryHelper.completeWith(pDbError, pSubscriber, "Routes deleted");
                    }
                });
            }
        });
    }

    @Override
    public Observable<List<INauticalRouteDetail>> getAllRouteDetails() {
        return Observable.create(new Observable.OnSubscribe<List<INauticalRouteDetail>>() {
            @Override
            public void call(final Subscriber<? super List<INauticalRouteDetail>> pSubscriber) {
                // One read of the whole detail collection. No filter on the removed flag is
                // applied, so flagged details are included.
                getRoutesDetailDbRef().addListenerForSingleValueEvent(new ValueEventListener() {
                    // When the read is cancelled, the subscriber gets the database error.
                    @Override
                    public void onCancelled(com.google.firebase.database.DatabaseError pDbError) {
                        pSubscriber.onError(pDbError.toException());
                    }

                    @Override
                    public void onDataChange(DataSnapshot pRouteDetailSnapshot) {
                        List<INauticalRouteDetail> result = new ArrayList<>();
                        Iterator<DataSnapshot> iterator = pRouteDetailSnapshot.getChildren().iterator();
                        while (iterator.hasNext()) {
                            DataSnapshot next = iterator.next();
                            INauticalRouteDetail nextRouteDetailItem = mRouteDetailDataExtractor.mapSnapshot(next);
                            // Children the mapper cannot turn into a detail are skipped instead of
                            // failing the whole list.
                            if (nextRouteDetailItem != null) {
                                result.add(nextRouteDetailItem);
                            }
                        }

                        // An empty collection gives an empty list. One list is emitted, and
                        // onCompleted is not called.
                        pSubscriber.onNext(result);
                    }
                });
            }
        });
    }

    /**
     * Reads one route once. A missing or unmappable node turns into an ItemNotFoundException
     * carrying the requested id.
     */
    @Override
    public Observable<INauticalRoute> getRoute(final String pId) {
        return Observable.create(new Observable.OnSubscribe<INauticalRoute>() {
            @Override
            public void call(final Subscriber<? super INauticalRoute> pSubscriber) {
                getRoutesDbRef().child(pId).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(com.google.firebase.database.DatabaseError pDbError) {
                        pSubscriber.onError(pDbError.toException());
                    }

                    @Override
                    public void onDataChange(DataSnapshot pRouteDataSnapshot) {
                        final NauticalRoute result = mRouteDataExtractor.mapSnapshot(pRouteDataSnapshot);
                        if (result != null) {
                            pSubscriber.onNext(result);
                        } else {
                            pSubscriber.onError(new ItemNotFoundException(pId));
                        }
                    }
                });
            }
        });
    }

    /**
     * Same single read as getRoute, but on the detail collection.
     */
    @Override
    public Observable<INauticalRouteDetail> getRouteDetailData(final String pRouteId) {
        return Observable.create(new Observable.OnSubscribe<INauticalRouteDetail>() {
            @Override
            public void call(final Subscriber<? super INauticalRouteDetail> pSubscriber) {
                getRoutesDetailDbRef().child(pRouteId).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(com.google.firebase.database.DatabaseError pDbError) {
                        pSubscriber.onError(pDbError.toException());
                    }

                    @Override
                    public void onDataChange(DataSnapshot pDataSnapshot) {
                        INauticalRouteDetail result = mRouteDetailDataExtractor.mapSnapshot(pDataSnapshot);
                        if (result != null) {
                            pSubscriber.onNext(result);
                        } else {
                            pSubscriber.onError(new ItemNotFoundException(pRouteId));
                        }
                    }
                });
            }
        });
    }

    /**
     * Emits the routes sorted by the model's natural ordering, reversed for Sort.DESCENDING. With
     * pNotify the listener stays attached and emits a new list on each change until
     * unregisterRouteDataListener detaches it; without it, the collection is read once.
     */
    @Override
    public Observable<List<INauticalRoute>> getRouteList(final Sort pOrder, final boolean pNotify) {
        return Observable.create(new Observable.OnSubscribe<List<INauticalRoute>>() {
            @Override
            public void call(final Subscriber<? super List<INauticalRoute>> pSubscriber) {
                // The query is ordered by timestamp, but the list is sorted again locally after
                // mapping, so the emitted order comes from the model's comparison.
                final Query dbRef = getRoutesDbRef().orderByChild("timestamp");
                // The previously tracked listener is detached before the field is replaced, so the
                // field never loses track of a listener that is still attached.
                if (mRouteListChangeListener != null) {
                    dbRef.removeEventListener(mRouteListChangeListener);
                }

                mRouteListChangeListener = new ValueEventListener() {
                    @Override
                    public void onCancelled(com.google.firebase.database.DatabaseError pDbError) {
                        pSubscriber.onError(pDbError.toException());
                    }

                    @Override
                    public void onDataChange(DataSnapshot pRouteDataSnapshot) {
                        // The raw list lets the NauticalRoute items go through Collections.sort
                        // and then be cast to List<INauticalRoute>. Sorting needs the elements to
                        // be Comparable.
                        List result = new ArrayList<>();

                        final Iterator<DataSnapshot> iterator = pRouteDataSnapshot.getChildren().iterator();
                        while (iterator.hasNext()) {
                            final DataSnapshot next = iterator.next();
                            final NauticalRoute nextRouteItem = mRouteDataExtractor.mapSnapshot(next);
                            if (nextRouteItem != null) {
                                result.add(nextRouteItem);
                            }
                        }

                        // Any order other than DESCENDING, ASCENDING included, sorts in ascending
                        // order. pOrder must not be null.
                        if (pOrder.equals(Sort.DESCENDING)) {
                            Collections.sort(result, Collections.reverseOrder());
                        } else {
                            Collections.sort(result);
                        }

                        pSubscriber.onNext((List<INauticalRoute>) result);
                    }
                };

                // A continuous listener is kept in the field so it can be removed later. A
                // single-value listener detaches itself after one event, so the field is cleared
                // at once.
                if (pNotify) {
                    dbRef.addValueEventListener(mRouteListChangeListener);
                } else {
                    dbRef.addListenerForSingleValueEvent(mRouteListChangeListener);
                    mRouteListChangeListener = null;
                }
            }
        });
    }

    /**
     * Sets "removed" to true and writes the new timestamp instead of deleting the node. The route
     * stays stored but no longer counts toward the limit.
     */
    @Override
    public Observable<TextMessage> removeRoute(final String pRouteId, final long pTimestamp) {
        return Observable.create(new Observable.OnSubscribe<TextMessage>() {
            @Override
            public void call(final Subscriber<? super TextMessage> pSubscriber) {
                // Fetch route ref
                // Mark route as removed
                // Update timestamp
                getRoutesDbRef().child(pRouteId).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(com.google.firebase.database.DatabaseError pDbError) {
                        pSubscriber.onError(pDbError.toException());
                    }

                    @Override
                    public void onDataChange(DataSnapshot pRouteDataSnapshot) {
                        final NauticalRoute routeData = mRouteDataExtractor.mapSnapshot(pRouteDataSnapshot);
                        // A route that is missing or cannot be mapped is reported with a normal
                        // message, not an error, so removing the same route twice does not fail.
                        if (routeData != null) {
                            final Map<String, Object> updates = mFirebaseRepositoryHelper.buildTimestamp(pTimestamp);
                            updates.put("removed", true);
                            mFirebaseRepositoryHelper.writeAndEmit(updates, pRouteDataSnapshot, pSubscriber, "Removed route main data successful");
                        } else {
                            pSubscriber.onNext(new TextMessage("Route already removed"));
                        }
                    }
                });
            }
        });
    }

    /**
     * Applies the same removed flag and timestamp to the detail entry. Route and detail are
     * flagged by separate calls.
     */
    @Override
    public Observable<TextMessage> removeRouteDetails(final String pRouteId, final long pTimestamp) {
        return Observable.create(new Observable.OnSubscribe<TextMessage>() {
            @Override
            public void call(final Subscriber<? super TextMessage> pSubscriber) {
                // Fetch route details ref
                // Mark route details as removed
                // Update timestamp
                getRoutesDetailDbRef().child(pRouteId).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(com.google.firebase.database.DatabaseError pDbError) {
                        pSubscriber.onError(pDbError.toException());
                    }

                    @Override
                    public void onDataChange(DataSnapshot pRouteDataSnapshot) {
                        final NauticalRouteDetail routeData = mRouteDetailDataExtractor.mapSnapshot(pRouteDataSnapshot);
                        if (routeData != null) {
                            final Map<String, Object> updates = mFirebaseRepositoryHelper.buildTimestamp(pTimestamp);
                            updates.put("removed", true);
                            mFirebaseRepositoryHelper.writeAndEmit(updates, pRouteDataSnapshot, pSubscriber, "Removed route details successful");
                        } else {
                            pSubscriber.onNext(new TextMessage("Route detail already removed"));
                        }
                    }
                });
            }
        });
    }

    /**
     * Replaces an existing detail's coordinates with their encoded string and updates its
     * timestamp. A detail that is missing or cannot be mapped gives ItemNotFoundException.
     */
    @Override
    public Observable<TextMessage> setRouteCoordinates(final String pRouteId, final List<? extends Coordinate> pCoordinates, final long pTimestamp) {
        return Observable.create(new Observable.OnSubscribe<TextMessage>() {
            @Override
            public void call(final Subscriber<? super TextMessage> pSubscriber) {
                getRoutesDetailDbRef().child(pRouteId).addListenerForSingleValueEvent(new ValueEventListener() {
                    // When the read is cancelled, the subscriber gets the database error.
                    @Override
                    public void onCancelled(com.google.firebase.database.DatabaseError pDbError) {
                        pSubscriber.onError(pDbError.toException());
                    }

                    @Override
                    public void onDataChange(DataSnapshot pDataSnapshot) {
                        final NauticalRouteDetail data = mRouteDetailDataExtractor.mapSnapshot(pDataSnapshot);
                        if (data != null) {
                            final Map<String, Object> updates = mFirebaseRepositoryHelper.buildTimestamp(pTimestamp);
                            // The whole list is encoded on every call, and the result replaces the
                            // stored string instead of being appended to it.
                            updates.put("coords", mRouteCoordsToPolylineTransformer.encodePolyline(pCoordinates));
                            mFirebaseRepositoryHelper.writeAndEmit(updates, pDataSnapshot, pSubscriber, "Setting coordinates operation finished");
                        } else {
                            pSubscriber.onError(new ItemNotFoundException(pRouteId));
                        }
                    }
                });
            }
        });
    }

    /**
     * Detaches the listener that getRouteList installed with pNotify and clears the field. It
     * emits a message and completes whether or not a listener was attached.
     */
    public Observable<TextMessage> unregisterRouteDataListener() {
        return Observable.create(new Observable.OnSubscribe<TextMessage>() {
            @Override
            public void call(final Subscriber<? super TextMessage> pSubscriber) {
                // Unregister listener on the routes collection if there is any
                // Emit result
                // Complete connection
                if (mRouteListChangeListener != null) {
                    // The listener is removed from a timestamp-ordered query on the routes path,
                    // the same query shape getRouteList attached it to.
                    getRoutesDbRef().orderByChild("timestamp").removeEventListener(mRouteListChangeListener);
                    mRouteListChangeListener = null;
                }

                pSubscriber.onNext(new TextMessage("Route data listener unregistered"));
                pSubscriber.onCompleted();
            }
        });
    }

    /**
     * Writes each detail under its uuid in one transaction on the detail collection, then checks
     * the count with the written items included.
     */
    @Override
    public Observable<TextMessage> updateRouteDetails(final List<? extends INauticalRouteDetail> pRouteDetailItems) {
        return Observable.create(new Observable.OnSubscribe<TextMessage>() {
            @Override
            public void call(final Subscriber<? super TextMessage> pSubscriber) {
                // An empty list emits a message and completes without opening a transaction.
                if (pRouteDetailItems.isEmpty()) {
                    pSubscriber.onNext(new TextMessage("Finished updating route details data - nothing to do update"));
                    pSubscriber.onCompleted();
                    return;
                }

                // Get reference to route details DB location
                // Run transaction on it:
                // - for every item in input list add route detail to collection
                // - validate if we won't hit maximum route details limit
                getRoutesDetailDbRef().runTransaction(new Transaction.Handler() {
                    // Firebase may call doTransaction more than once with fresh data, so the
                    // handler only rewrites the given items and checks the count again. An item
                    // whose uuid matches a stored entry or an earlier list entry replaces it.
                    @Override
                    public Transaction.Result doTransaction(MutableData pData) {
                        // Modify current data
                        for (INauticalRouteDetail nextRoute : pRouteDetailItems) {
                            pData.child(nextRoute.getUuid()).setValue(nextRoute);
                        }

                        // 0 is passed because the new items are already in pData. Example: with a
                        // maximum of 5, 4 stored non-removed details plus 2 new ids give a count
                        // of 6, which throws.
                        validateRouteDetailCount(pData, 0);
                        return Transaction.success(pData);
                    }

                    @Override
                    public void onComplete(com.google.firebase.database.DatabaseError pDbError, boolean pCommited, DataSnapshot pDataSnapshot) {
                        // A null error is treated as success, and the Observable emits one message
                        // and completes.
                        if (pDbError == null) {
                            pSubscriber.onNext(new TextMessage("Finished updating route details data"));
                            pSubscriber.onCompleted();
                        } else {
                            pSubscriber.onError(pDbError.toException());
                        }
                    }
                });
            }
        });
    }

    /**
     * Sets a new name and timestamp on an existing route. A route that is missing or cannot be
     * mapped gives ItemNotFoundException.
     */
    @Override
    public Observable<TextMessage> updateRouteName(final String pRouteId, final String pRouteName, final long pTimestamp) {
        return Observable.create(new Observable.OnSubscribe<TextMessage>() {
            @Override
            public void call(final Subscriber<? super TextMessage> pSubscriber) {
                // Update route name
                // Update route timestamp
                getRoutesDbRef().child(pRouteId).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(@NonNull com.google.firebase.database.DatabaseError pDbError) {
                        pSubscriber.onError(pDbError.toException());
                    }

                    @Override
                    public void onDataChange(@NonNull DataSnapshot pRouteDataSnapshot) {
                        final NauticalRoute data = mRouteDataExtractor.mapSnapshot(pRouteDataSnapshot);
                        if (data != null) {
                            final Map<String, Object> updates = mFirebaseRepositoryHelper.buildTimestamp(pTimestamp);
                            updates.put("name", pRouteName);

                            mFirebaseRepositoryHelper.writeAndEmit(updates, pRouteDataSnapshot, pSubscriber, "Route name changed");
                        } else {
                            pSubscriber.onError(new ItemNotFoundException(pRouteId));
                        }
                    }
                });
            }
        });
    }

    /**
     * Changes only the timestamp of an existing route and leaves every other field as stored.
     */
    @Override
    public Observable<TextMessage> updateRouteTimestamp(final String pRouteId, final long pTimestamp) {
        return Observable.create(new Observable.OnSubscribe<TextMessage>() {
            @Override
            public void call(final Subscriber<? super TextMessage> pSubscriber) {
                getRoutesDbRef().child(pRouteId).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(@NonNull com.google.firebase.database.DatabaseError pError) {
                        pSubscriber.onError(pError.toException());
                    }

                    @Override
                    public void onDataChange(@NonNull DataSnapshot pDataSnapshot) {
                        final NauticalRoute data = mRouteDataExtractor.mapSnapshot(pDataSnapshot);
                        if (data != null) {
                            final Map<String, Object> updates = mFirebaseRepositoryHelper.buildTimestamp(pTimestamp);
                            mFirebaseRepositoryHelper.writeAndEmit(updates, pDataSnapshot, pSubscriber, "Timestamp of route updated");
                        } else {
                            pSubscriber.onError(new ItemNotFoundException(pRouteId));
                        }
                    }
                });
            }
        });
    }

    /**
     * Uses the same transaction pattern as updateRouteDetails, applied to the routes collection
     * with the route count check.
     */
    @Override
    public Observable<TextMessage> updateRoutes(final List<INauticalRoute> pRouteItems) {
        return Observable.create(new Observable.OnSubscribe<TextMessage>() {
            @Override
            public void call(final Subscriber<? super TextMessage> pSubscriber) {
                if (pRouteItems.isEmpty()) {
                    pSubscriber.onNext(new TextMessage("Finished updating route data - nothing to update"));
                    pSubscriber.onCompleted();
                    return;
                }

                // Get reference to routes DB location
                // Run transaction on it:
                // - for every item in input list add route to collection
                // - validate if we won't hit maximum routes count limit
                getRoutesDbRef().runTransaction(new Transaction.Handler() {
                    @Override
                    public Transaction.Result doTransaction(MutableData pData) {
                        // Modify current data
                        for (INauticalRoute nextRoute : pRouteItems) {
                            pData.child(nextRoute.getUuid()).setValue(nextRoute);
                        }

                        // As with the details, 0 items to add, because the written routes are
                        // already counted in pData.
                        validateRouteCount(pData, 0);
                        return Transaction.success(pData);
                    }

                    @Override
                    public void onComplete(com.google.firebase.database.DatabaseError pDbError, boolean pCommited, DataSnapshot pDataSnapshot) {
                        if (pDbError == null) {
                            pSubscriber.onNext(new TextMessage("Finished updating route data"));
                            pSubscriber.onCompleted();
                        } else {
                            pSubscriber.onError(pDbError.toException());
                        }
                    }
                });
            }
        });
    }

    /**
     * Creates a route and its empty detail under the given id, after checking that one more of
     * each fits under the limit. It reads the user snapshot the same way createRouteCopy does, and
     * the writer emits the message.
     */
    @Override
    public Observable<TextMessage> createRouteWithDetails(final String pRouteId, final String pDefaultName, final long pTimestamp) {
        return Observable.create(new Observable.OnSubscribe<TextMessage>() {
            @Override
            public void call(final Subscriber<? super TextMessage> pSubscriber) {
                // Get current list of routes
                // Check if we can still add another route
                // Create two separate entries
                // - timestamps entry describing route and it's timestamp
                // - details route entry
                getUserDbRef().addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(@NonNull com.google.firebase.database.DatabaseError pDbError) {
                        pSubscriber.onError(pDbError.toException());
                    }

                    @Override
                    public void onDataChange(@NonNull DataSnapshot pRouteDataSnapshot) {
                        final DataSnapshot routesCollectionSnapshot = pRouteDataSnapshot.child(ROUTES_TABLE);
                        final DataSnapshot routeDetailsSnapshot = pRouteDataSnapshot.child(ROUTE_DETAIL_TABLE);
                        try {
                            validateItemCount(getRouteTypeIndicator(), routesCollectionSnapshot, 1);
                            validateItemCount(getRouteDetailTypeIndicator(), routeDetailsSnapshot, 1);
                        } catch (Throwable pThrowable) {
                            pSubscriber.onError(pThrowable);
                            return;
                        }

                        final NauticalRoute routeItem = createNewRouteItem(pRouteId, pDefaultName, pTimestamp);
                        final NauticalRouteDetail routeDetailItem = createNewRouteDetailItem(pRouteId, pTimestamp);

                        // Add main data for route and details
                        final Map<String, Object> updateData = new HashMap<>();
                        // Both entries go in one update keyed below the user node, so the route
                        // and its detail are written together.
                        updateData.put(createPath(ROUTES_TABLE, pRouteId), routeItem);
                        updateData.put(createPath(ROUTE_DETAIL_TABLE, pRouteId), routeDetailItem);
                        mFirebaseRepositoryHelper.writeAndEmit(updateData, pRouteDataSnapshot, pSubscriber, "Route data created in Firebase");
                    }
                });
            }
        });
    }

    /**
     * Transaction variant that reads the current mutable collection as a map and applies the count
     * rule.
     */
    private <T extends INauticalItem> void validateItemCount(com.google.firebase.database.GenericTypeIndicator<Map<String, T>> typeIndicator, MutableData mutableData, int itemsToAdd) {
        final Map<String, T> items = mutableData.getValue(typeIndicator);
        validateItemCount(items, itemsToAdd);
    }

    /**
     * Adds one to itemsToAdd for each non-removed item and throws TooManyRoutesException as soon
     * as the total exceeds the maximum.
     */
    private <T extends INauticalItem> void validateItemCount(final Map<String, T> items, int itemsToAdd) {
        final int maximumRouteCount = mRemoteConfig.getMaxRouteCount();
        if (items == null) return; // Null check can happen if this is first item that user wants to store

        // Calculate number of items that are marked as not removed
        for (T item : items.values()) {
            // Skip all removed models,
            // they are still in DB, but shouldn't be taken into the account when validating
            // items count
            if (item.isRemoved()) continue;

            // Example: maximum 3, itemsToAdd 1, items active, removed, active, active gives 2,
            // skip, 3, then 4, which is over 3 and throws. The check sits inside the loop, so an
            // empty or all-removed map never throws.
            itemsToAdd++;
            if (itemsToAdd > maximumRouteCount) {
                throw new TooManyRoutesException(maximumRouteCount);
            }
        }
    }
}
