/*
 * A ValueCallback that writes each received value into a RepositoryCache under a key fixed at
 * construction.
 */
package app.support;

import com.core.nautical.generic.RepositoryCache;

import app.functions.ValueCallback;

public class CacheWriteCallback<K, V> implements ValueCallback<V> {
    private final RepositoryCache<K, V> cache;
    private final K key;

    public CacheWriteCallback(RepositoryCache<K, V> cache, K key) {
        this.cache = cache;
        this.key = key;
    }

    @Override
    public void call(V value) {
        // Null values are skipped, so any entry already in the cache for this key is kept.
        if (value != null) {
            cache.put(key, value);
        }
    }
}
