package com.core.nautical.gpx.parser.model;

/** Binds a xml element to the attributes of {@link Metadata}. */ public class Metadata$$TypeAdapter extends EmptyElementTypeAdapter<Metadata> {

	public Metadata$$TypeAdapter() {
		super(Metadata::new, "metadata");
	}

}
