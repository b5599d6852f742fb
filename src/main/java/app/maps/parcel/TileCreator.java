/*
 * Rebuilds a Tile from a SafeParcel-encoded Parcel. Field 2 is read as width, field 3 as height
 * and field 4 as a byte array of data, and any other id is skipped. Reading must stop at the end
 * offset given by the object header. The width and height stay 0 and data stays null when their
 * fields are absent, and those defaults go straight into the Tile constructor.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.Tile;

public final class TileCreator implements Parcelable.Creator {
    @Override  // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel parcel) {
        byte[] data = null;
        int width = 0;
        int height = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 2: {
                    width = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 3: {
                    height = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 4: {
                    data = SafeParcelReader.createByteArray(parcel, header);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Tile(width, height, data);
    }

    @Override  // android.os.Parcelable$Creator
    public final Object[] newArray(int size) {
        return new Tile[size];
    }
}
