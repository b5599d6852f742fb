package com.core.nautical.gpx.parser.model;

/** A GPX link element. */
public class Link {
}
