/*
 * Keeps the plotter being recorded in the local Realm database. On subscription, each method opens
 * a Realm from RealmProvider, runs one write transaction, closes that instance, then emits a
 * result or message and completes. createPlotter must run for an id before addPlotterCoord, which
 * looks the plotter up by that id.
 */
package app.plotter.data;

import app.support.TextMessage;

import com.core.nautical.plotter.create.model.ActualPlotter;
import com.core.nautical.plotter.create.model.PlotterTraceCoord;
import com.core.nautical.realm.RealmProvider;
import com.core.nautical.realm.ResultHolderCallback;

import io.realm.Realm;

import rx.Observable;
import rx.Subscriber;

public class PlotterRealmStore {

    /**
     * The lookup runs inside a transaction, and copyFromRealm copies the result out as a detached
     * object that stays usable after realm.close().
     */
    public Observable<ActualPlotter> getActualPlotter(final String plotterId) {
        return Observable.create(new Observable.OnSubscribe<ActualPlotter>() {
            @Override
            public void call(Subscriber<? super ActualPlotter> subscribe) {
                Realm realm = RealmProvider.getRealm();
                // Holds the value produced inside the transaction so it can be read after
                // executeTransaction returns.
                ResultHolderCallback<ActualPlotter> plotterCallback = new ResultHolderCallback<ActualPlotter>() {
                    @Override
                    public void execute(Realm realm) {
                        ActualPlotter result = realm
                                .where(ActualPlotter.class)
                                .equalTo("id", plotterId)
                                .findFirst();
                        setResult(realm.copyFromRealm(result));
                    }
                };
                // The finally block closes the Realm even if the transaction or onNext throws;
                // onCompleted is reached only when neither did.
                try {
                    realm.executeTransaction(plotterCallback);
                    subscribe.onNext(plotterCallback.getResult());
                } finally {
                    realm.close();
                }
                subscribe.onCompleted();
            }
        });
    }

    public Observable<TextMessage> createPlotter(final String id, final long startTime) {
        return Observable.create(new Observable.OnSubscribe<TextMessage>() {
            @Override
            public void call(Subscriber<? super TextMessage> subscribe) {
                Realm realm = RealmProvider.getRealm();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        ActualPlotter plotter = new ActualPlotter();
                        plotter.setId(id);
                        plotter.setStartTime(startTime);
                        // Because copyToRealmOrUpdate is used, a second call with the same id
                        // updates the stored plotter instead of adding another.
                        realm.copyToRealmOrUpdate(plotter);
                    }
                });
                realm.close();
                subscribe.onNext(new TextMessage("Creating plotter finished"));
                subscribe.onCompleted();
            }
        });
    }

    public Observable<TextMessage> addPlotterCoord(final String plotterId, final PlotterTraceCoord coord) {
        return Observable.create(new Observable.OnSubscribe<TextMessage>() {
            @Override
            public void call(Subscriber<? super TextMessage> subscribe) {
                Realm realm = RealmProvider.getRealm();
                try {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            ActualPlotter plotter = realm.where(ActualPlotter.class).equalTo("id", plotterId).findFirst();
                            // The managed list is changed inside the transaction, so the
                            // coordinate is saved on commit. An id with no stored plotter leaves
                            // findFirst returning null.
                            plotter.getPlotterTraceCoords().add(coord);
                        }
                    });
                } finally {
                    realm.close();
                }
                subscribe.onNext(new TextMessage("Adding coordinate to plotter finished"));
                subscribe.onCompleted();
            }
        });
    }
}
