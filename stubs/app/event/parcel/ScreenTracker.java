// Stand-in for the measurement SDK's screen tracker: holds the current screen and the parts it hands out, and records the screens it is asked to report.
package app.event.parcel;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class ScreenTracker {
    public final Host host;
    public ScreenInfo currentScreen;
    /** Screens handed to reportScreen, and the flag each came with, in order. */
    public final List<ScreenInfo> reportedScreens = new ArrayList<>();
    public final List<Boolean> reportedFlags = new ArrayList<>();
    private final Identity identity;
    private final SessionState sessionState;
    private final ParamWriter paramWriter;
    private final EventLogger eventLogger;
    private final ServiceClient serviceClient;

    public ScreenTracker(Host host, Identity identity, SessionState sessionState, ParamWriter paramWriter, EventLogger eventLogger, ServiceClient serviceClient) {
        this.host = host;
        this.identity = identity;
        this.sessionState = sessionState;
        this.paramWriter = paramWriter;
        this.eventLogger = eventLogger;
        this.serviceClient = serviceClient;
    }

    public static void reportScreen(ScreenTracker tracker, ScreenInfo screen, boolean flag) {
        tracker.reportedScreens.add(screen);
        tracker.reportedFlags.add(flag);
    }

    /** Puts the screen's name (when set), class and id; keys already present stay unless overwrite. */
    public static void putScreenParams(ScreenInfo screen, Bundle params, boolean overwrite) {
        if (screen.screenName != null && (overwrite || !params.containsKey("_sn"))) {
            params.putString("_sn", screen.screenName);
        }
        if (overwrite || !params.containsKey("_sc")) {
            params.putString("_sc", screen.screenClass);
        }
        if (overwrite || !params.containsKey("_si")) {
            params.putLong("_si", screen.screenId);
        }
    }

    public Identity getIdentity() {
        return identity;
    }

    public SessionState getSessionState() {
        return sessionState;
    }

    public ParamWriter getParamWriter() {
        return paramWriter;
    }

    public EventLogger getEventLogger() {
        return eventLogger;
    }

    public ServiceClient getServiceClient() {
        return serviceClient;
    }
}
