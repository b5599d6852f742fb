/*
 * Gathers class-and-lambda registrations in call order and hands them to an InitializerFactory,
 * where the last registration for a class takes effect.
 */
package app.raltevel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class InitializerBuilder {
    private val initializers = mutableListOf<Initializer<*>>()

    fun <T : ViewModel> addInitializer(
        clazz: KClass<T>,
        initializer: (CreationExtras) -> T

    ) {
        val initializerElement = Initializer(clazz.java, initializer)
        initializers.add(initializerElement)
    }

    fun build(): ViewModelProvider.Factory {
        // The array is a snapshot, so registrations added afterwards never reach this factory.
        return InitializerFactory(*initializers.toTypedArray())
    }
}
