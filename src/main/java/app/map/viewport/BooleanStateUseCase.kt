/*
 * Passes boolean state reads and writes straight through to the shared BooleanStateRepo.
 */
package app.map.viewport

import kotlinx.coroutines.flow.StateFlow

class BooleanStateUseCase(private val repo: BooleanStateRepo) {

    val state: StateFlow<Boolean>  get() = repo.state

    fun setState(newType: Boolean) {
        repo.setState(newType)
    }
}
