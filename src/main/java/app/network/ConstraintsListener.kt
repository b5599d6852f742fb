/*
 * Receives a work spec together with its changed constraints state.
 */
package app.network

import androidx.work.impl.constraints.ConstraintsState as a_2
import androidx.work.impl.model.WorkSpec as u_2

interface ConstraintsListener {

    fun onConstraintsStateChanged(workSpec: u_2, constraints: a_2)
}
