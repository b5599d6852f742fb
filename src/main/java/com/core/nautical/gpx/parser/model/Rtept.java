/*
 * Holds one route point as a plain data object: coordinates as doubles, a timestamp, an optional
 * link, and the remaining values as text. The fields are package-private, so the type adapter in
 * the same package fills them directly. Other code goes through the getters and setters, which
 * pass values in and out without any checks.
 */
package com.core.nautical.gpx.parser.model;

import org.threeten.bp.ZonedDateTime;

public class Rtept {

    /**
     * Stays 0.0 when no lat attribute was read. No range is checked here or in setLat.
     */
    double lat;

    double lon;

    /**
     * Kept as text, so any numeric meaning is left to the caller. It is null when the element was
     * absent.
     */
    String ele;

    String fix;

    String sat;

    String hdop;

    String vdop;

    String pdop;

    String desc;

    String cmt;

    /**
     * Filled by the Link adapter, and null when no link element was read.
     */
    Link link;

    String name;

    String sym;

    String type;

    String ageofdgpsdata;

    String src;

    String magvar;

    String geoidheight;

    String dgpsid;

    /**
     * Null unless a time element was read or setTime was called.
     */
    ZonedDateTime time;

    /**
     * The adapter calls this no-argument constructor to create each instance before filling its
     * fields.
     */
    public Rtept() {

    }

    public String getAgeofdgpsdata() {
        return ageofdgpsdata;
    }

    public String getCmt() {
        return cmt;
    }

    public String getDesc() {
        return desc;
    }

    public String getDgpsid() {
        return dgpsid;
    }

    public String getEle() {
        return ele;
    }

    public String getFix() {
        return fix;
    }

    public String getGeoidheight() {
        return geoidheight;
    }

    public String getHdop() {
        return hdop;
    }

    public double getLat() {
        return lat;
    }

    public Link getLink() {
        return link;
    }

    public double getLon() {
        return lon;
    }

    public String getMagvar() {
        return magvar;
    }

    public String getName() {
        return name;
    }

    public String getPdop() {
        return pdop;
    }

    public String getSat() {
        return sat;
    }

    public String getSrc() {
        return src;
    }

    public String getSym() {
        return sym;
    }

    public ZonedDateTime getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getVdop() {
        return vdop;
    }

    public void setAgeofdgpsdata(String ageofdgpsdata) {
        this.ageofdgpsdata = ageofdgpsdata;
    }

    public void setCmt(String cmt) {
        this.cmt = cmt;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDgpsid(String dgpsid) {
        this.dgpsid = dgpsid;
    }

    public void setEle(String ele) {
        this.ele = ele;
    }

    public void setFix(String fix) {
        this.fix = fix;
    }

    public void setGeoidheight(String geoidheight) {
        this.geoidheight = geoidheight;
    }

    public void setHdop(String hdop) {
        this.hdop = hdop;
    }

    /**
     * Accepts any double, including NaN or values outside the usual degree range.
     */
    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLink(Link link) {
        this.link = link;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setMagvar(String magvar) {
        this.magvar = magvar;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPdop(String pdop) {
        this.pdop = pdop;
    }

    public void setSat(String sat) {
        this.sat = sat;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setSym(String sym) {
        this.sym = sym;
    }

    public void setTime(ZonedDateTime time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVdop(String vdop) {
        this.vdop = vdop;
    }
}
