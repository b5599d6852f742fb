/*
 * Builds a trace of subclass type T from a PlotterTraceSource: subclasses only supply the empty
 * object through createInstance, and createPlotterTrace copies identity and timing fields, then
 * fills distance, speeds and encoded coordinates from PlotterParametersHelper. A missing source
 * name is replaced by the formatted start time.
 */
package com.core.nautical.plotter.create.model.transformer;

import com.core.nautical.plotter.create.model.IPlotterTrace;
import com.core.nautical.plotter.create.model.PlotterParameters;

import app.route.core.DateFormatter;

import data.trip.PlotterTraceSource;

public abstract class PlotterTraceTransformer<T extends IPlotterTrace> {

  PlotterParametersHelper mPlotterParametersHelper;
  protected DateFormatter mDefaultNameGenerator;

  public PlotterTraceTransformer() {
    mPlotterParametersHelper = new PlotterParametersHelper();
    mDefaultNameGenerator = new DateFormatter();
  }

  public T createPlotterTrace(PlotterTraceSource plotterTraceSource) {
    T plotterTrace = createInstance();
    plotterTrace.setUuid(plotterTraceSource.getId());
    plotterTrace.setName(createName(plotterTraceSource));
    plotterTrace.setTimestamp(plotterTraceSource.getTimestamp());
    // The finish minus start difference is both the stored total time and the duration used for
    // average speed; equal times make the average -1.
    long timeDiff = plotterTraceSource.getFinishTime() - plotterTraceSource.getStartTime();
    plotterTrace.setTotalTime(timeDiff);
    plotterTrace.setStartTime(plotterTraceSource.getStartTime());
    PlotterParameters parameters = mPlotterParametersHelper.getPlotterParameters(plotterTraceSource, timeDiff);
    plotterTrace.setAverageSpeed(parameters.getAverageSpeed());
    plotterTrace.setCoords(parameters.getCoords());
    plotterTrace.setSimplifiedCoords(parameters.getSimplifiedCoords());
    plotterTrace.setTotalDistance(parameters.getPlotterDistance());
    // A positive maximum speed kept by the source wins; otherwise the computed value is used,
    // which is -1 when the duration was zero.
    if (plotterTraceSource.getMaxSpeed() > 0) {
      plotterTrace.setMaximumSpeed(plotterTraceSource.getMaxSpeed());
    } else {
      plotterTrace.setMaximumSpeed(parameters.getMaximumSpeed());
    }
    return plotterTrace;
  }

  protected abstract T createInstance();

  private String createName(PlotterTraceSource plotterTraceSource) {
    String plotterName = plotterTraceSource.getName();
    return plotterName == null
        ? createDefaultName(plotterTraceSource.getStartTime())
        : plotterName;
  }

  private String createDefaultName(long startTime) {
    return mDefaultNameGenerator.formatTimestamp(startTime);
  }
}
