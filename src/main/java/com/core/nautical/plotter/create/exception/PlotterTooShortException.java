/*
 * A checked exception with no message or cause, so callers must declare or catch it.
 */
package com.core.nautical.plotter.create.exception;

public class PlotterTooShortException extends Exception {
  public PlotterTooShortException() {
  }
}
