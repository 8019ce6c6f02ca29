// Stand-in for the measurement SDK's pending attribute change: holds the attribute to apply.
package app.event.parcel;

public final class PendingAttribute {
    public final UserAttribute attribute;

    public PendingAttribute(UserAttribute attribute) {
        this.attribute = attribute;
    }
}
