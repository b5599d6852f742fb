/*
 * Turns a tapped GeoJSON feature into an AIS callout annotation or one of the map's click
 * commands. Each converter serializes the geometry to JSON and parses it back with Gson as a
 * Point, then reads properties by key. The AIS click command wraps the callout conversion, and
 * every click command here is built with showPin false.
 */
package com.core.nautical.map.mapbox.commands

import com.core.nautical.map.annotation.AISCalloutAnnotation
import com.core.nautical.map.annotation.AnnotationData
import com.google.gson.Gson
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point

fun Feature.toAISCalloutGroup(): AISCalloutAnnotation {
  val gson = Gson()
  // Gson returns null for a feature without geometry, so the !! throws NullPointerException; the
  // same holds for every converter below.
  val point = gson.fromJson(geometry()?.toJson(), Point::class.java)!!
  // Coordinates come from the parsed point rather than from properties, and numeric properties
  // pass through ?. so a null number stays null instead of throwing.
  return AISCalloutAnnotation(
    point = point,
    data = AnnotationData.AISCallout(
      id = getStringProperty(AnnotationData.AISCallout.ATTR_ID),
      mmsi = getNumberProperty(AnnotationData.AISCallout.ATTR_MMSI)?.toLong(),
      shipType = getStringProperty(AnnotationData.AISCallout.ATTR_SHIPTYPE),
      longitude = point.longitude(),
      latitude = point.latitude(),
      name = getStringProperty(AnnotationData.AISCallout.ATTR_NAME),
      speed = getStringProperty(AnnotationData.AISCallout.ATTR_SPEED),
      length = getStringProperty(AnnotationData.AISCallout.ATTR_LENGTH),
      rotation = getNumberProperty(AnnotationData.AISCallout.ATTR_ROTATION)?.toDouble(),
      null,
      associatedFeatureId = id(),
      layerId = getStringProperty(AnnotationData.AISCallout.ATTR_LAYER_ID),
      countryCode = getStringProperty(AnnotationData.AISCallout.ATTR_COUNTRY_CODE),
    ),
  )
}

fun Feature.toOnAISItemClicked(): Commands.Interaction.OnAISItemClicked =
  Commands.Interaction.OnAISItemClicked(
    data = toAISCalloutGroup(),
    showPin = false,
  )

fun Feature.toOnClusterClick(): Commands.Interaction.OnClusterClick {
  val gson = Gson()
  val point = gson.fromJson(geometry()?.toJson(), Point::class.java)

  return Commands.Interaction.OnClusterClick(point = point!!)
}

fun Feature.toOnGasStationClick(): Commands.Interaction.OnGasStationClick {
  val gson = Gson()
  val point = gson.fromJson(geometry()?.toJson(), Point::class.java)

  // A missing id property becomes -1 and a missing name becomes the empty string.
  return Commands.Interaction.OnGasStationClick(
    point = point!!,
    id = getNumberProperty("id")?.toInt() ?: -1,
    showPin = false,
    name = (if (hasProperty("name")) getStringProperty("name") else "")!!,
  )
}

fun Feature.toOnHarborClick(): Commands.Interaction.OnHarborClick {
  val gson = Gson()
  val point = gson.fromJson(geometry()?.toJson(), Point::class.java)

  return Commands.Interaction.OnHarborClick(
    point = point!!,
    id = getNumberProperty("id")?.toInt() ?: -1,
    showPin = false,
  )
}

fun Feature.toOnSavedPlaceClicked(): Commands.Interaction.OnSavedPlaceClicked {
  val gson = Gson()
  val point = gson.fromJson(geometry()?.toJson(), Point::class.java)

  // Uses the feature's own id rather than an id property, with the empty string when it has none.
  return Commands.Interaction.OnSavedPlaceClicked(
    point = point!!,
    id = id() ?: "",
    showPin = false,
  )
}

private const val MAP_DETAILS_ZOOM_LEVEL = 15.5
internal val BOAT_CENTER_DISTANCE_PERCENT = 0.495..0.505
