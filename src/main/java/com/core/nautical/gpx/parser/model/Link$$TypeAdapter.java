package com.core.nautical.gpx.parser.model;

/** Binds a xml element to the attributes of {@link Link}. */ public class Link$$TypeAdapter extends EmptyElementTypeAdapter<Link> {

	public Link$$TypeAdapter() {
		super(Link::new, "link");
	}

}
