/*
 * Holds a parsed GPX document: the creator and version attributes, optional metadata, and the rte,
 * trk and wpt lists. Fields are package-private so the adapter in this package can set them
 * directly. Getters return the stored lists themselves, which stay null when the file had no such
 * children.
 */
package com.core.nautical.gpx.parser.model;

import java.util.List;

public class Gpx {
    String creator;
    Metadata metadata;
    List<Rte> rte;
    List<Trk> trk;
    String version;
    List<Wpt> wpt;

    public String getCreator() {
        return creator;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public List<Rte> getRte() {
        return rte;
    }

    public List<Trk> getTrk() {
        return trk;
    }

    public String getVersion() {
        return version;
    }

    public List<Wpt> getWpt() {
        return wpt;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public void setRte(List<Rte> rte) {
        this.rte = rte;
    }

    public void setTrk(List<Trk> trk) {
        this.trk = trk;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWpt(List<Wpt> wpt) {
        this.wpt = wpt;
    }
}
