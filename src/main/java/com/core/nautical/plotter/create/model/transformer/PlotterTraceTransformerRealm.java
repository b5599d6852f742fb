package com.core.nautical.plotter.create.model.transformer;

import com.core.nautical.plotter.create.model.PlotterTraceRealm;

/** Builds a Realm trace from a recorded plotter. */
public class PlotterTraceTransformerRealm extends PlotterTraceTransformer<PlotterTraceRealm> {
    @Override
    protected PlotterTraceRealm createInstance() {
        return new PlotterTraceRealm();
    }
}
