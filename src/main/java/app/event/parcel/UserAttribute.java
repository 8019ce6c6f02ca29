/*
 * Parcelable user attribute holding a name, timestamp, origin and at most one value, kept in a
 * long, double or string field. Values arrive through a typed constructor that sorts an Object
 * into the matching field, through the eight-argument constructor used by EventParcelCreator, or
 * from a StoredAttribute. getValue returns whichever field is set, and writeToParcel emits tagged
 * fields that the creator reads back.
 */
package app.event.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class UserAttribute extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserAttribute> CREATOR;
    public final int valueType;
    public final String name;
    public final long timestamp;
    public final String stringValue;
    public final String origin;
    public final Double doubleValue;
    public final Long longValue;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the body start so that finishObjectHeader can record the
        // length after all fields are written.
        int bodyStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.valueType);
        SafeParcelWriter.writeString(parcel, 2, this.name, false);
        SafeParcelWriter.writeLong(parcel, 3, this.timestamp);
        SafeParcelWriter.writeLongObject(parcel, 4, this.longValue, false);
        SafeParcelWriter.writeString(parcel, 6, this.stringValue, false);
        SafeParcelWriter.writeString(parcel, 7, this.origin, false);
        SafeParcelWriter.writeDoubleObject(parcel, 8, this.doubleValue, false);
        SafeParcelWriter.finishObjectHeader(parcel, bodyStart);
    }

    /**
     * Checks long, then double, then string, and returns the first non-null; null means no value,
     * which DispatchTask treats as a removal.
     */
    public final Object getValue() {
        if (this.longValue != null) {
            return this.longValue;
        }
        if (this.doubleValue != null) {
            return this.doubleValue;
        }
        if (this.stringValue != null) {
            return this.stringValue;
        }
        return null;
    }

    /**
     * Used when reading a parcel: each value field is taken as given except the double, which is
     * chosen by valueType.
     */
    public UserAttribute(int valueType, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
        this.valueType = valueType;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        // Type 1 carries its decimal value in the float field.
        if (valueType == 1) {
            // For example, valueType 1 with floatValue 2.5f gives doubleValue 2.5, and a null
            // float gives null; the doubleValue argument is ignored in this case.
            this.doubleValue = floatValue != null ? Double.valueOf(floatValue.doubleValue()) : null;
        } else {
            this.doubleValue = doubleValue;
        }
        this.stringValue = stringValue;
        this.origin = origin;
    }

    public UserAttribute(String name, long timestamp, Object value, String origin) {
        Preconditions.checkNotNull(name);
        // Attributes built from a value by this constructor are tagged type 2, so the float path
        // of the parcel constructor does not apply to them.
        this.valueType = 2;
        this.name = name;
        this.timestamp = timestamp;
        // A null value is accepted and leaves all three value fields null, so getValue returns
        // null.
        if (value == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof Long) {
            this.longValue = (Long) value;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String) value;
        } else if (value instanceof Double) {
            this.longValue = null;
            this.doubleValue = (Double) value;
            this.stringValue = null;
        } else {
            // Any other type, such as Integer or Float, is rejected, so callers must box whole
            // numbers as Long and decimals as Double.
            throw new IllegalArgumentException("User attribute given of un-supported type");
        }
        this.origin = origin;
    }

    // Keeps only the name; the timestamp and origin arguments are not stored.
    public UserAttribute(String name, long timestamp, String origin) {
        Preconditions.checkNotNull(name);
        this.valueType = 2;
        this.name = name;
        this.timestamp = 0;
        this.longValue = null;
        this.doubleValue = null;
        this.stringValue = null;
        this.origin = null;
    }

    public UserAttribute(StoredAttribute stored) {
        // Delegates to the typed constructor, so the stored value must be null, Long, String or
        // Double, or construction throws.
        this(stored.name, stored.timestamp, stored.value, stored.origin);
    }

    static {
        CREATOR = new EventParcelCreator();
    }
}
