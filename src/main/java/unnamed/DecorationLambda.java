package unnamed;

import kotlin.Unit;

/** Decoration of the server address field (kind 0): a placeholder while the field is empty. */
public final class DecorationLambda implements Function2 {
    public final int kind;
    public final SnapshotState input;

    public DecorationLambda(int kind, SnapshotState input) {
        this.kind = kind;
        this.input = input;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = ((Number) second).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            if (((String) this.input.getValue()).length() == 0) {
                composer.startReplaceGroup(-1205632245);
                Texts.text("https://", null, Palette.textSecondary, ComposeUtils.sp(20), null, null, 0L, null, 0L, 0, false,
                        0, 0, null, null, composer, 3462, 0, 131058);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1205521139);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
