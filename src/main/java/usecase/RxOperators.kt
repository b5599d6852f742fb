package usecase

import rx.Observable
import rx.Scheduler
import rx.Subscriber
import rx.Subscription

// The use cases call RxJava 1's operators under their short names.
internal fun <T, R> Observable<T>.g(mapper: (T) -> R): Observable<R> = map(mapper)
internal fun <T> Observable<T>.p(scheduler: Scheduler): Observable<T> = subscribeOn(scheduler)
internal fun <T> Observable<T>.i(scheduler: Scheduler): Observable<T> = observeOn(scheduler)
internal fun <T> Observable<T>.n(subscriber: Subscriber<in T>): Subscription = subscribe(subscriber)
