package unnamed;

import com.briviza.tv.MainActivity;

import kotlin.Unit;

/** Bound method references of MainActivity (merged): kind 9 openOverlayPermissionSettings, kind 10 refreshOverlayPermission. */
public final class MethodRefLambda implements Callback {
    private final Object receiver;
    private final int kind;

    public MethodRefLambda(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int extra, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        MainActivity activity = (MainActivity) receiver;
        if (kind == 9) {
            MainActivity.openOverlayPermissionSettings(activity);
        } else {
            activity.refreshOverlayPermission();
        }
        return Unit.INSTANCE;
    }
}
