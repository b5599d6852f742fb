package app.coroutine

import kotlinx.coroutines.flow.Flow as Flow2
import kotlin.coroutines.CoroutineContext

/**
 * A transformer to swap out the [Flow2] context with a new instance.
 */
interface CoroutineContextTransformer {

    /**
     * Transforms the flow into a new flow based on the provided coroutine context.
     */
    fun <T> transform(flow: Flow2<T>, context: CoroutineContext): Flow2<T>
}
