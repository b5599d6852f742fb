package io.selvobex

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/**
 * Sink that reports IO failures to [onException] instead of throwing them,
 * and discards all data written after the first failure.
 */
class ErrorHandlingSink(
    delegate: Sink,
    private val onException: (IOException) -> Unit,
) : ForwardingSink(delegate) {

    /**
     * Set by any failed write, flush or close and never reset.
     */
    private var failed = false

    override fun write(source: Buffer, byteCount: Long) {
        // The bytes must still leave source, as a real write would remove them, or the caller's
        // buffer keeps them.
        if (failed) {
            // throw away the data
            source.skip(byteCount)
            return
        }

        try {
            super.write(source, byteCount)
        } catch (exception: IOException) {
            failed = true
            onException(exception)
        }
    }

    /**
     * Flush and close still reach the delegate after a failure, and their errors are reported too,
     * so onException can fire more than once.
     */
    override fun flush() {
        try {
            super.flush()
        } catch (exception: IOException) {
            failed = true
            onException(exception)
        }
    }

    override fun close() {
        try {
            super.close()
        } catch (exception: IOException) {
            failed = true
            onException(exception)
        }
    }
}
