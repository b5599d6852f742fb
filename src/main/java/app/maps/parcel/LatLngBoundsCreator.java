/*
 * Rebuilds a LatLngBounds from a SafeParcel-encoded Parcel. It reads field headers up to the end
 * offset from the object header, maps field 2 to southwest and field 3 to northeast, skips other
 * ids, and checks that reading finished at that end offset. An absent corner is passed to the
 * constructor as null. A repeated id keeps the last value read.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class LatLngBoundsCreator implements Parcelable.Creator {
    @Override  // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        LatLng southwest = null;
        LatLng northeast = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 2: {
                    southwest = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                }
                case 3: {
                    northeast = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                }
                // Skipping keeps the read position aligned on the next field header when an id is
                // not 2 or 3.
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LatLngBounds(southwest, northeast);
    }

    @Override  // android.os.Parcelable$Creator
    public final Object[] newArray(int size) {
        return new LatLngBounds[size];
    }
}
