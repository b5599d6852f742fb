/*
 * Holds one booking option's size limits and its vacant dates.
 */
package com.core.nautical.harbours.rest

import java.util.Date

data class HarborBookingInformation(
    val id: Int,
    val maxLength: Double,
    val maxWidth: Double,
    val maxDepth: Double,
    val vacantDates: List<Date>
)
