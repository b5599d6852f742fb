/*
 * Stores nautical routes and their coordinate details in a local Realm database, and exposes each
 * read or write as an RxJava 1 Observable that does its work only when subscribed. Each operation
 * opens a Realm, runs one transaction, closes the Realm and then emits a result, so managed
 * objects are turned into detached copies before they leave the transaction. Routes and details
 * are separate records linked only by a shared uuid. Each record has a removed flag used as a soft
 * delete, next to hard deletes by id. Inserts and bulk updates are checked against a route limit
 * read from remote config, and going over it aborts the whole transaction.
 */
package com.core.nautical.route.repository;

import com.core.nautical.realm.RealmProvider;
import com.core.nautical.realm.ResultHolderCallback;
import com.core.nautical.route.exception.TooManyRoutesException;
import com.core.nautical.route.firebase.INauticalRouteDetail;
import com.core.nautical.route.firebase.model.INauticalRoute;
import com.core.nautical.route.firebase.model.NauticalRouteCache;
import com.core.nautical.route.firebase.model.NauticalRouteCoordsCache;

import app.route.core.DateFormatter;
import app.route.core.RouteRepository;
import app.route.core.RoutePolylineEncoder;
import app.route.core.RouteCopyNamer;

import app.support.TextMessage;

import app.location.Coordinate;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.Observable;
import rx.Subscriber;

import config.RemoteConfigSource;

/**
 * Holds only the remote config and three helpers, all set once in the constructor. Each Observable
 * opens its own Realm inside call, so no database work happens until a subscriber arrives.
 */
public class RouteRepositoryRxAdapter implements RouteRepository {

    /**
     * Source of the maximum route count. It is read on every validateItemCount call, so a changed
     * remote value applies to the next write.
     */
    private RemoteConfigSource mRemoteConfig;
    /**
     * Turns a creation time into the default route name when createRouteWithDetails is called
     * without a name.
     */
    private DateFormatter mDefaultNameGenerator;
    /**
     * Encodes a coordinate list into the string kept in the coords field of a detail record.
     */
    RoutePolylineEncoder mRouteCoordsToPolylineTransformer;
    /**
     * Rewrites copied route and detail records with the new uuid and timestamp when a route is
     * duplicated.
     */
    private RouteCopyNamer mRouteCopyHelper;

    public RouteRepositoryRxAdapter(RemoteConfigSource remoteConfig) {
        mRemoteConfig = remoteConfig;
        mDefaultNameGenerator = new DateFormatter();
        mRouteCoordsToPolylineTransformer = new RoutePolylineEncoder();
        mRouteCopyHelper = new RouteCopyNamer();
    }

    /**
     * Builds an unmanaged detail record with empty coords for a new route. It enters the database
     * only when it is passed to copyToRealmOrUpdate.
     */
    private NauticalRouteCoordsCache createNewRouteDetailItem(String uuid, long timestamp) {
        NauticalRouteCoordsCache nauticalRouteCoordsCache = new NauticalRouteCoordsCache();
        nauticalRouteCoordsCache.setUuid(uuid);
        nauticalRouteCoordsCache.setCoords("");
        nauticalRouteCoordsCache.setTimestamp(timestamp);
        return nauticalRouteCoordsCache;
    }

