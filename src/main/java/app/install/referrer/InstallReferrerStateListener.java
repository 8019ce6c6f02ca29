/*
 * Callbacks for when setup finishes, carrying an integer response code, and for when the service
 * disconnects.
 */
package app.install.referrer;

/**
 * 安装来源状态监听器。
 */
public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();

}
