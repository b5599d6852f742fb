package resources;

/** Ids of the drawable resources that the code reads, taken from the R class that aapt generates. */
public final class DrawableIds {
    public static final int hamnguiden_pill = R.drawable.hamnguiden_pill;
    public static final int ic_charging_station = R.drawable.ic_charging_station;
    public static final int ic_gas_station = R.drawable.ic_gas_station;
    public static final int pro_pill = R.drawable.pro_pill;
    public static final int skippo_edit_text_bkg_selector = R.drawable.skippo_edit_text_bkg_selector;
    public static final int skippo_edit_text_error_bkg = R.drawable.skippo_edit_text_error_bkg;
}
