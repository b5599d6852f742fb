/*
 * Maps an Expected to a Result: Success if a value exists, otherwise Error holding the error.
 */
package expected

import com.core.nautical.common.Result
import com.mapbox.bindgen.Expected

fun <V : Any> Expected<String, V>.toResult(): Result<V> {
    val value = this.value
    return if (value != null) {
        Result.Success(value)
    } else {
        Result.Error("Error: ${this.error}", null)
    }
}
