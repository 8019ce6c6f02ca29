// Stand-in for the measurement SDK's app identity: holds the app id it is given.
package app.event.parcel;

public final class Identity {
    public final String appId;

    public Identity(String appId) {
        this.appId = appId;
    }

    /** The stand-in has no start-up state, so there is nothing to check. */
    public void checkInitialized() {
    }
}
