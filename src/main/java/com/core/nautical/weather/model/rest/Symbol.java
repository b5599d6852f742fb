/*
 * Holds a weather symbol's id and number, filled in by its adapter.
 */
package com.core.nautical.weather.model.rest;

public class Symbol {
    String id;
    int number;

    public String getId() { return id; }

    public int getNumber() { return number; }
}
