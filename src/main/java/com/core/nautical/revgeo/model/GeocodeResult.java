/*
 * Holds a geocode response: the list of Features, two hit counts, a result-quality string and a
 * type. The int counts stay 0 unless they are set.
 */
package com.core.nautical.revgeo.model;

import java.util.List;

public class GeocodeResult {
	private List<Features> features;
	private int hits;
	private String resultQuality;
	private int totalHits;
	private String type;

	public List<Features> getFeatures() {
		return features;
	}

	public int getHits() {
		return hits;
	}

	public String getResultQuality() {
		return resultQuality;
	}

	public int getTotalHits() {
		return totalHits;
	}

	public String getType() {
		return type;
	}

	public void setFeatures(List<Features> features) {
		this.features = features;
	}

	public void setHits(int hits) {
		this.hits = hits;
	}

	public void setResultQuality(String resultQuality) {
		this.resultQuality = resultQuality;
	}

	public void setTotalHits(int totalHits) {
		this.totalHits = totalHits;
	}

	public void setType(String type) {
		this.type = type;
	}
}
