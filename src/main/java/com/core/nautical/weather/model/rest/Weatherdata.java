/*
 * Holds a parsed weatherdata document: two string attributes plus the meta and product children,
 * which its adapter sets through package-private fields. A copy gets its own Product and time list
 * but shares meta and the Time objects.
 */
package com.core.nautical.weather.model.rest;

public class Weatherdata {

    String noNamespaceSchemaLocation;

    String created;

    Meta meta;

    Product product;

    public Weatherdata() {
    }

    /**
     * Copy constructor; the product is copied, meta is shared
     *
     * @param prd weatherdata to copy
     */
    public Weatherdata(Weatherdata prd) {
        // Requires a product whose time list and class are both non-null. The Product copy
        // constructor passes them to new ArrayList and new String, which throw
        // NullPointerException on null. A product read without time children has a null list.
        this.product = new Product(prd.getProduct());
        this.created = prd.created;
        // Meta is shared by reference, so changes made to it show in both objects.
        this.meta = prd.meta;
        this.noNamespaceSchemaLocation = prd.noNamespaceSchemaLocation;
    }

    public String getCreated() {
        return created;
    }

    public Meta getMeta() {
        return meta;
    }

    public String getNoNamespaceSchemaLocation() {
        return noNamespaceSchemaLocation;
    }

    public Product getProduct() {
        return product;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public void setNoNamespaceSchemaLocation(String noNamespaceSchemaLocation) {
        this.noNamespaceSchemaLocation = noNamespaceSchemaLocation;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

}
