/*
 * Rebuilds a StreetViewSource from a SafeParcel-encoded Parcel that carries one int field, id 2.
 * Every other id is skipped. The type stays 0 when field 2 is missing, and the last occurrence
 * wins if it repeats.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.StreetViewSource;

public final class StreetViewSourceCreator implements Parcelable.Creator {
    @Override  // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        int type = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // With only one known field, an if/else replaces the switch used for multi-field
            // types; the behaviour is the same.
            if(SafeParcelReader.getFieldId(header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
            else {
                type = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StreetViewSource(type);
    }

    @Override  // android.os.Parcelable$Creator
    public final Object[] newArray(int size) {
        return new StreetViewSource[size];
    }
}
