/*
 * Integer identifiers for array resources, numbered one apart in name order from 2130903040 to
 * 2130903048.
 */
package app.res;

public final class ArrayResIds {
    public static final int coverages_free = 2130903040;
    public static final int coverages_prosub = 2130903041;
    public static final int map_products = 2130903042;
    public static final int mmsi_country_code = 2130903043;
    public static final int other_products = 2130903044;
    public static final int purchase_fragment_features_list = 2130903045;
    public static final int revenue_cat_entitlement_ids;
    public static final int rightColors = 2130903047;
    public static final int rightDrawables = 2130903048;

    static {
        // Assigned here rather than inline, so this field is not a compile-time constant and other
        // classes read it at run time.
        revenue_cat_entitlement_ids = 2130903046;
    }
}
