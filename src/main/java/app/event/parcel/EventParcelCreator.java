package app.event.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a UserAttribute from the layout written by UserAttribute.writeToParcel, so the field
 * numbers here must stay in step with it.
 */
public final class EventParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new UserAttribute[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the parcel position where this object ends, and the loop reads
        // fields until it reaches that position.
        int validateObjectHeader = lib.base.common.util.parcel.DensityUtils.readObjectHeader(parcel);
        String name = null;
        String origin = null;
        Double doubleValue = null;
        Float floatValue = null;
        Long longValue = null;
        String stringValue = null;
        // Any field absent from the parcel keeps its default here: null for the values, timestamp
        // 0 and type 0.
        long timestamp = 0;
        int valueType = 0;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            // The low 16 bits of each field header select the field, so a header of 0x00010004
            // reads as field 4.
            switch (65535 & readInt) {
                case 1:
                    valueType = lib.base.common.util.parcel.DensityUtils.readIntField(parcel, readInt);
                    break;
                case 2:
                    name = lib.base.common.util.parcel.DensityUtils.readStringField(parcel, readInt);
                    break;
                case 3:
                    timestamp = lib.base.common.util.parcel.DensityUtils.readLongField(parcel, readInt);
                    break;
                case 4:
                    int readFieldSize = lib.base.common.util.parcel.DensityUtils.readFieldSize(parcel, readInt);
                    // A size of 0 marks a null Long, and any other size must be exactly 8 bytes.
                    if (readFieldSize != 0) {
                        lib.base.common.util.parcel.DensityUtils.validateFieldSize(parcel, readFieldSize, 8);
                        longValue = Long.valueOf(parcel.readLong());
                        break;
                    } else {
                        longValue = null;
                        break;
                    }
                case 5:
                    int readFieldSize2 = lib.base.common.util.parcel.DensityUtils.readFieldSize(parcel, readInt);
                    if (readFieldSize2 != 0) {
                        // writeToParcel never writes field 5; when present it must be 4 bytes, and
                        // the constructor uses it only for type 1.
                        lib.base.common.util.parcel.DensityUtils.validateFieldSize(parcel, readFieldSize2, 4);
                        floatValue = Float.valueOf(parcel.readFloat());
                        break;
                    } else {
                        floatValue = null;
                        break;
                    }
                case 6:
                    stringValue = lib.base.common.util.parcel.DensityUtils.readStringField(parcel, readInt);
                    break;
                case 7:
                    origin = lib.base.common.util.parcel.DensityUtils.readStringField(parcel, readInt);
                    break;
                case 8:
                    int readFieldSize3 = lib.base.common.util.parcel.DensityUtils.readFieldSize(parcel, readInt);
                    if (readFieldSize3 != 0) {
                        lib.base.common.util.parcel.DensityUtils.validateFieldSize(parcel, readFieldSize3, 8);
                        doubleValue = Double.valueOf(parcel.readDouble());
                        break;
                    } else {
                        doubleValue = null;
                        break;
                    }
                // Unknown field numbers are skipped, so parcels carrying extra fields still load.
                default:
                    lib.base.common.util.parcel.DensityUtils.skipField(parcel, readInt);
                    break;
            }
        }
        lib.base.common.util.parcel.DensityUtils.validateObjectEnd(parcel, validateObjectHeader);
        return new UserAttribute(valueType, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
    }
}
