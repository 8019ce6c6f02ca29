// Stand-in for the measurement SDK's screen update task: when run, hands its screen to the service client's record.
package app.event.parcel;

public final class ScreenUpdateTask implements Runnable {
    public final ServiceClient client;
    public final ScreenInfo screen;

    public ScreenUpdateTask(ServiceClient client, ScreenInfo screen) {
        this.client = client;
        this.screen = screen;
    }

    @Override
    public void run() {
        client.sentScreens.add(screen);
    }
}
