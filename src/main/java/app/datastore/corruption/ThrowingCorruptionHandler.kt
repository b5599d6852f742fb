package app.datastore.corruption

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler as a_2

/**
 * A basic corruption handler that throws the exception.
 */
public class ThrowingCorruptionHandler<T> : a_2<T> {
    /**
     * The exception is rethrown as-is, so corruption reaches the caller and no replacement value
     * is produced.
     */
    @Throws(CorruptionException::class)
    override suspend fun a(ex: CorruptionException): T {
        throw ex
    }
}
