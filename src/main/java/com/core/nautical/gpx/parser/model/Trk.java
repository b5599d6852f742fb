/*
 * Holds one track's data as plain mutable fields with getters and setters that make no checks. The
 * parsing adapter in this package assigns the package-private fields directly, so the setters are
 * not called while XML is read.
 */
package com.core.nautical.gpx.parser.model;

import java.util.List;

public class Trk {
    /**
     * Each field stays null until it is set or a matching child element is read.
     */
    String cmt;

    String desc;

    Extensions extensions;

    Link link;

    String name;

    String number;

    String src;

    /**
     * Segments in the order their elements appeared; null rather than empty when none were read.
     */
    List<Trkseg> trkseg;

    String type;

    public String getCmt() {
        return cmt;
    }

    public String getDesc() {
        return desc;
    }

    public Extensions getExtensions() {
        return extensions;
    }

    public Link getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getSrc() {
        return src;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this Trk.
     */
    public List<Trkseg> getTrkseg() {
        return trkseg;
    }

    public String getType() {
        return type;
    }

    public void setCmt(String cmt) {
        this.cmt = cmt;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExtensions(Extensions extensions) {
        this.extensions = extensions;
    }

    public void setLink(Link link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    /**
     * Stores the given list without copying, so the caller and this Trk share it.
     */
    public void setTrkseg(List<Trkseg> trkseg) {
        this.trkseg = trkseg;
    }

    public void setType(String type) {
        this.type = type;
    }
}
