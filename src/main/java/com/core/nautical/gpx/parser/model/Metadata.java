package com.core.nautical.gpx.parser.model;

/** The GPX metadata element. */
public class Metadata {
}
