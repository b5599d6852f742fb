/*
 * Each int array lists attribute ids, and the int fields after it are positions in that array. For
 * example, LoadingImageView_imageAspectRatio = 1 selects the array's second entry.
 */
package app.resources3;

/**
 * Generated class from resource ids.
 */
@SuppressWarnings("all")
public final class StyleableIds {
  public final static int[] LoadingImageView = new int[]{2130968819, 2130969223, 2130969224};
  
  public final static int LoadingImageView_circleCrop = 0;
  
  public final static int LoadingImageView_imageAspectRatio = 1;
  
  public final static int LoadingImageView_imageAspectRatioAdjust = 2;
  
  /**
   * The three index fields below must keep matching this array's order, or lookups by index read
   * the wrong attribute.
   */
  public final static int[] SignInButton = new int[]{2130968749, 2130968895, 2130969814};
  
  public final static int SignInButton_buttonSize = 0;
  
  public final static int SignInButton_colorScheme = 1;
  
  public final static int SignInButton_scopeUris = 2;
  
}
