/*
 * A mutable recorded plotter trace that implements PlotterTraceSource with PlotterCoord as its
 * point type, exposing an id, a name, the top speed, three long times and the point list. Setters
 * store values as given. Nothing ties maxSpeed to the points' speeds or checks that startTime
 * comes before finishTime.
 */
package data.trip;

import java.util.List;

public class PlotterTrace implements PlotterTraceSource<PlotterCoord> {
	private String id;
	private String name;
	private double maxSpeed;
	private long timestamp;
	private long startTime;
	private long finishTime;
	/**
	 * Stored by reference: the setter keeps the caller's list and the getter returns that same
	 * list, so changes on either side show on the other. It is null until set.
	 */
	private List<PlotterCoord> plotterTraceCoords;

	public PlotterTrace() {
	}

	public void setFinishTime(long finishTime) {
		this.finishTime = finishTime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMaxSpeed(double maxSpeed) {
		this.maxSpeed = maxSpeed;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPlotterTraceCoords(List<PlotterCoord> plotterTraceCoords) {
		this.plotterTraceCoords = plotterTraceCoords;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	@Override
	public long getFinishTime() {
		return finishTime;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public double getMaxSpeed() {
		return maxSpeed;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public List<PlotterCoord> getPlotterTraceCoords() {
		return plotterTraceCoords;
	}

	@Override
	public long getStartTime() {
		return startTime;
	}

	@Override
	public long getTimestamp() {
		return timestamp;
	}
}
