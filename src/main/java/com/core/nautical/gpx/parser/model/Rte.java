/*
 * Holds one rte: the text fields cmt, desc, name, number, src and type, an optional link, and the
 * ordered rtept points. Fields are package-private so Rte$$TypeAdapter can set them directly while
 * parsing. number stays a string, and rtept is null rather than empty when there were no points.
 * Getters return the stored list itself.
 */
package com.core.nautical.gpx.parser.model;

import java.util.List;

public class Rte {
    String cmt;
    String desc;
    Link link;
    String name;
    String number;
    List<Rtept> rtept;
    String src;
    String type;

    public String getCmt() {
        return cmt;
    }

    public String getDesc() {
        return desc;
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

    public List<Rtept> getRtept() {
        return rtept;
    }

    public String getSrc() {
        return src;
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

    public void setLink(Link link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRtept(List<Rtept> rtept) {
        this.rtept = rtept;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setType(String type) {
        this.type = type;
    }
}
