/*
 * Empty class with no members, so it offers nothing to call.
 */
package app.install.referrer;

public class InstallReferrerHelper {
}
