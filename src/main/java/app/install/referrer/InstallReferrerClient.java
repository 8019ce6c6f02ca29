/*
 * Abstract referrer client: it opens a connection that reports to a state listener, ends that
 * connection, and fetches referrer details, all marked for the UI thread.
 */
package app.install.referrer;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

/**
 * 安装来源客户端。
 */
public abstract class InstallReferrerClient {
    @UiThread
    public abstract void startConnection(@NonNull InstallReferrerStateListener listener);
    @UiThread
    public abstract void endConnection();
    /**
     * The fetch can fail with RemoteException, which callers must handle.
     */
    @UiThread
    public abstract InstallReferrerDetails getReferrerDetails() throws RemoteException;

}
