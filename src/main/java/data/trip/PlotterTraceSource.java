/*
 * A read-only view of a recorded trace, generic over the point type, so each implementation
 * returns its own coordinate class.
 */
package data.trip;

import com.core.nautical.plotter.create.model.IRecordedPlotterCoord;

import java.util.List;

public interface PlotterTraceSource<T extends IRecordedPlotterCoord> {
	long getFinishTime();

	String getId();

	double getMaxSpeed();

	String getName();

	List<T> getPlotterTraceCoords();

	long getStartTime();

	long getTimestamp();
}
