// Stand-in for the measurement SDK's event logger: records the events it is handed.
package app.event.parcel;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class EventLogger {
    public final List<Event> events = new ArrayList<>();

    public void logEvent(String origin, String name, Bundle params) {
        events.add(new Event(origin, name, params));
    }

    public static final class Event {
        public final String origin;
        public final String name;
        public final Bundle params;

        Event(String origin, String name, Bundle params) {
            this.origin = origin;
            this.name = name;
            this.params = params;
        }
    }
}
