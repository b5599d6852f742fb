/*
 * Rebuilds a LatLng from a SafeParcel-encoded Parcel. It loops over field headers up to the end
 * offset, storing field 2 as the first constructor argument and field 3 as the second. Unknown ids
 * are skipped, and the end position is verified. Either coordinate that is absent stays 0.0. For
 * example, a Parcel with only field 3 set yields a LatLng whose first argument is 0.0.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;

public final class LatLngCreator implements Parcelable.Creator {
    @Override  // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        double f = 0.0;
        double f1 = 0.0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 2: {
                    f = SafeParcelReader.readDouble(parcel, header);
                    break;
                }
                case 3: {
                    f1 = SafeParcelReader.readDouble(parcel, header);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LatLng(f, f1);
    }

    @Override  // android.os.Parcelable$Creator
    public final Object[] newArray(int size) {
        return new LatLng[size];
    }
}
