// Stand-in for the measurement SDK's stored attribute row: holds a name, timestamp, value and origin.
package app.event.parcel;

public final class StoredAttribute {
    public final String name;
    public final long timestamp;
    public final Object value;
    public final String origin;

    public StoredAttribute(String name, long timestamp, Object value, String origin) {
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
        this.origin = origin;
    }
}
