/*
 * Turns each assignment of an incoming rollouts state into an i_2 entry and hands the whole list
 * to userMetadata.n in a single call.
 */
package diagnostics

import diagnostics.g_2
import kj.e_2
import kj.f_2
import lh.i_2
import lh.m_2

class CrashlyticsRolloutsListener(
    private val userMetadata: m_2
) : f_2 {

    override fun a(rolloutsState: e_2) {

        // Passes the assignment's values in the order d, b, c, f, e, which must match the
        // parameter order of i_2.b.
        val current =
            rolloutsState.b().map { assignment ->

                // map each rollout assignment into a metadata entry
                i_2.b(
                    assignment.d(),
                    assignment.b(),
                    assignment.c(),
                    assignment.f(),
                    assignment.e()
                )
            }

        userMetadata.n(current)

        g_2.f().b("Updated Crashlytics Rollout State")
    }
}
