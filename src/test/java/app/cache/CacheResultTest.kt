/*
 * Checks CacheResult's age rule and its mapping to Result.
 */
package app.cache

import app.result.CacheResult
import com.core.nautical.common.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CacheResultTest {
    @Test
    fun aValueOlderThanMaxAgeIsRejected() {
        val hit = CacheResult.success("v", 1000L)
        // A value stored at 1000 with max age 500 stays a hit at 1499, where its age is 499, and
        // becomes a Miss at 1500. A null max age, or 0 in the top-level form, never rejects.
        assertEquals(hit, hit.rejectIfTooOld(1499L, 500L))
        assertTrue(hit.rejectIfTooOld(1500L, 500L) is CacheResult.Miss)
        assertEquals(hit, hit.rejectIfTooOld(99_999L, null))
        assertEquals(hit, rejectIfTooOld(hit, 99_999L, 0L))
    }

    @Test
    fun hitAndMissNameSuccessAndError() {
        val hit = CacheResult.success(7, 5L)
        assertTrue(hit is CacheResult.Hit && hit.value == 7 && hit.timestamp == 5L)
        assertEquals(Result.success(7), hit.toResult())
        val miss = CacheResult.error<Int>("none", null)
        assertTrue(miss is CacheResult.Expired)
        assertEquals(Result.error<Int>("none", null), CacheMapper.toResult(miss))
    }
}
