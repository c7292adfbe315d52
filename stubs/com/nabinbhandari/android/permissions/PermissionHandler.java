// Stand-in for the permission helper's handler: onGranted() runs when every asked permission is
// granted, onDenied(context, denied) when some are denied.
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {
    public abstract void onGranted();

    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
