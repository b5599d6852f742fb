/*
 * Gives use cases shared helpers that subscribe an Rx Single, Observable, Flowable or Completable
 * on a chosen thread pair and route results and errors to the caller's lambdas on the main
 * scheduler. Each helper returns the Disposable, which the caller keeps and disposes to stop
 * delivery.
 */
package com.core.nautical.mvp

import io.reactivex.schedulers.Schedulers
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import scheduling.PostExecutionThread
import scheduling.ThreadExecutor

abstract class BaseUseCase(protected val threadExecutor: ThreadExecutor,
						   protected val postExecutionThread: PostExecutionThread)
{

	// PRIVATE AND PROTECTED AREA
	protected fun backgroundThread(): Scheduler
	{
		// Wraps the injected executor as an Rx Scheduler, so upstream work runs on whatever
		// threads that executor supplies.
		return Schedulers.from(threadExecutor)
	}

	protected fun mainThread(): Scheduler {
		return postExecutionThread.getMainScheduler()
	}

	/**
	 * Upstream runs on the executor's threads, then onSuccess or onError is called on the main
	 * scheduler; at most one of the two fires per subscription.
	 */
	protected fun <T> setupOnBackgroundThreadsAndSubscribe(
		observable: Single<T>,
		onSuccess: (T) -> Unit,
		onError: (Throwable) -> Unit
	): Disposable = observable.subscribeOn(backgroundThread()).observeOn(mainThread())
		.subscribe({ onSuccess(it) }, { onError(it) })

	/**
	 * Subscription and delivery both use the main scheduler, so the upstream work itself runs
	 * there rather than on the executor.
	 */
	protected fun <T> setupUsualThreadsAndSubscribe(
		observable: Single<T>,
		onSuccess: (T) -> Unit,
		onError: (Throwable) -> Unit
	): Disposable = observable.subscribeOn(mainThread()).observeOn(mainThread())
		.subscribe({ onSuccess(it) }, { onError(it) })

	protected fun <T : Any> setupOnBackgroundThreadsAndSubscribe(
		observable: Observable<T>,
		onSuccess: (T) -> Unit,
		onError: (Throwable) -> Unit
	): Disposable = observable.subscribeOn(backgroundThread()).observeOn(mainThread())
		.subscribe({ onSuccess(it) }, { onError(it) })

	/**
	 * Same thread pair as the Single and Observable versions; onNext fires once per item until
	 * completion or error.
	 */
	protected fun <T : Any> setupOnBackgroundThreadsAndSubscribe(
		flowable: Flowable<T>,
		onNext: (T) -> Unit,
		onError: (Throwable) -> Unit
	): Disposable = flowable.subscribeOn(backgroundThread()).observeOn(mainThread())
		.subscribe({ onNext(it) }, { onError(it) })

	protected fun setupOnBackgroundThreadsAndSubscribe(
		completable: Completable,
		onComplete: () -> Unit,
		onError: (Throwable) -> Unit
	): Disposable = completable.subscribeOn(backgroundThread()).observeOn(mainThread())
		.subscribe({ onComplete() }, { onError(it) })
}
