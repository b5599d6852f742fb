/*
 * Builds ViewModels by looking up the requested class among registered initializers and calling
 * its lambda with the given extras.
 */
package app.raltevel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider

class InitializerFactory(
    vararg initializers: Initializer<*>
) : ViewModelProvider.Factory {

    private val initializers = initializers

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        var viewModel: ViewModel? = null
        // The last initializer registered for the class wins
        initializers.forEach {
            // Class equality means only exact matches count; registrations for a superclass or
            // subclass are ignored.
            if (it.clazz == modelClass) {
                viewModel = it.initializer(extras) as? T
            }
        }
        if (viewModel == null) {
            // Reached when no registered class equals modelClass.
            throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
        } else {
            return viewModel as T
        }
    }
}
