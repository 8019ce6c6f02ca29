// Stand-in for the measurement SDK's host: holds the config the tracker reads.
package app.event.parcel;

public final class Host {
    public final Config config;

    public Host(Config config) {
        this.config = config;
    }
}
