// Stand-in for the Mapbox Maps style extension (not served): the top-level expression DSL.
package com.mapbox.maps.extension.style.expressions.dsl.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.expressions.generated.Expression.ExpressionBuilder

private fun op(o: String, block: ExpressionBuilder.() -> Unit) = ExpressionBuilder(o).apply(block).build()

fun switchCase(block: ExpressionBuilder.() -> Unit) = op("case", block)
fun get(block: ExpressionBuilder.() -> Unit) = op("get", block)
fun has(block: ExpressionBuilder.() -> Unit) = op("has", block)
fun not(block: ExpressionBuilder.() -> Unit) = op("!", block)
fun interpolate(block: Expression.InterpolatorBuilder.() -> Unit) = Expression.InterpolatorBuilder("interpolate").apply(block).build()
fun literal(v: String) = Expression(null, value = v)
fun literal(v: Long) = Expression(null, value = v)
fun literal(v: Double) = Expression(null, value = v)
fun literal(v: Boolean) = Expression(null, value = v)
fun literal(v: List<Any>) = Expression("literal", listOf(v))
