// Stand-in for the Mapbox Maps style extension (not served): expressions as a tree, their builders, JSON and a small evaluator for filters.
package com.mapbox.maps.extension.style.expressions.generated

import android.graphics.Color
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.mapbox.geojson.Feature

/** An operator with arguments, or (op == null) a plain value. */
class Expression(val op: String?, val args: List<Any?> = emptyList(), val value: Any? = null) {
    fun toJson(): String = json(this)
    override fun toString() = toJson()

    private fun json(a: Any?): String = when (a) {
        is Expression -> if (a.op == null) json(a.value) else (listOf(Gson().toJson(a.op)) + a.args.map(::json)).joinToString(",", "[", "]")
        is List<*> -> a.joinToString(",", "[", "]") { json(it) }
        is String -> Gson().toJson(a)
        else -> a.toString()
    }

    open class ExpressionBuilder(private val operator: String) {
        val arguments = mutableListOf<Expression>()
        fun addArgument(e: Expression) = apply { arguments += e }
        fun literal(v: String) = addArgument(Expression(null, value = v))
        fun literal(v: Long) = addArgument(Expression(null, value = v))
        fun literal(v: Double) = addArgument(Expression(null, value = v))
        fun literal(v: Boolean) = addArgument(Expression(null, value = v))
        fun literal(v: List<Any>) = addArgument(Expression("literal", listOf(v)))
        fun get(block: ExpressionBuilder.() -> Unit) = addArgument(ExpressionBuilder("get").apply(block).build())
        fun has(block: ExpressionBuilder.() -> Unit) = addArgument(ExpressionBuilder("has").apply(block).build())
        fun eq(block: ExpressionBuilder.() -> Unit) = addArgument(ExpressionBuilder("==").apply(block).build())
        fun color(v: Int) = addArgument(rgba(v))
        fun build() = Expression(operator, arguments.toList())
    }

    class InterpolatorBuilder(operator: String) : ExpressionBuilder(operator) {
        fun linear() = addArgument(Expression("linear"))
        fun exponential(block: ExpressionBuilder.() -> Unit) = addArgument(ExpressionBuilder("exponential").apply(block).build())
        fun zoom() = addArgument(Expression("zoom"))
        fun stop(block: ExpressionBuilder.() -> Unit) = apply { arguments += ExpressionBuilder("stop").apply(block).arguments }
    }

    companion object {
        /**
         * Takes one packed color Int, like Mapbox's color(Int), whereas Mapbox's rgba takes four
         * separate channels. Alpha becomes a fraction: 0x80 gives 128 / 255 ≈ 0.502.
         */
        @JvmStatic fun rgba(c: Int) = Expression("rgba", listOf(Color.red(c), Color.green(c), Color.blue(c), Color.alpha(c) / 255.0).map { Expression(null, value = it) })
    }
}

/** True when the filter holds for the feature (get, has, !, ==, case and plain values; other operators count as true). */
fun Expression?.matches(f: Feature): Boolean = this == null || eval(this, f) != false

private fun eval(e: Any?, f: Feature): Any? {
    if (e !is Expression) return e
    val a = e.args
    // The style spec requires a fallback after the last pair in case. Here a case without one that
    // matches nothing yields null, and matches counts null as passing at the top level.
    return when (e.op) {
        null -> e.value
        "literal" -> a.firstOrNull()
        "get" -> f.getProperty(eval(a[0], f) as String?)?.let(::plain)
        "has" -> f.hasProperty(eval(a[0], f) as String?)
        "!" -> eval(a[0], f) != true
        "==" -> num(eval(a[0], f)) == num(eval(a[1], f))
        "case" -> a.chunked(2).firstOrNull { it.size == 1 || eval(it[0], f) == true }?.let { eval(it.last(), f) }
        else -> true
    }
}

private fun num(v: Any?) = if (v is Number) v.toDouble() else v

private fun plain(j: JsonElement): Any? = when {
    j.isJsonPrimitive && j.asJsonPrimitive.isNumber -> j.asDouble
    j.isJsonPrimitive && j.asJsonPrimitive.isBoolean -> j.asBoolean
    j.isJsonPrimitive -> j.asString
    else -> j
}
