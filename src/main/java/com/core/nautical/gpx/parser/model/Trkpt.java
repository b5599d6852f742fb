/*
 * Holds one track point: lon and lat as doubles, a nested Link, the time as a ZonedDateTime, and
 * every other value as the raw text read from XML. The fields have package access, so the adapter
 * in this package reads and writes them directly, while other code uses the getters and setters,
 * which neither validate nor convert.
 */
package com.core.nautical.gpx.parser.model;

import org.threeten.bp.ZonedDateTime;

public class Trkpt {

    /**
     * A primitive that defaults to 0.0, so a point whose lon was never set cannot be told apart
     * from one at longitude zero.
     */
    double lon;
    /**
     * Also defaults to 0.0 when not set.
     */
    double lat;
    /**
     * The String fields are null whenever their element was absent, and toXml writes nothing for a
     * null field.
     */
    String pdop;
    String src;
    String dgpsid;
    String sym;
    String sat;
    /**
     * Null when there is no link; otherwise it is read and written by the Link adapter.
     */
    Link link;
    String ageofdgpsdata;
    String cmt;
    String type;
    String hdop;
    String magvar;
    String fix;
    String name;
    String vdop;
    /**
     * The only field that the adapter converts to and from text, using its date-time converter.
     */
    ZonedDateTime time;
    String ele;
    String geoidheight;
    String desc;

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

    /**
     * Returns 0.0 if lat was never set.
     */
    public double getLat() {
        return lat;
    }

    public Link getLink() {
        return link;
    }

    /**
     * Returns 0.0 if lon was never set.
     */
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

    /**
     * Returns null when the point had no time element.
     */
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
