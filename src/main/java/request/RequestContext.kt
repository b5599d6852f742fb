package request

import android.content.Context

/** What a load or a cache key may depend on beyond its input: the context it runs in. */
class RequestContext(val context: Context)
