/*
 * Exposes kotlinx.serialization's built-in serializers as extension properties on each type's
 * companion and as top-level values, plus factories for entries, pairs, triples and arrays. Each
 * property getter hands back the library's existing serializer object rather than building one, so
 * repeated reads yield the same instance. The nullable extension turns any serializer into one
 * that accepts null, reusing it when its descriptor already allows null.
 */
package app.serialization

import kotlin.reflect.KClass as c_2
import kotlinx.serialization.internal.BooleanArraySerializer
import kotlinx.serialization.internal.ByteArraySerializer
import kotlinx.serialization.internal.CharArraySerializer
import kotlinx.serialization.internal.DoubleArraySerializer
import kotlinx.serialization.internal.FloatArraySerializer
import kotlinx.serialization.internal.IntArraySerializer
import kotlinx.serialization.internal.LongArraySerializer
import kotlinx.serialization.internal.MapEntrySerializer
import kotlinx.serialization.internal.PairSerializer
import kotlinx.serialization.internal.ShortArraySerializer
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.internal.UByteArraySerializer as i_2
import kotlinx.serialization.internal.UIntArraySerializer as j_2
import kotlinx.serialization.internal.ULongArraySerializer as k_2
import kotlinx.serialization.internal.UShortArraySerializer as l_2
import kotlin.uuid.Uuid as m_2
import kotlin.UByteArray as n_2
import kotlin.UInt as o_2
import kotlin.UIntArray as p_2
import kotlin.ULong as q_2
import kotlin.ULongArray as r_2
import kotlin.UShort as t_2
import kotlinx.serialization.KSerializer as b_2
import kotlinx.serialization.internal.UShortSerializer as a2_2
import kotlinx.serialization.internal.UnitSerializer as b2_2
import kotlinx.serialization.internal.FloatSerializer as c0_2
import kotlinx.serialization.internal.IntSerializer as l0_2
import kotlinx.serialization.internal.ReferenceArraySerializer as l1_2
import kotlinx.serialization.internal.ShortSerializer as q1_2
import kotlinx.serialization.internal.StringSerializer as r1_2
import kotlinx.serialization.internal.LongSerializer as u0_2
import kotlinx.serialization.internal.UuidSerializer as u1_2
import kotlinx.serialization.internal.UIntSerializer as w1_2
import kotlinx.serialization.internal.NullableSerializer as y0_2
import kotlinx.serialization.internal.ULongSerializer as y1_2
import kotlinx.serialization.internal.DoubleSerializer as y_2
import kotlinx.serialization.internal.DurationSerializer as z_2

/**
 * Each getter returns a library serializer object by reference, so String.stringSerializer costs
 * no allocation and always yields the same instance.
 */
val String.Companion.stringSerializer: b_2<String>
    get() = r1_2

val Short.Companion.shortSerializer: b_2<Short>
    get() = q1_2

val Double.Companion.doubleSerializer: b_2<Double>
    get() = y_2

val Boolean.Companion.booleanSerializer: b_2<Boolean>
    get() = kotlinx.serialization.internal.BooleanSerializer

val Float.Companion.floatSerializer: b_2<Float>
    get() = c0_2

val Char.Companion.charSerializer: b_2<Char>
    get() = kotlinx.serialization.internal.CharSerializer

val Long.Companion.longSerializer: b_2<Long>
    get() = u0_2

/**
 * Declared on the Uuid companion, so it is read as Uuid.uuidSerializer alongside the other
 * primitive-like types.
 */
val m_2.Companion.uuidSerializer: b_2<m_2>
    get() = u1_2

val o_2.Companion.uIntSerializer: b_2<o_2>
    get() = w1_2

val q_2.Companion.uLongSerializer: b_2<q_2>
    get() = y1_2

val t_2.Companion.uShortSerializer: b_2<t_2>
    get() = a2_2

val Int.Companion.intSerializer: b_2<Int>
    get() = l0_2

val Byte.Companion.byteSerializer: b_2<Byte>
    get() = kotlinx.serialization.internal.ByteSerializer

/**
 * Named plain serializer, unlike its siblings, so it is read as Duration.serializer.
 */
val kotlin.time.Duration.Companion.serializer: b_2<kotlin.time.Duration>
    get() = z_2

/**
 * Declared on Unit itself rather than its companion, so it is read from the Unit value as
 * Unit.unitSerializer.
 */
val Unit.unitSerializer: b_2<Unit>
    get() = b2_2

/**
 * The unsigned array serializers are top-level values rather than companion extensions, so callers
 * read them by name with no receiver.
 */
val uByteArraySerializer: b_2<n_2>
    get() = i_2

val uIntArraySerializer: b_2<p_2>
    get() = j_2

val uLongArraySerializer: b_2<r_2>
    get() = k_2

val uShortArraySerializer: b_2<kotlin.UShortArray>
    get() = l_2

/**
 * The primitive array serializers follow the same top-level pattern, each returning the matching
 * library object.
 */
val intArraySerializer: b_2<IntArray>
    get() = IntArraySerializer

val longArraySerializer: b_2<LongArray>
    get() = LongArraySerializer

val shortArraySerializer: b_2<ShortArray>
    get() = ShortArraySerializer

val byteArraySerializer: b_2<ByteArray>
    get() = ByteArraySerializer

val booleanArraySerializer: b_2<BooleanArray>
    get() = BooleanArraySerializer

val doubleArraySerializer: b_2<DoubleArray>
    get() = DoubleArraySerializer

val floatArraySerializer: b_2<FloatArray>
    get() = FloatArraySerializer

val charArraySerializer: b_2<CharArray>
    get() = CharArraySerializer

/**
 * Creates a [MapEntry][Map.Entry] serializer from the given [keySerializer] and [valueSerializer].
 */
public fun <K, V> mapEntrySerializer(keySerializer: b_2<K>, valueSerializer: b_2<V>): b_2<Map.Entry<K, V>> = MapEntrySerializer(keySerializer, valueSerializer)

/**
 * Creates a [Pair] serializer from the given [keySerializer] and [valueSerializer].
 */
public fun <K, V> pairSerializer(keySerializer: b_2<K>, valueSerializer: b_2<V>): b_2<Pair<K, V>> = PairSerializer(keySerializer, valueSerializer)

/**
 * Creates a [Triple] serializer from the given [aSerializer], [bSerializer] and [cSerializer].
 */
public fun <A, B, C> tripleSerializer(aSerializer: b_2<A>, bSerializer: b_2<B>, cSerializer: b_2<C>): b_2<Triple<A, B, C>> = TripleSerializer(aSerializer, bSerializer, cSerializer)

/**
 * Create an array serializer given its element [kClass] and [elementSerializer].
 */
public fun <T : Any, E : T> arraySerializer(kClass: c_2<T>, elementSerializer: b_2<E>): b_2<Array<E>> {
    // The element class is passed because the JVM cannot create an Array<E> from a generic type
    // alone; the serializer needs it to build typed arrays during decoding.
    return l1_2(kClass, elementSerializer)
}

/**
 * Serializers whose descriptor already allows null are returned unchanged through a cast; others
 * are wrapped. For example Int.intSerializer.nullable wraps the int serializer, and applying
 * nullable to that result returns it as is, since the wrapper's descriptor is nullable.
 */
public val <T> b_2<T>.nullable: b_2<T?> get() =
    @Suppress("UNCHECKED_CAST")
    if (descriptor.isNullable) this as b_2<T?> else y0_2(this)
