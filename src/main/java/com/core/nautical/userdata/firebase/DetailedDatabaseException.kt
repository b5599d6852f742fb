/*
 * Error type and logging helper for failed database writes: the exception message names the
 * accessed path, and the log entry records the reference and the attempted contents at error
 * severity.
 */
package com.core.nautical.userdata.firebase

import com.google.firebase.database.DatabaseReference
import app.util.LogLevel
import app.util.log as logWithSeverity
import java.util.HashMap

class DetailedDatabaseException(path: String?, cause: Throwable) :
    Exception("Failed to access: $path", cause)

fun logDBWriteFailed(ref: DatabaseReference, tag: String, items: HashMap<String, Any>) {
    logWithSeverity(
        LogLevel.ErrorSeverity,
        tag = tag,
        message = "Failed to update resource: $ref with contents: $items"
    )
}