    /**
     * Duplicates a route and its details under a fresh random uuid and emits that uuid after the
     * transaction commits. The source rows are read with copyFromRealm, so changes made by the
     * copy helper affect unmanaged objects, not the stored originals, until copyToRealmOrUpdate
     * writes them. Both record types are checked with one pending addition. With a limit of 10 and
     * 10 active routes, 10 + 1 = 11 > 10, so TooManyRoutesException is thrown and nothing is
     * written.
     */
    @Override
    public Observable<String> createRouteCopy(final String id) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                Realm realm = RealmProvider.getRealm();
                // The id is generated outside the transaction so it is still in scope to emit
                // after the Realm is closed.
                final String newId = UUID.randomUUID().toString();
                try {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // One timestamp is shared by both copies, so the route and its details
                            // carry the same time.
                            long timestamp = System.currentTimeMillis();

                            NauticalRouteCache currentRouteCopy =
                                    realm.copyFromRealm(realm.where(NauticalRouteCache.class)
                                            .equalTo("uuid", id)
                                            .findFirst());
                            NauticalRouteCoordsCache currentRouteDetails =
                                    realm.copyFromRealm(realm.where(NauticalRouteCoordsCache.class)
                                            .equalTo("uuid", id)
                                            .findFirst());

                            // Runs after the reads and before any write. Throwing here makes
                            // executeTransaction cancel the transaction, and the exception skips
                            // the onNext below.
                            validateItemCount(realm, NauticalRouteCache.class, 1);
                            validateItemCount(realm, NauticalRouteCoordsCache.class, 1);

                            mRouteCopyHelper.prepareRouteCopy(
                                    currentRouteCopy, newId, timestamp);
                            mRouteCopyHelper.prepareRouteDetailCopy(
                                    currentRouteDetails, newId, timestamp);

                            realm.copyToRealmOrUpdate(currentRouteCopy);
                            realm.copyToRealmOrUpdate(currentRouteDetails);
                        }
                    });
                } finally {
                    // Closing in finally releases the Realm even when the limit check throws.
                    realm.close();
                }

                // Reached only after a successful commit.
                subscriber.onNext(newId);
            }
        });
    }

    /**
     * Names the new route after its creation time through DateFormatter, then delegates to the
     * three-argument overload.
     */
    @Override
    public Observable<TextMessage> createRouteWithDetails(final String id, long now) {
        return createRouteWithDetails(id, mDefaultNameGenerator.formatTimestamp(now), now);
    }

    /**
     * Creates the route record and the detail record under id, each only if no record with that
     * uuid exists yet. Repeated calls with the same id leave existing data untouched and still
     * emit the success message. The limit is checked before each insert. With a limit of 5 and 4
     * active routes, 4 + 1 = 5 passes. With 5 active routes, 6 > 5 throws and rolls back anything
     * already inserted in this transaction.
     */
    @Override
    public Observable<TextMessage> createRouteWithDetails(final String id, final String name, final long now) {
        return Observable.create(new Observable.OnSubscribe<TextMessage>() {
            @Override
            public void call(final Subscriber<? super TextMessage> subscriber) {
                Realm realm = RealmProvider.getRealm();
                try {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            if (realm.where(NauticalRouteCache.class)
                                    .equalTo("uuid", id)
                                    .count() == 0) {
                                validateItemCount(realm, NauticalRouteCache.class, 1);
                                realm.copyToRealmOrUpdate(createNewRouteItem(id, name, now));
                            }

                            if (realm.where(NauticalRouteCoordsCache.class)
                                    .equalTo("uuid", id)
                                    .count() == 0) {
                                validateItemCount(realm, NauticalRouteCoordsCache.class, 1);
                                realm.copyToRealmOrUpdate(createNewRouteDetailItem(id, now));
                            }
                        }
                    });
                } finally {
                    realm.close();
                }
                subscriber.onNext(new TextMessage("Route item with details created in Realm"));
            }
        });
    }

    /**
     * Hard-deletes every detail record whose uuid is in the list, all in one transaction. Ids with
     * no match are skipped silently, and route records are left untouched.
     */
    public Observable<TextMessage> deleteRouteDetails(final List<String> routeIdsToDelete) {
        return Observable.create(new Observable.OnSubscribe<TextMessage>() {
            @Override
            public void call(Subscriber<? super TextMessage> subscriber) {
                Realm realm = RealmProvider.getRealm();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        for (String id : routeIdsToDelete) {
                            realm.where(NauticalRouteCoordsCache.class).equalTo("uuid", id).findAll().deleteAllFromRealm();
                        }
                    }
                });
                realm.close();

                subscriber.onNext(new TextMessage("Route details deleted"));
            }
        });
    }

    /**
     * Hard-deletes route records by uuid in one transaction. Unlike removeRoute, which only sets a
     * flag, this removes the rows entirely, and their detail records are not touched.
     */
    public Observable<TextMessage> deleteRoutes(final List<String> routeIdsToDelete) {
        return Observable.create(new Observable.OnSubscribe<TextMessage>() {
            @Override
            public void call(Subscriber<? super TextMessage> subscriber) {
                Realm realm = RealmProvider.getRealm();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        for (String id : routeIdsToDelete) {
                            realm.where(NauticalRouteCache.class).equalTo("uuid", id).findAll().deleteAllFromRealm();
                        }
                    }
                });
                realm.close();

                subscriber.onNext(new TextMessage("Routes deleted"));
            }
        });
    }

    /**
     * Emits every detail record with a non-empty uuid as detached copies, including records
     * flagged removed.
     */
    @Override
    public Observable<List<INauticalRouteDetail>> getAllRouteDetails() {
        return Observable.create(new Observable.OnSubscribe<List<INauticalRouteDetail>>() {
            @Override
            public void call(Subscriber<? super List<INauticalRouteDetail>> subscriber) {
                Realm realm = getRealmDb();
                ResultHolderCallback<List<INauticalRouteDetail>> holderCallback = new ResultHolderCallback<List<INauticalRouteDetail>>() {
                    @Override
                    public void execute(Realm realm) {
                        // copyFromRealm detaches the rows, so the list stays readable after the
                        // Realm is closed below.
                        List<NauticalRouteCoordsCache> results = realm
                                .copyFromRealm(realm.where(NauticalRouteCoordsCache.class).notEqualTo("uuid", "")
                                        .findAll());
                        // Copying into a new list widens the element type to the
                        // INauticalRouteDetail interface that subscribers expect.
                        List<INauticalRouteDetail> resultList = new ArrayList<>();
                        for (NauticalRouteCoordsCache nrc : results) {
                            resultList.add(nrc);
                        }
                        setResult(resultList);
                    }
                };
                // The query runs inside a transaction callback. Its result is kept in the holder
                // and read only after the Realm is closed.
                realm.executeTransaction(holderCallback);
                realm.close();

                subscriber.onNext(holderCallback.getResult());
            }
        });
    }

    /**
     * Emits the route with the given uuid as a detached copy, or emits null when no record exists,
     * so subscribers must handle a null item.
     */
    @Override
    public Observable<INauticalRoute> getRoute(final String id) {
        return Observable.create(new Observable.OnSubscribe<INauticalRoute>() {
            @Override
            public void call(Subscriber<? super INauticalRoute> subscriber) {
                Realm realm = getRealmDb();
                ResultHolderCallback<INauticalRoute> holderCallback = new ResultHolderCallback<INauticalRoute>() {
                    @Override
                    public void execute(Realm realm) {
                        NauticalRouteCache routeDBItem = realm
                                .where(NauticalRouteCache.class)
                                .equalTo("uuid", id)
                                .findFirst();

                        // The null check ensures copyFromRealm only ever receives a found record,
                        // and turns a missing route into a null emission.
                        if (routeDBItem == null) {
                            setResult(null);
                        } else {
                            setResult(realm.copyFromRealm(routeDBItem));
                        }
                    }
                };
                realm.executeTransaction(holderCallback);
                realm.close();

                subscriber.onNext(holderCallback.getResult());
            }
        });
    }

    /**
     * Same lookup as getRoute, but for the detail record. A missing id also produces a null
     * emission.
     */
    @Override
    public Observable<INauticalRouteDetail> getRouteDetailData(final String id) {
        return Observable.create(new Observable.OnSubscribe<INauticalRouteDetail>() {
            @Override
            public void call(Subscriber<? super INauticalRouteDetail> subscriber) {
                Realm realm = getRealmDb();
                ResultHolderCallback<INauticalRouteDetail> holderCallback = new ResultHolderCallback<INauticalRouteDetail>() {
                    @Override
                    public void execute(Realm realm) {
                        NauticalRouteCoordsCache routeDBItem = realm
                                .where(NauticalRouteCoordsCache.class)
                                .equalTo("uuid", id)
                                .findFirst();

                        if (routeDBItem == null) {
                            setResult(null);
                        } else {
                            setResult(realm.copyFromRealm(routeDBItem));
                        }
                    }
                };
                realm.executeTransaction(holderCallback);
                realm.close();

                subscriber.onNext(holderCallback.getResult());
            }
        });
    }

    /**
     * Emits all routes with a non-empty uuid, removed ones included, ordered by timestamp in the
     * direction given by sortType.
     */
    @Override
    public Observable<List<INauticalRoute>> getRouteList(final Sort sortType, final boolean ascending) {
        return Observable.create(new Observable.OnSubscribe<List<INauticalRoute>>() {
            @Override
            public void call(Subscriber<? super List<INauticalRoute>> subscriber) {
                Realm realm = getRealmDb();
                ResultHolderCallback<List<INauticalRoute>> holderCallback = new ResultHolderCallback<List<INauticalRoute>>() {
                    @Override
                    public void execute(Realm realm) {
                        RealmResults<NauticalRouteCache> results = realm
                                .where(NauticalRouteCache.class).notEqualTo("uuid", "")
                                .sort("timestamp", sortType)
                                .findAll();
                        List<INauticalRoute> resultList = new ArrayList<>();
                        // Each row is copied on its own, so the list holds detached objects that
                        // outlive the Realm.
                        for (NauticalRouteCache nrc : results) {
                            resultList.add(realm.copyFromRealm(nrc));
                        }
                        setResult(resultList);
                    }
                };
                realm.executeTransaction(holderCallback);
                realm.close();

                subscriber.onNext(holderCallback.getResult());
            }
        });
    }

    /**
     * Soft-deletes a route by setting removed and stamping the caller's timestamp instead of
     * deleting the row. The record still exists but no longer counts toward the route limit. An
     * unknown id changes nothing, and the success message is still emitted.
     */
    @Override
    public Observable<TextMessage> removeRoute(final String id, final long timestamp) {
        return Observable.create(new Observable.OnSubscribe<TextMessage>() {
            @Override
            public void call(Subscriber<? super TextMessage> subscriber) {
                Realm realm = getRealmDb();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmResults<NauticalRouteCache> result = realm
                                .where(NauticalRouteCache.class)
                                .equalTo("uuid", id)
                                .findAll();
                        if (result != null && !result.isEmpty()) {
                            // If several rows share the uuid, only the first match is changed.
                            NauticalRouteCache route = result.first();
                            route.setRemoved(true);
                            route.setTimestamp(timestamp);
                        }
                    }
                });
                realm.close();

                subscriber.onNext(new TextMessage("Route removed"));
            }
        });
    }

    /**
     * Detail-record counterpart of removeRoute, with the Realm closed in finally.
     */
    @Override
    public Observable<TextMessage> removeRouteDetails(final String id, final long timestamp) {
        return Observable.create(new Observable.OnSubscribe<TextMessage>() {
            @Override
            public void call(Subscriber<? super TextMessage> subscriber) {
                Realm realm = getRealmDb();
                try {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            RealmResults<NauticalRouteCoordsCache> result = realm
                                    .where(NauticalRouteCoordsCache.class)
                                    .equalTo("uuid", id)
                                    .findAll();
                            if (result != null && !result.isEmpty()) {
                                NauticalRouteCoordsCache route = result.first();
                                route.setRemoved(true);
                                route.setTimestamp(timestamp);
                            }
                        }
                    });
                } finally {
                    realm.close();
                }

                subscriber.onNext(new TextMessage("Route details removed"));
            }
        });
    }

    /**
     * Encodes the whole coordinate list into one string that replaces the previous coords value,
     * and stamps the record with timestamp.
     */
    @Override
    public Observable<TextMessage> setRouteCoordinates(final String id, final List<? extends Coordinate> coordinates, final long timestamp) {
        return Observable.create(new Observable.OnSubscribe<TextMessage>() {
            @Override
            public void call(Subscriber<? super TextMessage> subscriber) {
                Realm realm = getRealmDb();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        NauticalRouteCoordsCache nauticalRouteCoordsCache = realm
                                .where(NauticalRouteCoordsCache.class)
                                .equalTo("uuid", id)
                                .findFirst();
                        // A missing detail record ends the transaction with no change. The message
                        // below is emitted either way.
                        if (nauticalRouteCoordsCache == null) {
                            return;
                        }

                        nauticalRouteCoordsCache.setCoords(mRouteCoordsToPolylineTransformer.encodePolyline(coordinates));
                        nauticalRouteCoordsCache.setTimestamp(timestamp);
                    }
                });
                realm.close();

                subscriber.onNext(new TextMessage("Coordinate has been added to route"));
            }
        });
    }

    /**
     * Touches no database. It emits one message and completes immediately.
     */
    public Observable<TextMessage> unregisterRouteDataListener() {
        return Observable.create(new Observable.OnSubscribe<TextMessage>() {
            @Override
            public void call(Subscriber<? super TextMessage> subscriber) {
                subscriber.onNext(new TextMessage("Unregister finished"));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Upserts detail records by uuid from the list. Existing rows are updated in place, and
     * missing ones are created with that uuid as the primary key. Timestamp, coords and removed
     * are then copied onto each row. The whole list runs as one transaction, so one failure
     * discards every change made by this call. Unlike most methods here, it also signals
     * onCompleted.
     */
    @Override
    public Observable<TextMessage> updateRouteDetails(final List<? extends INauticalRouteDetail> nauticalRouteDetails) {
        return Observable.create(new Observable.OnSubscribe<TextMessage>() {
            @Override
            public void call(Subscriber<? super TextMessage> subscriber) {
                Realm realm = getRealmDb();
                try {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            for (INauticalRouteDetail nautialRDetail : nauticalRouteDetails) {
                                NauticalRouteCoordsCache itemDb = realm
                                        .where(NauticalRouteCoordsCache.class)
                                        .equalTo("uuid", nautialRDetail.getUuid())
                                        .findFirst();
                                // createObject with a key value returns a managed record, so the
                                // setters below write straight into the database.
                                if (itemDb == null) {
                                    itemDb = realm.createObject(
                                            NauticalRouteCoordsCache.class,
                                            nautialRDetail.getUuid());
                                }
                                itemDb.setTimestamp(nautialRDetail.getTimestamp());
                                itemDb.setCoords(nautialRDetail.getCoords());
                                itemDb.setRemoved(nautialRDetail.isRemoved());
                            }
                            // Nothing more is added here, so this throws when the active count
                            // after the upsert is above the limit, cancelling the transaction.
                            validateItemCount(realm, NauticalRouteCoordsCache.class, 0);
                        }
                    });
                } finally {
                    realm.close();
                }

                subscriber.onNext(new TextMessage("Updating routes finished"));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Renames the route and stamps it with timestamp. An unknown id is a no-op, but the message is
     * still emitted.
     */
    @Override
    public Observable<TextMessage> updateRouteName(final String id, final String newName, final long timestamp) {
        return Observable.create(new Observable.OnSubscribe<TextMessage>() {
            @Override
            public void call(Subscriber<? super TextMessage> subscriber) {
                Realm realm = getRealmDb();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        NauticalRouteCache route = realm
                                .where(NauticalRouteCache.class)
                                .equalTo("uuid", id)
                                .findFirst();
                        if (route != null) {
                            route.setName(newName);
                            route.setTimestamp(timestamp);
                        }
                    }
                });
                realm.close();

                subscriber.onNext(new TextMessage("Name has been changed"));
            }
        });
    }

    /**
     * Changes only the route record's timestamp. The detail record is not touched, and a missing
     * route leaves the database unchanged.
     */
    @Override
    public Observable<TextMessage> updateRouteTimestamp(final String routeId, final long timestamp) {
        return Observable.create(new Observable.OnSubscribe<TextMessage>() {
            @Override
            public void call(Subscriber<? super TextMessage> subscriber) {
                Realm realm = RealmProvider.getRealm();
                try {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            NauticalRouteCache route = realm
                                    .where(NauticalRouteCache.class)
                                    .equalTo("uuid", routeId)
                                    .findFirst();
                            if (route != null) {
                                route.setTimestamp(timestamp);
                            }
                        }
                    });
                } finally {
                    realm.close();
                }

                subscriber.onNext(new TextMessage("Route timestamp updated"));
            }
        });
    }

    /**
     * Route counterpart of updateRouteDetails. For each uuid it copies timestamp, name, index and
     * removed, creating any missing record.
     */
    @Override
    public Observable<TextMessage> updateRoutes(final List<INauticalRoute> nauticalRoutes) {
        return Observable.create(new Observable.OnSubscribe<TextMessage>() {
            @Override
            public void call(Subscriber<? super TextMessage> subscriber) {
                Realm realm = getRealmDb();
                try {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            for (INauticalRoute nautialRoute : nauticalRoutes) {
                                NauticalRouteCache itemDb = realm
                                        .where(NauticalRouteCache.class)
                                        .equalTo("uuid", nautialRoute.getUuid())
                                        .findFirst();
                                if (itemDb == null) {
                                    itemDb = realm.createObject(
                                            NauticalRouteCache.class,
                                            nautialRoute.getUuid());
                                }
                                itemDb.setTimestamp(nautialRoute.getTimestamp());
                                itemDb.setName(nautialRoute.getName());
                                itemDb.setIndex(nautialRoute.getIndex());
                                itemDb.setRemoved(nautialRoute.isRemoved());
                            }
                            // Counts after all upserts with nothing pending. For example, with a
                            // limit of 10, 8 active routes plus 3 new active ones gives 11 > 10,
                            // so every upsert in the list is rolled back.
                            validateItemCount(realm, NauticalRouteCache.class, 0);
                        }
                    });
                } finally {
                    realm.close();
                }

                subscriber.onNext(new TextMessage("Updating routes finished"));
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Creates an unmanaged route record with uuid, name and timestamp set. Other fields keep their
     * defaults until copyToRealmOrUpdate stores it.
     */
    private NauticalRouteCache createNewRouteItem(String uuid, String name, long timestamp) {
        NauticalRouteCache nauticalRouteCache = new NauticalRouteCache();
        nauticalRouteCache.setUuid(uuid);
        nauticalRouteCache.setName(name);
        nauticalRouteCache.setTimestamp(timestamp);
        return nauticalRouteCache;
    }

    /**
     * Opens a Realm and refreshes it so queries see changes committed elsewhere before the
     * transaction runs. The caller owns the returned Realm and must close it.
     */
    private Realm getRealmDb() {
        Realm baseRealm = RealmProvider.getRealm();
        baseRealm.refresh();
        baseRealm.refresh();

        return baseRealm;
    }

    // Throws when the not removed items plus the ones about to be added exceed the configured limit
    private <T extends RealmModel> void validateItemCount(Realm baseRealm, Class<T> clazz, int addedItemCount) {
        int maxRouteCount = mRemoteConfig.getMaxRouteCount();
        // addedItemCount is 1 before a single insert and 0 after bulk upserts. The same limit
        // applies to route and detail records, depending on clazz. The strict greater-than lets
        // the total reach the limit exactly.
        if (baseRealm.where(clazz).equalTo("removed", false).count() + addedItemCount > maxRouteCount) {
            throw new TooManyRoutesException(maxRouteCount);
        }
    }

}
