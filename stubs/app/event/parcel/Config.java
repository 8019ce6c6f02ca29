// Stand-in for the measurement SDK's config: enabled for the app ids it is given, and records the ids asked about.
package app.event.parcel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Config {
    public final Set<String> enabledAppIds = new HashSet<>();
    public final List<String> queriedAppIds = new ArrayList<>();

    public boolean isEnabled(String appId) {
        queriedAppIds.add(appId);
        return enabledAppIds.contains(appId);
    }
}
