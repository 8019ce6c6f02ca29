// Stand-in for the measurement SDK's screen record: holds a screen's name, class and id.
package app.event.parcel;

public final class ScreenInfo {
    public final String screenName;
    public final String screenClass;
    public final long screenId;

    public ScreenInfo(String screenName, String screenClass, long screenId) {
        this.screenName = screenName;
        this.screenClass = screenClass;
        this.screenId = screenId;
    }
}
