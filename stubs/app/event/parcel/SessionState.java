// Stand-in for the measurement SDK's session state: holds the engagement timer.
package app.event.parcel;

public final class SessionState {
    public final EngagementTimer engagementTimer = new EngagementTimer();
}
