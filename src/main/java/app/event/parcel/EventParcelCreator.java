/*
 * Rebuilds a UserAttribute from a safe-parcel by reading the object header to find where the body
 * ends, then reading tagged fields until that point. Each value is kept in a local that starts as
 * null or zero. The field ids match those UserAttribute.writeToParcel writes, and the collected
 * values go to the eight-argument constructor.
 */
package app.event.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EventParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new UserAttribute[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        String origin = null;
        Double doubleValue = null;
        Float floatValue = null;
        Long longValue = null;
        String stringValue = null;
        long timestamp = 0;
        int valueType = 0;
        // Fields may come in any order or be absent, and an absent field keeps its default; for
        // example, a parcel with only ids 2 and 3 yields valueType 0 and all value fields null.
        while (parcel.dataPosition() < objectEnd) {
            int header = parcel.readInt();
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    valueType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    longValue = SafeParcelReader.readLongObject(parcel, header);
                    break;
                case 5:
                    // Kept apart from the double so the constructor can use it as the decimal
                    // value when valueType is 1.
                    floatValue = SafeParcelReader.readFloatObject(parcel, header);
                    break;
                case 6:
                    stringValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    origin = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    doubleValue = SafeParcelReader.readDoubleObject(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their encoded length, so extra fields do not stop
                    // the loop.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        return new UserAttribute(valueType, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
    }
}
