package unnamed;

import kotlin.Unit;

/**
 * Kind 17 and 18: restart blocks of PairingScreensKt.readyScreen and sessionScreen. Kind 27: the
 * alignment of a WrapContentElement, (packed size, layout direction) to a packed offset.
 */
public final class IndexedLambda implements Function2 {
    public final int changed;
    public final int kind;
    public final Object state;
    public final HorizontalAlignment alignment;

    public IndexedLambda(int changed, int kind, Object state) {
        this.changed = changed;
        this.kind = kind;
        this.state = state;
        this.alignment = null;
    }

    public IndexedLambda(int kind, HorizontalAlignment alignment) {
        this.changed = 0;
        this.kind = kind;
        this.state = null;
        this.alignment = alignment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 17:
                PairingScreensKt.readyScreen((ReadyState) this.state, (Composer) first, this.changed | 1);
                return Unit.INSTANCE;
            case 18:
                PairingScreensKt.sessionScreen((SessionState) this.state, (Composer) first, this.changed | 1);
                return Unit.INSTANCE;
            default:
                // The width is the high half of the packed size; the offset keeps x in its high half.
                int width = (int) (((Number) first).longValue() >> 32);
                return Long.valueOf((long) this.alignment.align(0, width) << 32);
        }
    }
}
