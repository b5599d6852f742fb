/*
 * Rebuilds a CameraPosition from a SafeParcel-encoded Parcel. The object header gives the end
 * offset. The loop then reads field headers one by one and dispatches on field id, and any
 * unrecognised id is skipped so newer writers stay readable. A field that never appears keeps its
 * default: null for the LatLng and 0.0f for the floats. A repeated id overwrites the earlier
 * value.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraPositionCreator implements Parcelable.Creator {
    @Override  // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        LatLng latLng = null;
        float f = 0.0f;
        float f1 = 0.0f;
        float f2 = 0.0f;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 2: {
                    latLng = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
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
                case 5: {
                    f = SafeParcelReader.readFloat(parcel, header);
                    break;
                }
                // Skipping consumes the field's payload so the next readHeader starts on a header;
                // without it the loop would misread data as headers.
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        // Checks that reading stopped exactly at the end offset from the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order differs from field order: field 5's value (f) is passed last, after
        // fields 3 and 4.
        return new CameraPosition(latLng, f1, f2, f);
    }

    @Override  // android.os.Parcelable$Creator
    public final Object[] newArray(int size) {
        return new CameraPosition[size];
    }
}
