/*
 * Sealed set of events from the harbour detail screen: feedback, image display, service list,
 * booking choice, external links, an entitlement request and video. Each case carries only the
 * data its handler needs, and every case except the feedback one is a data class with generated
 * equality.
 */
package com.core.nautical.harbours

import androidx.lifecycle.LiveData as w_2
import com.core.nautical.entitlement.model.EntitlementType
import com.selvimex.core.android.map.myvr.model.HarbourService

sealed class HarbourDetailAction {
    /**
     * Equality, hash code and text form are all based only on id, so two instances with the same
     * id compare equal.
     */
    class ShowHarbourFeedback protected constructor() : HarbourDetailAction() {
        val feedbackId get() = id
        var id: Int = 0
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowHarbourFeedback) return false
            return id == other.id
        }

        override fun hashCode(): Int = id.hashCode()

        override fun toString(): String = "ShowHarbourFeedback(id=$id)"
    }
    /**
     * The images are passed as a LiveData (imported as w_2), so the receiver observes the list
     * instead of holding a fixed copy.
     */
    data class DisplayImage(val harbourImages: w_2<List<HarborImageItem>>, val position: Int) : HarbourDetailAction()
    data class SeeAllServices(val name: String, val services: List<HarbourService>) : HarbourDetailAction()
    data class ShowBookingDialog(val date: String, val mooringoLink: String, val dockspotLink: String) : HarbourDetailAction()
    data class OpenMooringo(val mooringoLink: String) : HarbourDetailAction()
    data class OpenDockspot(val dockspotLink: String) : HarbourDetailAction()
    data class GetHamnguiden(val item: EntitlementType) : HarbourDetailAction()
    data class OpenVideo(val videoLink: String) : HarbourDetailAction()
}
