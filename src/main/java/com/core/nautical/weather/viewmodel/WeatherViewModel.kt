/*
 * Loads weather and reverse-geocoded address data for a location and exposes them, with a loading
 * flag, as LiveData for the screen. requestWeatherData resolves a GeoPoint from the given
 * location, or else from the provider's last known location. It then starts both use-case
 * requests, each mapping its raw response through a transformer before an Rx subscriber writes the
 * matching LiveData. onCleared unsubscribes both use cases.
 */
package com.core.nautical.weather.viewmodel

import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.support.GeoPoint

import com.core.nautical.map.mapbox.location.NauticalLocationProvider
import com.core.nautical.map.mapbox.location.toLocation
import com.core.nautical.weather.model.ui.AddressUI
import com.core.nautical.weather.model.ui.WeatherUI
import com.core.nautical.weather.model.ui.transformer.RevGeoCodeDataToAdressUITransformer
import com.core.nautical.weather.model.ui.transformer.WeatherDataTransformer

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import rx.Subscriber

import usecase.AddressUseCase
import usecase.WeatherUseCase

class WeatherViewModel(
    private val getWeatherData: WeatherUseCase,
    private val getRevGeoCodeData: AddressUseCase,
    private val weatherDataTransformer: WeatherDataTransformer,
    private val locationProvider: NauticalLocationProvider
) : ViewModel() {

    /**
     * Backing mutable state that only this class writes; callers observe the read-only views
     * below.
     */
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val weatherLiveData = MutableLiveData<WeatherUI>()
    private val addressLiveData = MutableLiveData<AddressUI>()

    val address: LiveData<AddressUI>
        get() = addressLiveData
    val loading: LiveData<Boolean>
        get() = loadingLiveData
    val weather: LiveData<WeatherUI>
        get() = weatherLiveData

    fun requestWeatherData(location: Location?) {
        loadingLiveData.value = true
        viewModelScope.launch {
            // Falls back to the first value emitted by the last-location flow. If neither source
            // yields a point, nothing is fetched and loading stays true.
            val geoPath = GeoPoint.fromLocation(location)
                ?: locationProvider.getLastLocation().first()?.toLocation()
                    ?.let(GeoPoint::fromLocation)

            geoPath?.let {
                getWeatherData.fetchWeather(
                    geoPath,
                    { weatherData ->  weatherDataTransformer.transform(weatherData, geoPath) },
                    object : Subscriber<WeatherUI>() {
                        override fun onCompleted() {}

                        override fun onError(e: Throwable?) {
                            e?.printStackTrace()
                            loadingLiveData.value = false
                        }

                        override fun onNext(ui: WeatherUI?) {
                            // Loading is cleared by a weather result or a weather error; address
                            // results leave it true.
                            loadingLiveData.value = false
                            weatherLiveData.value = ui!!
                        }
                    })

                // The address request never touches loading, and its errors are only printed, so
                // address keeps whatever value it held before.
                getRevGeoCodeData.fetchAddress(
                    geoPath,
                    { revGeocodeResponse ->  RevGeoCodeDataToAdressUITransformer().transform(revGeocodeResponse) },
                    object : Subscriber<AddressUI>() {
                        override fun onCompleted() {}

                        override fun onError(e: Throwable?) {
                            e?.printStackTrace()
                        }

                        override fun onNext(ui: AddressUI?) {
                            addressLiveData.value = ui!!
                        }
                    })
            }
        }
    }

    /**
     * Unsubscribing keeps both subscribers from writing LiveData after the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        getWeatherData.unsubscribe()
        getRevGeoCodeData.unsubscribe()
    }

    companion object
}
