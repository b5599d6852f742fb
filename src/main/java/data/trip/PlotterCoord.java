/*
 * A mutable point in a recorded plotter track, holding latitude, longitude and speed as doubles
 * behind IRecordedPlotterCoord. Each value is zero until its setter runs, and no setter checks its
 * range.
 */
package data.trip;

import com.core.nautical.plotter.create.model.IRecordedPlotterCoord;

public class PlotterCoord implements IRecordedPlotterCoord {
	private double latitude;
	private double longitude;
	private double speed;

	public PlotterCoord() {
	}

	@Override
	public double getLatitude() {
		return latitude;
	}

	@Override
	public double getLongitude() {
		return longitude;
	}

	@Override
	public double getSpeed() {
		return speed;
	}

	@Override
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	@Override
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	@Override
	public void setSpeed(double speed) {
		this.speed = speed;
	}
}
