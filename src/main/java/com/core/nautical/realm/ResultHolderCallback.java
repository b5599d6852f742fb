/*
 * Base for a Realm transaction that can hand back a value of type T once it has run.
 */
package com.core.nautical.realm;

import io.realm.Realm;

public abstract class ResultHolderCallback<T> implements Realm.Transaction {

	private T mResult;

	public T getResult() {
		return mResult;
	}

	protected void setResult(T result){
		mResult = result;
	}
}
