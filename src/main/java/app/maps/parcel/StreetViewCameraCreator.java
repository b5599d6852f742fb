/*
 * Rebuilds a StreetViewPanoramaCamera from a SafeParcel-encoded Parcel. Fields 2, 3 and 4 are
 * floats, passed to the constructor in that same order as f, f1 and f2. Any other id is skipped so
 * that unknown fields do not derail parsing. Missing fields default to 0.0f. After the loop,
 * ensureAtEnd confirms that the read position matches the end offset from the object header.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public final class StreetViewCameraCreator implements Parcelable.Creator {
    @Override  // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        float f = 0.0f;
        float f1 = 0.0f;
        float f2 = 0.0f;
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
                case 4: {
                    f2 = SafeParcelReader.readFloat(parcel, header);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StreetViewPanoramaCamera(f, f1, f2);
    }

    @Override  // android.os.Parcelable$Creator
    public final Object[] newArray(int size) {
        return new StreetViewPanoramaCamera[size];
    }
}
