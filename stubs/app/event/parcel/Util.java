// Stand-in for the measurement SDK's utility class: null-safe equality.
package app.event.parcel;

public final class Util {
    private Util() {
    }

    public static boolean safeEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
