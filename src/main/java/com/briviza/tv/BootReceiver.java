/*
 * Starts the billing guard after the device finishes booting, but only when a non-blank device
 * token is stored, and ignores every other broadcast.
 */
package com.briviza.tv;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

import unnamed.BillingGuardStarter;
import unnamed.DeviceSession;
import unnamed.StringUtils;

public final class BootReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (Objects.equals(intent.getAction(), Intent.ACTION_BOOT_COMPLETED)) {
            DeviceSession session = new DeviceSession(context);
            String deviceToken;
            // The token is read while holding the session's lock object, so the read cannot
            // interleave with other code that synchronizes on the same lock.
            synchronized (session.getTokenLock()) {
                deviceToken = session.getDeviceToken();
            }
            // The billing guard is only restarted when a device token is stored.
            if (deviceToken != null && !StringUtils.isBlank(deviceToken)) {
                // Any error from starting the guard is discarded, so the receiver always returns
                // normally.
                try {
                    BillingGuardStarter.start(context);
                } catch (Throwable e) {}
            }
        }
    }
}
