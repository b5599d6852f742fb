package com.core.nautical.weather.model.rest;

/** Forecast element that the app does not read. */
public class MinTemperature {
}
