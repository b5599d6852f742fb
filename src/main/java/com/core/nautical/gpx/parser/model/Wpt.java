package com.core.nautical.gpx.parser.model;

/**
 * Waypoint - a point with coordinates and optional descriptive elements.
 */
public class Wpt {

  /**
   * Age of the DGPS data.
   */
  String ageofdgpsdata;

  /**
   * Comment for this location.
   */
  String cmt;

  /**
   * Description for this location.
   */
  String desc;

  /**
   * ID of the DGPS station.
   */
  String dgpsid;

  /**
   * Elevation of the point.
   */
  String ele;

  /**
   * Type of GPS fix.
   */
  String fix;

  /**
   * Geoid height.
   */
  String geoidheight;

  /**
   * Horizontal dilution of precision.
   */
  String hdop;

  /**
   * Location latitude, read from an attribute.
   */
  double lat;

  /**
   * Link to external resource.
   */
  Link link;

  /**
   * Location longitude, read from an attribute.
   */
  double lon;

  /**
   * Magnetic variation.
   */
  String magvar;

  /**
   * Location name.
   */
  String name;

  /**
   * Position dilution of precision.
   */
  String pdop;

  /**
   * Number of satellites.
   */
  String sat;

  /**
   * Source of data.
   */
  String src;

  /**
   * Symbol name.
   */
  String sym;

  /**
   * Timestamp for element.
   */
  String time;

  /**
   * Waypoint type.
   */
  String type;

  /**
   * Vertical dilution of precision.
   */
  String vdop;

  /**
   * Returns age of the DGPS data.
   */
  public String getAgeofdgpsdata() {
    // The fields are package-private and Wpt$$TypeAdapter assigns them directly, not through these
    // setters. Renaming a field means changing the adapter's binders too.
    return ageofdgpsdata;
  }

  /**
   * Returns comment for this location.
   */
  public String getCmt() {
    return cmt;
  }

  /**
   * Returns description for this location.
   */
  public String getDesc() {
    return desc;
  }

  /**
   * Returns ID of the DGPS station.
   */
  public String getDgpsid() {
    return dgpsid;
  }

  /**
   * Returns elevation of the point.
   */
  public String getEle() {
    // Elevation stays as the raw element text and is not parsed as a number, so "12.50" comes back
    // exactly as read. Null means the element was absent.
    return ele;
  }

  /**
   * Returns type of GPS fix.
   */
  public String getFix() {
    return fix;
  }

  /**
   * Returns geoid height.
   */
  public String getGeoidheight() {
    return geoidheight;
  }

  /**
   * Returns horizontal dilution of precision.
   */
  public String getHdop() {
    return hdop;
  }

  /**
   * Returns location latitude.
   */
  public double getLat() {
    // This is 0.0 when the lat attribute was missing, because a double field starts at 0.0. A
    // missing latitude therefore cannot be told apart from the equator.
    return lat;
  }

  /**
   * Returns link to external resource.
   */
  public Link getLink() {
    return link;
  }

  /**
   * Returns location longitude.
   */
  public double getLon() {
    // As with latitude, 0.0 is also what a missing lon attribute leaves behind.
    return lon;
  }

  /**
   * Returns magnetic variation.
   */
  public String getMagvar() {
    return magvar;
  }

  /**
   * Returns location name.
   */
  public String getName() {
    return name;
  }

  /**
   * Returns position dilution of precision.
   */
  public String getPdop() {
    return pdop;
  }

  /**
   * Returns number of satellites.
   */
  public String getSat() {
    // The count is kept as text, so a value like "07" survives a read and write unchanged.
    return sat;
  }

  /**
   * Returns source of data.
   */
  public String getSrc() {
    return src;
  }

  /**
   * Returns symbol name.
   */
  public String getSym() {
    return sym;
  }

  /**
   * Returns timestamp for element.
   */
  public String getTime() {
    return time;
  }

  /**
   * Returns waypoint type.
   */
  public String getType() {
    return type;
  }

  /**
   * Returns vertical dilution of precision.
   */
  public String getVdop() {
    return vdop;
  }

  /**
   * Age of the DGPS data.
   */
  public void setAgeofdgpsdata(String ageofdgpsdata) {
    this.ageofdgpsdata = ageofdgpsdata;
  }

  /**
   * Comment for this location.
   */
  public void setCmt(String cmt) {
    this.cmt = cmt;
  }

  /**
   * Description for this location.
   */
  public void setDesc(String desc) {
    this.desc = desc;
  }

  /**
   * ID of the DGPS station.
   */
  public void setDgpsid(String dgpsid) {
    this.dgpsid = dgpsid;
  }

  /**
   * Elevation of the point.
   */
  public void setEle(String ele) {
    this.ele = ele;
  }

  /**
   * Type of GPS fix.
   */
  public void setFix(String fix) {
    this.fix = fix;
  }

  /**
   * Geoid height.
   */
  public void setGeoidheight(String geoidheight) {
    this.geoidheight = geoidheight;
  }

  /**
   * Horizontal dilution of precision.
   */
  public void setHdop(String hdop) {
    this.hdop = hdop;
  }

  /**
   * Location latitude.
   */
  public void setLat(double lat) {
    // No range check is made. Any double, including NaN or values beyond 90, is stored and later
    // written out as the lat attribute.
    this.lat = lat;
  }

  /**
   * Link to external resource.
   */
  public void setLink(Link link) {
    // Null is allowed, and the adapter then writes no link element.
    this.link = link;
  }

  /**
   * Location longitude.
   */
  public void setLon(double lon) {
    this.lon = lon;
  }

  /**
   * Magnetic variation.
   */
  public void setMagvar(String magvar) {
    this.magvar = magvar;
  }

  /**
   * Location name.
   */
  public void setName(String name) {
    // Setting null drops the name element from later output, since the adapter skips null fields.
    this.name = name;
  }

  /**
   * Position dilution of precision.
   */
  public void setPdop(String pdop) {
    this.pdop = pdop;
  }

  /**
   * Number of satellites.
   */
  public void setSat(String sat) {
    this.sat = sat;
  }

  /**
   * Source of data.
   */
  public void setSrc(String src) {
    this.src = src;
  }

  /**
   * Symbol name.
   */
  public void setSym(String sym) {
    this.sym = sym;
  }

  /**
   * Timestamp for element.
   */
  public void setTime(String time) {
    this.time = time;
  }

  /**
   * Waypoint type.
   */
  public void setType(String type) {
    this.type = type;
  }

  /**
   * Vertical dilution of precision.
   */
  public void setVdop(String vdop) {
    this.vdop = vdop;
  }


}
