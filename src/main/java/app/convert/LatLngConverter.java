package app.convert;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.List;

/** Decodes an encoded polyline into its points. */
public final class LatLngConverter {
    private LatLngConverter() {
    }

    public static List<LatLng> toLatLngList(String encodedPath) {
        return PolyUtil.decode(encodedPath);
    }
}
