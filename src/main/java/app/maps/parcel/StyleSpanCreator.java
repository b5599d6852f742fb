/*
 * Rebuilds a StyleSpan from a SafeParcel-encoded Parcel. Field 2 is a nested StrokeStyle, built
 * through that type's own CREATOR. Field 3 is read as a double. Unknown ids are skipped, and the
 * end offset is checked after the loop. An absent style is passed as null and an absent double as
 * 0.0, with the style first in the constructor call.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.StrokeStyle;
import com.google.android.gms.maps.model.StyleSpan;

public final class StyleSpanCreator implements Parcelable.Creator {
    @Override  // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        double f = 0.0;
        StrokeStyle strokeStyle = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 2: {
                    strokeStyle = SafeParcelReader.createParcelable(parcel, header, StrokeStyle.CREATOR);
                    break;
                }
                case 3: {
                    f = SafeParcelReader.readDouble(parcel, header);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StyleSpan(strokeStyle, f);
    }

    @Override  // android.os.Parcelable$Creator
    public final Object[] newArray(int size) {
        return new StyleSpan[size];
    }
}
