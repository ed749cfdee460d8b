/*
 * Composes the TV's root box and, inside it, one screen chosen by the runtime type of state,
 * wiring each screen to the callbacks it needs. The caller supplies the state and the six
 * callbacks once. Each call of invoke opens a layout node, configures it, composes the chosen
 * screen as its child inside a keyed replace group, and closes the node. The ready and session
 * screens take no callbacks, and the two info-message states pass only their own fields.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

/**
 * Content of themedContainer: a full-screen box in the background colour holding the screen of the
 * current state. The not-paid and waiting states are shown with infoMessage.
 */
public final class ScreenContentLambda implements Function2 {
    public final TvScreenState state;
    /**
     * Goes to the preparing, pairing, offline, connection error and restoring screens.
     */
    public final Callback onOpenSettings;
    /**
     * Used only by the pairing, offline, connection error and restoring screens.
     */
    public final Callback onRetry;
    public final Function1 onPinSubmit;
    /**
     * Shared by the PIN lock and server settings screens as their second callback.
     */
    public final Callback onCancel;
    public final Function1 onServerSave;

    public ScreenContentLambda(TvScreenState state, Callback onOpenSettings, Callback onRetry, Function1 onPinSubmit,
            Callback onCancel, Function1 onServerSave) {
        this.state = state;
        this.onOpenSettings = onOpenSettings;
        this.onRetry = onRetry;
        this.onPinSubmit = onPinSubmit;
        this.onCancel = onCancel;
        this.onServerSave = onServerSave;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = ((Number) second).intValue();
        // When shouldExecute allows a skip, skipToGroupEnd leaves the output of the previous run
        // in place and nothing below runs.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Fills the whole area with the background colour, and the zero-radius rounded shape gives
        // square corners.
        Modifier rootModifier = Decorations.background(Sizing.fillSize, Palette.background, Shapes.rounded(0.0F));
        BoxMeasurePolicy boxPolicy = Boxes.boxPolicy(ComposeUi.boxTopStart, false);
        long keyHash = composer.compoundKeyHash;
        // Folds the 64-bit key hash into an int by XOR of its two halves. For example,
        // 0x0000000100000002 gives 1 ^ 2 = 3.
        int hash = (int) (keyHash ^ keyHash >>> 32);
        LocalMap localMap = composer.currentLocalMap();
        Modifier materialized = ComposeHelpers.materialize(composer, rootModifier);
        // The node opened here stays open until end(true) at the bottom, so whichever screen is
        // composed below becomes its child.
        composer.startReusableNode();
        // A new node is created while inserting for the first time; otherwise the existing node is
        // used again before the setters below run.
        if (composer.inserting) {
            composer.createNode();
        } else {
            composer.useNode();
        }
        Updater.set(ComposeUi.setMeasurePolicy, composer, boxPolicy);
        Updater.set(ComposeUi.setLocalMap, composer, localMap);
        Updater.set(ComposeUi.setCompositeKeyHash, composer, hash);
        Updater.finishCompositeKeyHash(composer);
        Updater.set(ComposeUi.setModifier, composer, materialized);
        TvScreenState state = this.state;
        if (state instanceof PreparingState) {
            // Each branch has its own group key, so a change of state type keeps one screen's
            // slots from being matched against a different screen.
            composer.startReplaceGroup(-1420519381);
            PairingScreensKt.preparingScreen((PreparingState) state, this.onOpenSettings, composer, 0);
            composer.end(false);
        } else if (state instanceof PairingState) {
            composer.startReplaceGroup(-1420514652);
            PairingScreensKt.pairingScreen((PairingState) state, this.onRetry, this.onOpenSettings, composer, 0);
            composer.end(false);
        } else if (state instanceof ReadyState) {
            composer.startReplaceGroup(-1420509343);
            PairingScreensKt.readyScreen((ReadyState) state, composer, 0);
            composer.end(false);
        } else if (state instanceof SessionState) {
            composer.startReplaceGroup(-1420506305);
            PairingScreensKt.sessionScreen((SessionState) state, composer, 0);
            composer.end(false);
        } else if (state instanceof OfflineState) {
            composer.startReplaceGroup(-1420503116);
            PairingScreensKt.offlineScreen((OfflineState) state, this.onRetry, this.onOpenSettings, composer, 0);
            composer.end(false);
        } else if (state instanceof ConnectionErrorState) {
            composer.startReplaceGroup(-1420497718);
            PairingScreensKt.connectionErrorScreen((ConnectionErrorState) state, this.onRetry, this.onOpenSettings, composer, 0);
            composer.end(false);
        } else if (state instanceof RestoringState) {
            composer.startReplaceGroup(-1420491844);
            PairingScreensKt.restoringScreen((RestoringState) state, this.onRetry, this.onOpenSettings, composer, 0);
            composer.end(false);
        } else if (state instanceof NotPaidState) {
            composer.startReplaceGroup(-1420486321);
            NotPaidState notPaid = (NotPaidState) state;
            // The not-paid screen uses the warning colour and a fixed status label. The waiting
            // screen below uses the highlight colour and its own label, and both take title and
            // message from fields of the state.
            PairingScreensKt.infoMessage(notPaid.deviceName, notPaid.deviceModel, "BELUM DIBAYAR", notPaid.title,
                    notPaid.message, Palette.warning, composer, 0);
            composer.end(false);
        } else if (state instanceof WaitingState) {
            composer.startReplaceGroup(-1420477950);
            WaitingState waiting = (WaitingState) state;
            PairingScreensKt.infoMessage(waiting.deviceName, waiting.deviceModel, "MENUNGGU", waiting.title,
                    waiting.message, Palette.highlight, composer, 0);
            composer.end(false);
        } else if (state instanceof PinLockState) {
            composer.startReplaceGroup(-1420470210);
            PairingScreensKt.pinLockScreen((PinLockState) state, this.onPinSubmit, this.onCancel, composer, 0);
            composer.end(false);
        } else if (state instanceof ServerSettingsState) {
            composer.startReplaceGroup(-1420465523);
            PairingScreensKt.serverSettingsScreen((ServerSettingsState) state, this.onServerSave, this.onCancel, composer, 0);
            composer.end(false);
        } else {
            // Reached only by a state outside the eleven subclasses handled above, such as null.
            // The group is still started and ended before the throw, so start and end calls stay
            // paired.
            composer.startReplaceGroup(-1420460900);
            composer.end(false);
            throw new NoWhenBranchMatchedException();
        }
        // Closes the node opened by startReusableNode, after the chosen screen has been composed
        // into it.
        composer.end(true);
        return Unit.INSTANCE;
    }
}
