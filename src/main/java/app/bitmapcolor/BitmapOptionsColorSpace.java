/*
 * Sets the preferred color space on BitmapFactory options used for a later decode.
 */
package app.bitmapcolor;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class BitmapOptionsColorSpace {

    public static void setColorSpace(BitmapFactory.Options opts, ColorSpace colorSpace) {
        opts.inPreferredColorSpace = colorSpace;
    }
}
