package app.res;

/** Ids of the style resources that the code reads, taken from the R class that aapt generates. */
public final class StyleRes {
    public static final int SelvimexMaterialTheme = R.style.SelvimexMaterialTheme;
    public static final int Skippo_AlertDialog_RedPositiveButton = R.style.Skippo_AlertDialog_RedPositiveButton;
    public static final int TextStyle_Skippo_LargeText_ColorType2 = R.style.TextStyle_Skippo_LargeText_ColorType2;
    public static final int TextStyle_Skippo_Title3 = R.style.TextStyle_Skippo_Title3;
}
