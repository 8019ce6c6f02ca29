// Stand-in for the measurement SDK's attribute dispatcher: its handler records the attributes it is asked to store or remove.
package app.event.parcel;

import java.util.ArrayList;
import java.util.List;

public final class AttributeDispatcher {
    public final AttributeHandler handler = new AttributeHandler();

    public static AttributeHandler getHandler(AttributeDispatcher dispatcher) {
        return dispatcher.handler;
    }

    public static final class AttributeHandler {
        public int prepareCount;
        public final List<PendingAttribute> stored = new ArrayList<>();
        public final List<PendingAttribute> removed = new ArrayList<>();

        public void prepare() {
            prepareCount++;
        }

        public void store(PendingAttribute pending) {
            stored.add(pending);
        }

        public void remove(PendingAttribute pending) {
            removed.add(pending);
        }
    }
}
