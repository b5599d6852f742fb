// Stand-in for the Mapbox Maps annotation plugin (not served): the annotation base with its geometry and data.
package com.mapbox.maps.plugin.annotation;

import com.google.gson.JsonElement;
import com.mapbox.geojson.Geometry;

public abstract class Annotation<T extends Geometry> {
    private final long id;
    private T geometry;
    private JsonElement data;
    private boolean draggable;

    protected Annotation(long id, T geometry) {
        this.id = id;
        this.geometry = geometry;
    }

    public long getId() { return id; }
    public T getGeometry() { return geometry; }
    public void setGeometry(T geometry) { this.geometry = geometry; }
    public JsonElement getData() { return data; }
    public void setData(JsonElement data) { this.data = data; }
    public boolean isDraggable() { return draggable; }
    public void setDraggable(boolean draggable) { this.draggable = draggable; }
}
