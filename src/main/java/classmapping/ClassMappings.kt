package classmapping

import kotlin.reflect.KClass as c_2
import kotlin.jvm.internal.Reflection
import kotlin.jvm.internal.ClassBasedDeclarationContainer as f_2

/**
 * Returns the Java class backing this class reference.
 */
val <T : Any> c_2<T>.javaClass: Class<T>
    get() = (this as f_2).jClass as Class<T>

/**
 * Returns the Java [Class] instance corresponding to the specified class reference.
 *
 * If this class represents a primitive type, returns the corresponding wrapper class
 * (e.g. `Integer` for `int`, `java.lang.Void` for `void`).
 */
val <T : Any> c_2<T>.javaObjectType: Class<T>
    get() {
        // The cast throws ClassCastException for any c_2 that is not also an f_2.
        val runtimeClass = (this as f_2).jClass
        return when {
            // Non-primitive classes, arrays included, come back unchanged. Primitive names map to
            // wrappers, e.g. int gives java.lang.Integer.
            !runtimeClass.isPrimitive -> runtimeClass as Class<T>
            else -> when (runtimeClass.name) {
                "boolean" -> Class.forName("java.lang.Boolean")
                "char" -> Class.forName("java.lang.Character")
                "byte" -> Class.forName("java.lang.Byte")
                "short" -> Class.forName("java.lang.Short")
                "int" -> Class.forName("java.lang.Integer")
                "float" -> Class.forName("java.lang.Float")
                "long" -> Class.forName("java.lang.Long")
                "double" -> Class.forName("java.lang.Double")
                "void" -> Class.forName("java.lang.Void")
                else -> runtimeClass
            } as Class<T>
        }
    }

/**
 * Returns a Kotlin class corresponding to the specified Java class.
 */
inline fun <T : Any> Class<T>.kotlin(): c_2<T> = Reflection.getOrCreateKotlinClass(this) as c_2<T>
