// Stand-in for XXPermissions' callback (com.hjq.permissions, not served): the answer to a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The granted ones; all is true when every asked permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** The denied ones; never is true when the platform will no longer ask for one of them. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
