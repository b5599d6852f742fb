package com.core.nautical.weather.model.rest;

import java.util.ArrayList;
import java.util.List;

public class Product {
    
    List<Time> time;
    
    /**
     * Holds the XML attribute named class, which is a Java keyword and cannot be used as the field
     * name.
     */
    String _class;
    
    public Product() {
    }

    /**
     * Copy constructor; the list is copied, its elements are shared
     *
     * @param prd to duplicate
     */
    public Product(Product prd){
        // prd must have a non-null time list and a non-null class, or a NullPointerException is
        // thrown.
        this.time = new ArrayList<>(prd.getTime());
        this._class = new String(prd.get_class());
    }

    public List<Time> getTime() {
        return time;
    }

    public String get_class() {
        return _class;
    }

    public void setTime(List<Time> time) {
        this.time = time;
    }

    public void set_class(String _class) {
        this._class = _class;
    }
    
    
    

}
