/*
 * Supplies PlotterCoordTransformer instances for dependency injection: create hands back one
 * shared factory held in a lazily loaded holder class, while get and newInstance build a fresh
 * transformer on every call.
 */
package com.core.nautical.plotter.create.model.transformer;

import dagger.internal.Factory;

public final class PlotterCoordTransformer_Factory implements Factory<PlotterCoordTransformer> {
  @Override
  public PlotterCoordTransformer get() {
    return newInstance();
  }

  public static PlotterCoordTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlotterCoordTransformer newInstance() {
    return new PlotterCoordTransformer();
  }

  private static final class InstanceHolder {
    private static final PlotterCoordTransformer_Factory INSTANCE = new PlotterCoordTransformer_Factory();
  }
}
