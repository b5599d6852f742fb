/*
 * Loads every user POI through GetAllPOIsDataUseCase, converts each one to a GPX waypoint and
 * hands the list, or the error, to a PoiExportListener. Call inject before any export, because the
 * use case is a lateinit field and reading it earlier throws.
 */
package com.core.nautical.gpx.export.controller

import com.core.nautical.gpx.export.usecase.GetAllPOIsDataUseCase
import com.core.nautical.gpx.parser.model.Wpt
import com.core.nautical.mvp.LoggingSubscriber
import com.core.nautical.poi.model.UserPOIRealm

import app.di.providers.AppComponent as NauticalComponent

import callback.PoiExportListener

import math.CoordinateRounding

import javax.inject.Inject

class GpxPOIDataExportHelper {
    class ExportSubscriber(private val listener: PoiExportListener) : LoggingSubscriber<List<Wpt>>("GpxPOIDataExportHelper") {
        override fun onNext(wpts: List<Wpt>) {
            listener.onResult(wpts, null)
        }

        override fun onError(e: Throwable) {
            // The LoggingSubscriber handling runs first, then the listener receives a null list
            // with the error.
            super.onError(e)
            listener.onResult(null, e)
        }
    }

    @Inject
    lateinit var getAllPOIsDataUseCase: GetAllPOIsDataUseCase

    fun fetchAllPoisForExport(listener: PoiExportListener) {
        // Unsubscribes any earlier request first, so a repeated call does not also deliver to the
        // older subscriber.
        getAllPOIsDataUseCase.unsubscribe()
        getAllPOIsDataUseCase.getAllPOIData({ it.toWpt() }, ExportSubscriber(listener))
    }

    fun exportPois(listener: PoiExportListener) = fetchAllPoisForExport(listener)

    private fun UserPOIRealm.toWpt() = Wpt().also {
        it.name = this.name
        // Latitude and longitude are rounded to 5 decimal places before export.
        it.lat = CoordinateRounding.round(this.location.latitude, 5)
        it.lon = CoordinateRounding.round(this.location.longitude, 5)
        it.type = this.type.toString()
    }

    fun inject(component: NauticalComponent) {
        component.injectGpxPOIDataExportHelper(this)
    }
}
