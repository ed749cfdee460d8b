/*
 * Device admin receiver with no overrides, whose component MainActivity passes to
 * setLockTaskPackages.
 */
package com.briviza.tv;

import android.app.admin.DeviceAdminReceiver;

public final class RentalDeviceAdminReceiver extends DeviceAdminReceiver {
}
