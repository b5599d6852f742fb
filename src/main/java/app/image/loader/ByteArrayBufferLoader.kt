/*
 * Wraps a byte array in a ByteBuffer without copying, so later array writes show through.
 */
package app.image.loader

import request.RequestContext
import java.nio.ByteBuffer

class ByteArrayBufferLoader : ModelLoader<ByteArray, ByteBuffer> {

    override fun load(bytes: ByteArray, options: RequestContext): ByteBuffer {
        return ByteBuffer.wrap(bytes)
    }
}
