package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.briviza.tv.BillingGuardService;

/** Starts the billing guard: a foreground service from API 26, a plain service below. */
public final class BillingGuardStarter {
    private BillingGuardStarter() {
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BillingGuardService.class);
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
