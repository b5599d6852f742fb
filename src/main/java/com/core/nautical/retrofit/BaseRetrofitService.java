/*
 * Common base for the Retrofit service classes. It holds a read/write lock, a dirty flag that
 * starts true so the first request builds the service, the shared header constants, and
 * string-resource lookup through the application instance.
 */
package com.core.nautical.retrofit;

import com.core.nautical.NauticalCoreApplication;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class BaseRetrofitService {

    protected final ReentrantReadWriteLock LOCK = new ReentrantReadWriteLock();
    protected final ReentrantReadWriteLock.ReadLock READ_LOCK = LOCK.readLock();
    protected final ReentrantReadWriteLock.WriteLock WRITE_LOCK = LOCK.writeLock();

    protected boolean mIsAdapterDirty = true;
    protected boolean mIsUsingTestApi;

    public static final String ACCEPT_HEADER = "Accept";
    public static final String AUTHORIZATION_HEADER = "Authorization";
    public static final String JSON_TYPE = "application/json";

    protected abstract void initServiceUrl();
    protected abstract void onLanguageChanged();

    /**
     * initServiceUrl is overridden in subclasses but runs here, before any subclass field
     * initializer or constructor body, so an override must not rely on state those set.
     */
    public BaseRetrofitService() {
        initServiceUrl();
    }

    protected String getString(int res) {
        return NauticalCoreApplication.getInstance().getString(res);
    }
}
