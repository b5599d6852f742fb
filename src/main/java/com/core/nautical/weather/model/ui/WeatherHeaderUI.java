package com.core.nautical.weather.model.ui;

import listitem.ListItem;

/**
 * A list item that carries only a header's text, fixed at construction.
 */
public class WeatherHeaderUI implements ListItem {

    private final String text;

    public WeatherHeaderUI(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
