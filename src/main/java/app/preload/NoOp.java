/*
 * Holds one static method that does nothing when called.
 */
package app.preload;

public final class NoOp {
    // Intentionally empty.
    public static void noOp() {
    }
}
