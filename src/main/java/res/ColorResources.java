package res;

/** Ids of the colour resources that the code reads, taken from the R class that aapt generates. */
public final class ColorResources {
    public static final int skippo_brand_black = R.color.skippo_brand_black;
    public static final int skippo_system_type01 = R.color.skippo_system_type01;
}
