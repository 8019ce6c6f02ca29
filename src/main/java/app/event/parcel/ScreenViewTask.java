/*
 * Runnable that handles a screen transition on a ScreenTracker. It may first re-report the
 * tracker's stored screen, then logs a screen-view event if the new screen differs from the
 * previous one. It then records the new screen as current and posts a ScreenUpdateTask to the
 * service client. The config check on the app id decides whether engagement time is added to the
 * event.
 */
package app.event.parcel;

import android.os.Bundle;

public final class ScreenViewTask implements Runnable {
    public final ScreenInfo previousScreen;
    public final boolean updateCurrent;
    public final ScreenInfo currentScreen;
    public final ScreenTracker measurement;

    @Override
    public final void run() {
        boolean screenChanged;
        boolean isAutoScreenReportingEnabled;
        screenChanged = false;
        ScreenTracker tracker = this.measurement;
        Config config = tracker.host.config;
        Identity identity = tracker.getIdentity();
        identity.checkInitialized();
        // Both branches re-report the stored screen when updateCurrent is set and one exists, but
        // only this enabled branch sets the flag that later allows engagement time.
        if (config.isEnabled(identity.appId)) {
            if (!this.updateCurrent || this.measurement.currentScreen == null) {
                isAutoScreenReportingEnabled = false;
            } else {
                isAutoScreenReportingEnabled = true;
            }
            if (isAutoScreenReportingEnabled) {
                // This reports the tracker's old current screen, so it must happen before that
                // field is overwritten near the end of run.
                ScreenTracker.reportScreen(this.measurement, this.measurement.currentScreen, true);
            }
        } else {
            if (this.updateCurrent) {
                ScreenInfo trackedScreen = this.measurement.currentScreen;
                if (trackedScreen != null) {
                    ScreenTracker.reportScreen(this.measurement, trackedScreen, true);
                }
            }
            isAutoScreenReportingEnabled = false;
        }
        // The screen counts as changed unless id, class and name all match the previous one.
        if (this.previousScreen == null || this.previousScreen.screenId != this.currentScreen.screenId || !Util.safeEquals(this.previousScreen.screenClass, this.currentScreen.screenClass) || !Util.safeEquals(this.previousScreen.screenName, this.currentScreen.screenName)) {
            // A null previous screen takes this path, so a first screen always logs an event.
            screenChanged = true;
        }
        if (screenChanged) {
            Bundle bundle = new Bundle();
            ScreenTracker.putScreenParams(this.currentScreen, bundle, true);
            // Previous-screen keys are added only when there is a previous screen; its name is
            // optional, but its class and id are always written.
            if (this.previousScreen != null) {
                if (this.previousScreen.screenName != null) {
                    bundle.putString("_pn", this.previousScreen.screenName);
                }
                bundle.putString("_pc", this.previousScreen.screenClass);
                bundle.putLong("_pi", this.previousScreen.screenId);
            }
            Config reportConfig = this.measurement.host.config;
            Identity reportIdentity = this.measurement.getIdentity();
            reportIdentity.checkInitialized();
            // Engagement time is attached only when reporting is enabled and the stored screen was
            // re-reported above, and only if the timer shows a positive elapsed value.
            if (reportConfig.isEnabled(reportIdentity.appId) && isAutoScreenReportingEnabled) {
                long engagementTime = this.measurement.getSessionState().engagementTimer.elapsed();
                if (engagementTime > 0) {
                    this.measurement.getParamWriter().putEngagementTime(bundle, engagementTime);
                }
            }
            this.measurement.getEventLogger().logEvent("auto", "_vs", bundle);
        }
        // Updated whether or not an event was logged, so a later run that re-reports uses this
        // screen.
        this.measurement.currentScreen = this.currentScreen;
        ServiceClient serviceClient = this.measurement.getServiceClient();
        // The thread and initialization checks run before the update is posted.
        serviceClient.checkThread();
        serviceClient.checkInitialized();
        serviceClient.post(new ScreenUpdateTask(serviceClient, this.currentScreen));
    }

    public ScreenViewTask(ScreenTracker measurement, boolean updateCurrent, ScreenInfo previousScreen, ScreenInfo currentScreen) {
        this.measurement = measurement;
        this.updateCurrent = updateCurrent;
        this.previousScreen = previousScreen;
        this.currentScreen = currentScreen;
    }
}
