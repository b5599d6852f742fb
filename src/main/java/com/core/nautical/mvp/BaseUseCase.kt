package com.core.nautical.mvp

import gm.Schedulers
import ll.Completable
import ll.Flowable
import ll.Observable
import ll.Scheduler
import ll.Single
import ol.Disposable
import scheduling.PostExecutionThread
import scheduling.ThreadExecutor

/**
 * Each helper returns the Disposable, and the caller owns it and must dispose it.
 */
abstract class BaseUseCase(protected val threadExecutor: ThreadExecutor,
						   protected val postExecutionThread: PostExecutionThread)
{

	// PRIVATE AND PROTECTED AREA
	protected fun backgroundThread(): Scheduler
	{
		// A new Scheduler wrapping threadExecutor is built on every call.
		return Schedulers.from(threadExecutor)
	}

	protected fun mainThread(): Scheduler {
		return postExecutionThread.scheduler
	}

	/**
	 * The background scheduler is applied first and the main-thread scheduler second.
	 */
	protected fun <T> setupOnBackgroundThreadsAndSubscribe(
		observable: Single<T>,
		onSuccess: (T) -> Unit,
		onError: (Throwable) -> Unit
	): Disposable = observable.m(backgroundThread()).i(mainThread())
		.subscribe({ onSuccess(it) }, { onError(it) })

	/**
	 * Both steps use mainThread(), so no work here leaves the post-execution thread.
	 */
	protected fun <T> setupUsualThreadsAndSubscribe(
		observable: Single<T>,
		onSuccess: (T) -> Unit,
		onError: (Throwable) -> Unit
	): Disposable = observable.m(mainThread()).i(mainThread())
		.subscribe({ onSuccess(it) }, { onError(it) })

	protected fun <T : Any> setupOnBackgroundThreadsAndSubscribe(
		observable: Observable<T>,
		onSuccess: (T) -> Unit,
		onError: (Throwable) -> Unit
	): Disposable = observable.q(backgroundThread()).i(mainThread())
		.subscribe({ onSuccess(it) }, { onError(it) })

	protected fun <T : Any> setupOnBackgroundThreadsAndSubscribe(
		flowable: Flowable<T>,
		onNext: (T) -> Unit,
		onError: (Throwable) -> Unit
	): Disposable = flowable.u(backgroundThread()).k(mainThread())
		.subscribe({ onNext(it) }, { onError(it) })

	/**
	 * Completable has no value, so success calls onComplete with no argument.
	 */
	protected fun setupOnBackgroundThreadsAndSubscribe(
		completable: Completable,
		onComplete: () -> Unit,
		onError: (Throwable) -> Unit
	): Disposable = completable.i(backgroundThread()).e(mainThread())
		.subscribe({ onComplete() }, { onError(it) })
}
