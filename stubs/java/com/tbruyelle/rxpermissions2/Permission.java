/* Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), not served on Maven Central: only the members this app calls, doing the real work. */
package com.tbruyelle.rxpermissions2;

/** The answer for one permission. */
public final class Permission {
    public final String name;
    public final boolean granted;
    /** Denied, and the system would still show the request dialog (no "don't ask again"). */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
