/*
 * Rebuilds a StreetViewPanoramaOrientation from a SafeParcel-encoded Parcel. It reads fields 2 and
 * 3 as floats and passes them to the constructor in that order. It skips any other id and verifies
 * that reading ended at the header's end offset. An orientation with neither field present comes
 * out as (0.0f, 0.0f).
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public final class StreetViewOrientationCreator implements Parcelable.Creator {
    @Override  // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        float f = 0.0f;
        float f1 = 0.0f;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 2: {
                    f = SafeParcelReader.readFloat(parcel, header);
                    break;
                }
                case 3: {
                    f1 = SafeParcelReader.readFloat(parcel, header);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StreetViewPanoramaOrientation(f, f1);
    }

    @Override  // android.os.Parcelable$Creator
    public final Object[] newArray(int size) {
        return new StreetViewPanoramaOrientation[size];
    }
}
