package app.datastore.corruption

import androidx.datastore.core.CorruptionException
import java.io.IOException
import androidx.datastore.core.CorruptionHandler as a_2

/**
 * A corruption handler allowing the user to provide a way to produce the new data.
 */
public class ReplacingCorruptionHandler<T>(private val produceNewData: (CorruptionException) -> T) : a_2<T> {
    /**
     * Whatever produceNewData returns is the result, and anything it throws propagates to the
     * caller.
     */
    @Throws(IOException::class)
    override suspend fun a(ex: CorruptionException): T {
        return produceNewData(ex)
    }
}
