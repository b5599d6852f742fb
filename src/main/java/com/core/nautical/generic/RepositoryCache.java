/*
 * Bounded key-value store guarded by its own lock; get wraps a hit in a single-item Observable and
 * returns null on a miss.
 */
package com.core.nautical.generic;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Observable;

public class RepositoryCache<K, V> {

    private final int maxSize;
    private LinkedHashMap<K, V> cache;

    public RepositoryCache(int maxSize) {
        this.maxSize = maxSize;
        this.cache = new LinkedHashMap<K, V>() {
            @Override
            protected boolean removeEldestEntry(Map.Entry eldest) {
                // Evicts the oldest inserted entry: with maxSize 2, putting a, b, c drops a.
                return size() > maxSize;
            }
        };
    }

    public synchronized void put(K key, V value) {
        cache.put(key, value);
    }

    public synchronized Observable<V> get(K key) {
        V cachedValue = cache.get(key);
        if (cachedValue != null) {
            return Observable.just(cachedValue);
        }
        return null;
    }
}
