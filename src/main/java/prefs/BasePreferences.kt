/*
 * Typed access to SharedPreferences. read and write pick the getter or putter from the runtime
 * type of the default or value. PreferenceHolder binds one key and default and exposes them as a
 * delegate, StateFlow, LiveData, Flow or Flowable. BasePreferences makes holders on the default
 * preferences.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlin.reflect.KProperty

/**
 * The branch follows the default's runtime type, e.g. read("k", 3) uses getInt. A null default or
 * any other type throws TypeCastException.
 */
@Suppress("UNCHECKED_CAST")
fun <T> SharedPreferences.read(key: String, default: T): T = when (default) {
    is Int -> getInt(key, default)
    is Long -> getLong(key, default)
    is Float -> getFloat(key, default)
    is Double -> getDouble(key, default)
    is Boolean -> getBoolean(key, default)
    is String -> getString(key, default)
    else -> throw TypeCastException("Unsupported type: $default")
} as T

/**
 * Dispatches on the value's runtime type to the put extensions, each of which applies its own
 * edit. Unsupported types throw TypeCastException.
 */
fun SharedPreferences.write(key: String, value: Any?) = when (value) {
    // Null clears the key, so later reads fall back to the default and orNull returns null.
    null -> edit().remove(key).apply()
    is Int -> putInt(key, value)
    is Long -> putLong(key, value)
    is Float -> putFloat(key, value)
    is Double -> putDouble(key, value)
    is Boolean -> putBoolean(key, value)
    is String -> putString(key, value)
    else -> throw TypeCastException("Unsupported type: $value")
}

/**
 * Primitive and boxed classes map to the same zero, e.g. Int::class.java and java.lang.Integer
 * both give 0. Every other class, String included, gives an empty string.
 */
@Suppress("UNCHECKED_CAST")
fun <T> zeroOf(type: Class<T>): T = when (type) {
    Int::class.javaPrimitiveType, Int::class.javaObjectType -> 0
    Long::class.javaPrimitiveType, Long::class.javaObjectType -> 0L
    Float::class.javaPrimitiveType, Float::class.javaObjectType -> 0f
    Double::class.javaPrimitiveType, Double::class.javaObjectType -> 0.0
    Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> false
    else -> ""
} as T

/** One preference: its key and default on a SharedPreferences, read and written each call. */
class PreferenceHolder<T>(val preferences: SharedPreferences, val key: String, val default: T) {
    constructor(preferences: SharedPreferences, key: String, type: Class<T>) : this(preferences, key, zeroOf(type))

    fun get(): T = preferences.read(key, default)
    fun set(value: T?) = preferences.write(key, value)
    var value: T
        get() = get()
        set(value) = set(value)
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = get()
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = set(value)
    /** The stored value, or null while the key is absent. */
    fun orNull(): T? = if (preferences.contains(key)) get() else null

    /**
     * Kept in a field so the registered listener lives as long as the holder. On a change to this
     * key it pushes the fresh value into both the StateFlow and the LiveData.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, k -> if (k == key) { mutableState.value = get(); mutableLiveData.value = get() } }
    /**
     * The first read of state or liveData registers the listener. The holder does not unregister
     * it.
     */
    private val mutableState: MutableStateFlow<T> by lazy { MutableStateFlow(get()).also { preferences.registerOnSharedPreferenceChangeListener(listener) } }
    val state: StateFlow<T> get() = mutableState
    /**
     * Touching mutableState here registers the listener even when only liveData is used.
     */
    private val mutableLiveData: MutableLiveData<T> by lazy { MutableLiveData(get()).also { mutableState } }
    val liveData: LiveData<T> get() = mutableLiveData

    /**
     * Each collector registers its own listener. It is sent the current value first, then one
     * value per change of the key, and closing the flow unregisters the listener.
     */
    fun toFlow(): Flow<T> = callbackFlow {
        val l = SharedPreferences.OnSharedPreferenceChangeListener { _, k -> if (k == key) trySend(get()) }
        trySend(get())
        preferences.registerOnSharedPreferenceChangeListener(l)
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(l) }
    }

    /**
     * Works like toFlow for RxJava 2 and keeps only the latest value when the subscriber lags.
     * get() must not return null here.
     */
    fun observe(): Flowable<T> = Flowable.create<T>({ e ->
        val l = SharedPreferences.OnSharedPreferenceChangeListener { _, k -> if (k == key) e.onNext(get()!!) }
        e.onNext(get()!!)
        preferences.registerOnSharedPreferenceChangeListener(l)
        e.setCancellable { preferences.unregisterOnSharedPreferenceChangeListener(l) }
    }, BackpressureStrategy.LATEST)
}

fun <T> PreferenceHolder<T>.asFlow(): Flow<T> = toFlow()

/** A holder read as null while its key is absent (a cleared value emits null, not the default). */
class OptionalPreference<T>(private val holder: PreferenceHolder<T>) {
    fun set(value: T?) = holder.set(value)
    fun orNull(): T? = holder.orNull()
    // Emissions only signal a change: each is replaced by orNull, so removing the key yields null
    // instead of the holder's default.
    fun toFlow(): Flow<T?> = holder.toFlow().map { holder.orNull() }
    val liveData: LiveData<T?> get() = toFlow().asLiveData()
}

/** Owns the app's default SharedPreferences and makes typed holders on it. */
open class BasePreferences(context: Context) {
    val mPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * The default falls back to zeroOf, e.g. preference<Boolean>(p, key) defaults to false.
     */
    inline fun <reified T : Any> preference(preferences: SharedPreferences, key: String, default: T = zeroOf(T::class.java)) =
        PreferenceHolder(preferences, key, default)

    fun <T> get(holder: PreferenceHolder<T>): T = holder.get()
    fun <T> set(holder: PreferenceHolder<T>, value: T?) = holder.set(value)
    @Suppress("UNCHECKED_CAST")
    fun <T> observe(holder: PreferenceHolder<out T>): Flowable<T> = holder.observe() as Flowable<T>

    fun registerListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) = mPreferences.registerOnSharedPreferenceChangeListener(listener)
    fun unregisterListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) = mPreferences.unregisterOnSharedPreferenceChangeListener(listener)

    /**
     * An absent key reads as an empty set rather than null.
     */
    fun getRestoredRevcatIds(): Set<String> = mPreferences.getStringSet("RestoredRevcatIds", null) ?: emptySet()
    fun setRestoredRevcatIds(ids: Set<String>) = mPreferences.edit().putStringSet("RestoredRevcatIds", ids).apply()
}
