// Stand-in for the measurement SDK's safe-parcel field format: writes and reads numbered, sized fields on a Parcel.
package lib.base.common.util.parcel;

import android.os.BadParcelableException;
import android.os.Parcel;

/**
 * Layout: an object is a header int (id OBJECT_HEADER_ID in the low 16 bits, 0xFFFF in the high
 * 16 bits) followed by an int holding the byte size of the object's body, then the body: a run of
 * fields. A field is a header int with the field id in the low 16 bits and the byte size of its
 * value in the high 16 bits; when those bits are 0xFFFF the size follows as its own int. Then come
 * the value's bytes. Null fields are left out (or written with size 0 when asked).
 */
public final class DensityUtils {
    /** Field id of the header that opens an object. */
    public static final int OBJECT_HEADER_ID = 0x4F42;
    /** High 16 bits of a header whose size follows as an int. */
    private static final int SIZE_FOLLOWS = 0xFFFF0000;

    private DensityUtils() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /**
     * Writes the object header with room for its size and returns the position where the body
     * starts, to be handed to finishObjectHeader.
     */
    public static int beginObjectHeader(Parcel parcel) {
        return beginSizedField(parcel, OBJECT_HEADER_ID);
    }

    /** Fills in the size of the object begun at bodyStart, which ends at the current position. */
    public static void finishObjectHeader(Parcel parcel, int bodyStart) {
        finishSizedField(parcel, bodyStart);
    }

    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(SIZE_FOLLOWS | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    public static void writeIntField(Parcel parcel, int id, int value) {
        writeFieldHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeLongField(Parcel parcel, int id, long value) {
        writeFieldHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    /** A null value is left out, or written as an empty field when writeNull is set. */
    public static void writeStringField(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeFieldHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginSizedField(parcel, id);
        parcel.writeString(value);
        finishSizedField(parcel, start);
    }

    private static int beginSizedField(Parcel parcel, int id) {
        parcel.writeInt(SIZE_FOLLOWS | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void finishSizedField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /**
     * Reads the object header and returns the position where the object ends; the caller reads
     * fields until it gets there.
     */
    public static int readObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readFieldSize(parcel, header);
        int start = parcel.dataPosition();
        if ((header & 0xFFFF) != OBJECT_HEADER_ID) {
            throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header) + at(parcel));
        }
        int end = start + size;
        checkEnd(parcel, start, end);
        return end;
    }

    /** The byte size of the field whose header was just read; an escaped size is read here. */
    public static int readFieldSize(Parcel parcel, int header) {
        if ((header & SIZE_FOLLOWS) == SIZE_FOLLOWS) {
            return parcel.readInt();
        }
        return header >>> 16;
    }

    public static void validateFieldSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw new BadParcelableException("Expected field size " + expected + ", got " + size + at(parcel));
        }
    }

    public static int readIntField(Parcel parcel, int header) {
        validateFieldSize(parcel, readFieldSize(parcel, header), 4);
        return parcel.readInt();
    }

    public static long readLongField(Parcel parcel, int header) {
        validateFieldSize(parcel, readFieldSize(parcel, header), 8);
        return parcel.readLong();
    }

    /** An empty field reads as null; the position moves to the field's end by its size. */
    public static String readStringField(Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        checkEnd(parcel, start, start + size);
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    /** Moves past a field the reader does not know, by its size. */
    public static void skipField(Parcel parcel, int header) {
        int size = readFieldSize(parcel, header);
        int start = parcel.dataPosition();
        checkEnd(parcel, start, start + size);
        parcel.setDataPosition(start + size);
    }

    /** The fields must end exactly where the object header said the object ends. */
    public static void validateObjectEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Object should end at " + end + at(parcel));
        }
    }

    private static void checkEnd(Parcel parcel, int start, int end) {
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Invalid size: start " + start + ", end " + end + at(parcel));
        }
    }

    private static String at(Parcel parcel) {
        return " (position " + parcel.dataPosition() + ", data size " + parcel.dataSize() + ")";
    }
}
