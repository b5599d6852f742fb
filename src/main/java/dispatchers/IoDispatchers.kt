/*
 * Exposes Dispatchers.IO under three names: the io property, io() and BecauseRetrofit, each
 * reading it again on every access.
 */
package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object IoDispatchers {
    val io: CoroutineDispatcher get() = Dispatchers.IO
    fun io(): CoroutineDispatcher = io
    val BecauseRetrofit: CoroutineDispatcher get() = Dispatchers.IO
}
