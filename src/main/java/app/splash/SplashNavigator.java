/*
 * Runnable that, when run, starts MainActivity from the held SplashActivity; it does not finish
 * the splash activity.
 */
package app.splash;

import android.content.Intent;

import com.galsalia.room.module.main.MainActivity;
import com.galsalia.room.module.splash.SplashActivity;

public class SplashNavigator implements Runnable {
    public final SplashActivity activity;

    public SplashNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }
}
