/*
 * Holds the six attributes of a model element as raw strings, with no parsing into dates or
 * numbers. The fields are package-private so the adapter in this package assigns them directly;
 * the getters and setters are plain.
 */
package com.core.nautical.weather.model.rest;

public class Model {

  String from;

  String name;

  String nextrun;

  String runended;

  String termin;

  String to;

  public String getFrom() {
    return from;
  }

  public String getName() {
    return name;
  }

  public String getNextrun() {
    return nextrun;
  }

  public String getRunended() {
    return runended;
  }

  public String getTermin() {
    return termin;
  }

  public String getTo() {
    return to;
  }

  public void setFrom(String from) {
    this.from = from;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNextrun(String nextrun) {
    this.nextrun = nextrun;
  }

  public void setRunended(String runended) {
    this.runended = runended;
  }

  public void setTermin(String termin) {
    this.termin = termin;
  }

  public void setTo(String to) {
    this.to = to;
  }
}
