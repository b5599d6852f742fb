package com.core.nautical.weather.model.ui;

/** The place name shown for a forecast point; null when none was found. */
public class AddressUI {

    private final String address;

    public AddressUI(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
