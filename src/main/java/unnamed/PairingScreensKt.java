/*
 * Draws the screens of a TV kiosk through a Compose-style composer: a PIN keypad lock, a server
 * address form, a pairing code screen, status, offline and connection error screens, a running
 * session timer, and ready, preparing and restoring screens. They are built from shared pieces:
 * titledCard, actionButton, keypadButton, progressBar, statusSwatch and a spinning
 * loadingIndicator. Each composable opens a restart group, builds a changed bitmask from composer
 * comparisons, then either emits its nodes or calls skipToGroupEnd, and finally stores a restart
 * lambda holding the same arguments. Every layout node follows one fixed sequence: start the node,
 * create or reuse it, set policy, local map, key hash and modifier, then end(true).
 * themedContainer supplies the static colorScheme, and formatDuration and screenPadding are plain
 * helpers shared by several screens.
 */
package unnamed;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;

/**
 * Holds only static members. Each composable here takes a Composer and a changed bitmask as its
 * last parameters, and those with a defaults mask take that after changed. Callers use the changed
 * mask to say which argument slots are already known to be the same or different, so the callee
 * can skip its own comparison.
 */
public abstract class PairingScreensKt {
    /**
     * Built once in the static initializer from Palette colours and used only by themedContainer,
     * which wraps every screen in a theme with it. It is public and final, but its content depends
     * on Palette being initialised before this class.
     */
    public static final ColorScheme colorScheme;

    static {
        long accent = Palette.accent;
        long background = Palette.background;
        long surface = Palette.surface;
        long textPrimary = Palette.textPrimary;
        long highlight = Palette.highlight;
        long warning = Palette.warning;
        long outline = Palette.outline;
        // ColorSchemes.create takes its colours by position, so swapping two longs here silently
        // swaps two colour roles and still compiles. background fills several slots, and
        // textPrimary, surface and outline each appear twice, so changing one Palette entry
        // recolours more than one role of the theme.
        colorScheme = ColorSchemes.create(accent, background, surface, textPrimary, highlight, background, warning, background,
                background, textPrimary, surface, textPrimary, outline, Palette.textSecondary, Palette.danger, background, outline,
                456661392);
    }

    /**
     * Draws the PIN entry screen: title texts, a masked PIN box, a lockout or error line, an
     * optional 4x3 keypad and a cancel button. Each keypress goes through a KeyLambda that holds
     * the remembered pin state and onSubmit. state.keypadVisible and state.lockoutSeconds control
     * what can be pressed, and state.focusKey is passed on to the keypad buttons.
     */
    public static final void pinLockScreen(PinLockState state, Function1 onSubmit, Callback onCancel, Composer composer, int changed) {
        ComposeLambda setModifier = ComposeUi.setModifier;
        ComposeLambda setCompositeKeyHash = ComposeUi.setCompositeKeyHash;
        ComposeLambda setLocalMap = ComposeUi.setLocalMap;
        ComposeLambda setMeasurePolicy = ComposeUi.setMeasurePolicy;
        VerticalAlignment rowTop = ComposeUi.rowTop;
        composer.startRestartGroup(2036191473);
        // Each parameter owns a 3-bit slot in flags. state uses 4 or 2, onSubmit uses 32 or 16,
        // and onCancel uses 256 or 128. The higher value means the composer saw a new value or
        // instance. The bits from the caller's changed mask are ORed in, so a caller that already
        // knows the answer can force either case.
        int flags = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onSubmit) ? 32 : 16)
                | (composer.changedInstance(onCancel) ? 256 : 128);
        // 0x93 keeps bit 0 and the low "unchanged" bit of each of the three slots. If all three
        // report unchanged, the masked value is 2 + 16 + 128 = 146 and the second argument is
        // false. Any changed slot makes it true. Bit 0 is passed on separately as the force flag.
        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            // The typed PIN lives in a remembered mutable state that starts as "". It is created
            // only when the slot holds the empty marker, so recompositions keep the digits typed
            // so far. It is never reset here when state changes.
            Object pinValue = composer.rememberedValue();
            // Starts empty and is replaced only when the trailing-space trim below finds a
            // character that is not whitespace. For a non-empty PIN that always happens, because
            // each repeat unit begins with '*'.
            CharSequence masked = "";
            EmptyMarker empty = Slots.empty;
            if (pinValue == empty) {
                pinValue = StateFactory.mutableStateOf("");
                composer.updateRememberedValue(pinValue);
            }
            MutableState pin = (SnapshotState) pinValue;
            boolean keypadVisible = state.keypadVisible;
            // Any positive lockoutSeconds counts as locked. Zero or a negative value unlocks.
            // While locked, every keypad key is disabled and the lockout message takes the place
            // of any error message.
            boolean locked = state.lockoutSeconds > 0L;
            // keypad rows, last row holds the delete and submit keys
            Iterable rows = UiFunctions.listOf(new List[]{UiFunctions.listOf(new String[]{"1", "2", "3"}),
                    UiFunctions.listOf(new String[]{"4", "5", "6"}), UiFunctions.listOf(new String[]{"7", "8", "9"}),
                    UiFunctions.listOf(new String[]{"Hapus", "0", "Buka"})});
            // The screen's root column centres its children both ways and sits inside the shared
            // screenPadding inset on top of the full-size modifier.
            Modifier screenModifier = screenPadding(Sizing.fillSize);
            ColumnMeasurePolicy columnPolicy = Columns.columnPolicy(UiFunctions.arrangementCenter, ComposeUi.columnCenter, composer, 54);
            // The 64-bit compound key is folded into an int by XORing its high and low halves. For
            // example, 0x0000000100000002 gives 1 ^ 2 = 3. The same fold appears before every node
            // in this class, and it must run before startReusableNode so the hash belongs to the
            // enclosing group.
            long keyHash = composer.compoundKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalMap localMap = composer.currentLocalMap();
            Modifier materialized = ComposeHelpers.materialize(composer, screenModifier);
            // During first composition (inserting) a new layout node is created. Otherwise the
            // existing node at this position is reused and only its properties are updated by the
            // four Updater calls that follow. Leaving out this branch would unbalance the node
            // stack that the matching end(true) pops.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            // Measure policy, locals, composite key hash and modifier are written in this order
            // for each node in the class. updateCompositeKeyHash receives the composer twice, once
            // as the target and once as the updater.
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            Updater.set(setLocalMap, composer, localMap);
            LayoutHelpers.updateCompositeKeyHash(hash, composer, setCompositeKeyHash, composer);
            Updater.set(setModifier, composer, materialized);
            long accent = Palette.accent;
            long titleSize = ComposeUtils.sp(16);
            FontWeight bold = FontWeight.bold;
            Texts.text("AKSES ADMIN", null, accent, titleSize, bold, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                    200070, 0, 131026);
            Texts.text("Masukkan PIN", UiUtils.paddingTop(10.0F), Palette.textPrimary, ComposeUtils.sp(38), bold, null, 0L, null,
                    0L, 0, false, 0, 0, null, null, composer, 200118, 0, 131024);
            Texts.text("PIN diperlukan untuk mengubah alamat server perangkat.", UiUtils.paddingTop(8.0F),
                    Palette.textSecondary, ComposeUtils.sp(18), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                    3510, 0, 131056);
            // The PIN box is 360 wide and 58 high, 20 below the previous text. It has a surface
            // background and a 1-unit outline border, both with 8-unit rounded corners, and it
            // centres its single text child.
            Modifier pinBoxModifier = UiFunctions.border(Decorations.background(
                    Sizing.height(Sizing.width(UiUtils.paddingTop(20.0F), 360.0F), 58.0F), Palette.surface, Shapes.rounded(8.0F)),
                    1.0F, Palette.outline, Shapes.rounded(8.0F));
            BoxMeasurePolicy boxPolicy = Boxes.boxPolicy(ComposeUi.boxCenter, false);
            long boxKeyHash = composer.compoundKeyHash;
            int boxHash = (int) (boxKeyHash ^ boxKeyHash >>> 32);
            LocalMap boxLocalMap = composer.currentLocalMap();
            Modifier boxMaterialized = ComposeHelpers.materialize(composer, pinBoxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, boxPolicy);
            Updater.set(setLocalMap, composer, boxLocalMap);
            LayoutHelpers.updateCompositeKeyHash(boxHash, composer, setCompositeKeyHash, composer);
            Updater.set(setModifier, composer, boxMaterialized);
            String pinText;
            // An empty PIN shows the word "PIN" as a placeholder. The text colour below uses the
            // same empty test, so the placeholder is drawn in textSecondary and typed digits in
            // textPrimary.
            if (((String) pin.getValue()).length() == 0) {
                pinText = "PIN";
            } else {
                // Each typed character becomes "* ", so a 3-digit PIN gives "* * * " with length
                // 6. The loop below starts at index 5, which is a space, steps to index 4, which
                // is '*', then takes subSequence(0, 5) to give "* * *". The digits themselves
                // never reach the screen.
                String dots = StringUtils.repeat("* ", ((String) pin.getValue()).length());
                // drop the trailing whitespace of the masked PIN
                int index = dots.length() - 1;
                // With a non-empty PIN, dots has at least two characters, so this test always
                // passes here. It only guards the all-whitespace case, which would end with next <
                // 0 and leave masked as "".
                if (index >= 0) {
                    while (true) {
                        int next = index - 1;
                        if (!UiUtils.isWhitespace(dots.charAt(index))) {
                            index++;
                            masked = dots.subSequence(0, index);
                            break;
                        }
                        if (next < 0) {
                            break;
                        }
                        index = next;
                    }
                }
                pinText = masked.toString();
            }
            // The PIN line uses the monospace family so that each "*" takes the same width. The
            // remaining arguments are passed through to Texts.text.
            Texts.text(pinText, null, ((String) pin.getValue()).length() == 0 ? Palette.textSecondary : Palette.textPrimary,
                    ComposeUtils.sp(23), FontWeight.bold, FontFamilies.monospace, 0L, null, 0L, 0, false, 1, 0, null, null,
                    composer, 199680, 3072, 122770);
            // Closes the PIN box node opened before the text. The true argument matches the
            // startReusableNode of that box.
            composer.end(true);
            // When locked, the lockout message wins and errorMessage is not shown. The message
            // shows the raw number of seconds, for example "... dalam 30 detik."
            if (locked) {
                composer.startReplaceGroup(-521226973);
                Texts.text("Terlalu banyak percobaan. Coba lagi dalam " + state.lockoutSeconds + " detik.",
                        UiUtils.paddingTop(12.0F), Palette.warning, ComposeUtils.sp(16), null, null, 0L, null, 0L, 0, false, 0,
                        0, null, null, composer, 3504, 0, 131056);
                composer.end(false);
            } else if (state.errorMessage != null) {
                // Shown only when there is no lockout and errorMessage is non-null. An empty
                // string still takes this branch and draws an empty line with 12 units of top
                // padding.
                composer.startReplaceGroup(-521217558);
                Texts.text(state.errorMessage, UiUtils.paddingTop(12.0F), Palette.danger, ComposeUtils.sp(16), null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056);
                composer.end(false);
            } else {
                // An empty replace group keeps the group structure the same in all three branches.
                // Without it, switching between error and no error would shift the slots of the
                // keypad and buttons that follow.
                composer.startReplaceGroup(1022613851);
                composer.end(false);
            }
            // The keypad column exists only while keypadVisible is true. When it is false, the
            // cancel button requests focus, because its requestFocus argument below is locked ||
            // !keypadVisible.
            if (keypadVisible) {
                composer.startReplaceGroup(1022699442);
                Modifier keypadModifier = UiUtils.paddingTop(18.0F);
                // The keypad column stacks its rows with 10 units of spacing, starting 18 below
                // the status line. Each row then uses the same 10-unit spacing between keys.
                ColumnMeasurePolicy keypadPolicy = Columns.columnPolicy(new SpacedArrangement(10.0F, new SpacingAlignment()),
                        ComposeUi.columnStart, composer, 6);
                long keypadKeyHash = composer.compoundKeyHash;
                int keypadHash = (int) (keypadKeyHash ^ keypadKeyHash >>> 32);
                LocalMap keypadLocalMap = composer.currentLocalMap();
                Modifier keypadMaterialized = ComposeHelpers.materialize(composer, keypadModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode();
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, keypadPolicy);
                Updater.set(setLocalMap, composer, keypadLocalMap);
                LayoutHelpers.updateCompositeKeyHash(keypadHash, composer, setCompositeKeyHash, composer);
                Updater.set(setModifier, composer, keypadMaterialized);
                composer.startReplaceGroup(64478286);
                int rowIndex = 0;
                // Loops over the four fixed rows. The negative-index check is an overflow guard
                // that can only fire after more than Integer.MAX_VALUE items, which four rows
                // never reach.
                for (Object row : rows) {
                    int nextRow = rowIndex + 1;
                    if (rowIndex < 0) {
                        UiFunctions.throwIndexOverflow();
                        throw null;
                    }
                    // Each row is a three-item List of key labels. The loop below keeps keyIndex
                    // as well as rowIndex so it can find the first key for focus.
                    Iterable rowKeys = (List) row;
                    RowMeasurePolicy rowPolicy = Rows.rowPolicy(new SpacedArrangement(10.0F, new SpacingAlignment()), rowTop,
                            composer, 6);
                    long rowKeyHash = composer.compoundKeyHash;
                    int rowHash = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                    LocalMap rowLocalMap = composer.currentLocalMap();
                    Modifier rowMaterialized = ComposeHelpers.materialize(composer, EmptyModifier.instance);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setMeasurePolicy, composer, rowPolicy);
                    Updater.set(setLocalMap, composer, rowLocalMap);
                    LayoutHelpers.updateCompositeKeyHash(rowHash, composer, setCompositeKeyHash, composer);
                    Updater.set(setModifier, composer, rowMaterialized);
                    // The inner replace group wraps all keys of one row. It is closed by the
                    // end(false) just before the row node's end(true).
                    composer.startReplaceGroup(-70218122);
                    int keyIndex = 0;
                    for (Object keyValue : rowKeys) {
                        int nextKey = keyIndex + 1;
                        if (keyIndex < 0) {
                            UiFunctions.throwIndexOverflow();
                            throw null;
                        }
                        // Enable rules by label. "Hapus" and "Buka" work only when the PIN is
                        // non-empty and not locked. Digit keys work only while the PIN is shorter
                        // than 12 characters and not locked. So a PIN can reach at most 12
                        // characters through this keypad, and at 12 only the two action keys stay
                        // live.
                        String key = (String) keyValue;
                        boolean enabled;
                        if (!Objects.equals(key, "Hapus")) {
                            if (Objects.equals(key, "Buka")) {
                                if (((String) pin.getValue()).length() > 0 && !locked) {
                                    enabled = true;
                                } else {
                                    enabled = false;
                                }
                            } else if (((String) pin.getValue()).length() < 12 && !locked) {
                                enabled = true;
                            } else {
                                enabled = false;
                            }
                        } else if (((String) pin.getValue()).length() <= 0 || locked) {
                            enabled = false;
                        } else {
                            enabled = true;
                        }
                        // Only the "Buka" key is drawn as a filled primary button. Every other key
                        // uses the outlined style inside keypadButton.
                        boolean primary = Objects.equals(key, "Buka");
                        boolean requestFocus;
                        // Only the key at row 0, column 0 (the "1" key) asks for initial focus,
                        // and only when not locked. While locked, no keypad key asks for focus.
                        if (rowIndex == 0 && keyIndex == 0 && !locked) {
                            requestFocus = true;
                        } else {
                            requestFocus = false;
                        }
                        // Passed on to keypadButton, where it keys the focus effect. A new
                        // focusKey value from state makes the "1" key request focus again.
                        int focusKey = state.focusKey;
                        // The key handler is rebuilt when the label changes or when onSubmit's
                        // slot (bits 0x70) reports changed, which is the value 32. The pin state
                        // object comes from remember and stays the same, so it needs no check
                        // here.
                        boolean invalid = composer.changed(key) | (flags & 0x70) == 32;
                        Object handler = composer.rememberedValue();
                        // A new KeyLambda holding the label, the pin state and onSubmit replaces
                        // the remembered one whenever it is stale, so a click always uses the
                        // current onSubmit.
                        if (invalid || handler == empty) {
                            handler = new KeyLambda(key, pin, onSubmit, 8);
                            composer.updateRememberedValue(handler);
                        }
                        Callback onKey = (Callback) handler;
                        // Passing changed 0 makes keypadButton compare all six of its parameters
                        // itself, because no slot is marked as known.
                        keypadButton(key, enabled, primary, requestFocus, focusKey, onKey, composer, 0);
                        keyIndex = nextKey;
                    }
                    // The first end closes the row's replace group and the second closes the row
                    // node. This order must mirror the startReplaceGroup and startReusableNode
                    // above.
                    composer.end(false);
                    composer.end(true);
                    rowIndex = nextRow;
                }
                // Closes, in order, the rows' replace group, the keypad column node and the outer
                // keypadVisible replace group. One missing end would misalign every later group on
                // the screen.
                composer.end(false);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1024214939);
                composer.end(false);
            }
            // The actions row sits 18 below the keypad or status line and spaces its buttons 14
            // apart. It holds the cancel button only.
            Modifier actionsModifier = UiUtils.paddingTop(18.0F);
            RowMeasurePolicy actionsPolicy = Rows.rowPolicy(new SpacedArrangement(14.0F, new SpacingAlignment()), rowTop,
                    composer, 6);
            long actionsKeyHash = composer.compoundKeyHash;
            int actionsHash = (int) (actionsKeyHash ^ actionsKeyHash >>> 32);
            LocalMap actionsLocalMap = composer.currentLocalMap();
            Modifier actionsMaterialized = ComposeHelpers.materialize(composer, actionsModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, actionsPolicy);
            Updater.set(setLocalMap, composer, actionsLocalMap);
            LayoutHelpers.updateCompositeKeyHash(actionsHash, composer, setCompositeKeyHash, composer);
            Updater.set(setModifier, composer, actionsMaterialized);
            // An empty replace group at this position in the actions row keeps the row's group
            // layout the same on every pass.
            composer.startReplaceGroup(-1606343305);
            composer.end(false);
            // defaults 12 includes bit 8, so actionButton replaces the passed false with enabled =
            // true. Bit 0x10 is not set, so filled stays false and the button is outlined. flags
            // >> 3 & 0x70 moves onCancel's 256/128 bits onto actionButton's onClick slot (32/16).
            // 0x6006 marks the literal label and filled slots as known, so actionButton skips
            // comparing them.
            actionButton("Batal", onCancel, null, false, false, locked || !keypadVisible, composer,
                    flags >> 3 & 0x70 | 0x6006, 12);
            // Closes the actions row, then the screen's root column. These end calls pair with the
            // two open startReusableNode calls.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in this group read state. If a scope comes
        // back, the lambda stores the original arguments and the caller's changed, not flags, so a
        // rerun recomputes the comparisons. The trailing 4 is passed to ScreenRestartLambda as
        // given.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenRestartLambda(state, onSubmit, onCancel, changed, 4);
        }
    }

    /**
     * Shows a titled card with a status badge, then a centred body with a colour swatch, a large
     * headline and a wrapped message. flags compares title, subtitle, headline and message. status
     * and statusColor are not compared here and rely on the bits already in changed.
     */
    public static final void infoMessage(String title, String subtitle, String status, String headline, String message,
            long statusColor, Composer composer, int changed) {
        composer.startRestartGroup(-250127957);
        // headline is given the 2048/1024 slot and message the 16384/8192 slot. The shifts below
        // depend on these exact positions when they forward bits to the child calls.
        int flags = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(subtitle) ? 32 : 16)
                | (composer.changed(headline) ? 2048 : 1024) | (composer.changed(message) ? 16384 : 8192);
        if (composer.shouldExecute(flags & 1, (flags & 0x12493) != 74898)) {
            Modifier screenModifier = screenPadding(Sizing.fillSize);
            ColumnMeasurePolicy columnPolicy = Columns.columnPolicy(UiFunctions.arrangementTop, ComposeUi.columnStart, composer, 0);
            long keyHash = composer.compoundKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalMap localMap = composer.currentLocalMap();
            Modifier materialized = ComposeHelpers.materialize(composer, screenModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            ComposeLambda setMeasurePolicy = ComposeUi.setMeasurePolicy;
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            ComposeLambda setLocalMap = ComposeUi.setLocalMap;
            Updater.set(setLocalMap, composer, localMap);
            ComposeLambda setCompositeKeyHash = ComposeUi.setCompositeKeyHash;
            Updater.set(setCompositeKeyHash, composer, hash);
            Updater.finishCompositeKeyHash(composer);
            ComposeLambda setModifier = ComposeUi.setModifier;
            Updater.set(setModifier, composer, materialized);
            // flags >> 9 moves headline's 2048/1024 down to 4/2. The headline text later masks
            // this with 0xe to fill its first slot.
            int shifted = flags >> 9;
            // flags & 0xe forwards title's slot as is. flags << 6 & 0x1c00 moves subtitle's 32/16
            // to 2048/1024, which is titledCard's subtitle slot. 0x1b0 marks titledCard's status
            // (0x30) and statusColor (0x180) slots as known.
            titledCard(title, status, statusColor, subtitle, composer, flags & 0xe | 0x1b0 | flags << 6 & 0x1c00, 0);
            // The body takes the full width and weight 1 with fill, so it uses all the height left
            // under the card and centres the swatch, headline and message in it.
            Modifier bodyModifier = Sizing.fillWidth(EmptyModifier.instance, 1.0F).then(new LayoutWeight(1.0F, true));
            ColumnMeasurePolicy bodyPolicy = Columns.columnPolicy(UiFunctions.arrangementCenter, ComposeUi.columnCenter, composer, 54);
            long bodyKeyHash = composer.compoundKeyHash;
            int bodyHash = (int) (bodyKeyHash ^ bodyKeyHash >>> 32);
            LocalMap bodyLocalMap = composer.currentLocalMap();
            Modifier bodyMaterialized = ComposeHelpers.materialize(composer, bodyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, bodyPolicy);
            Updater.set(setLocalMap, composer, bodyLocalMap);
            LayoutHelpers.updateCompositeKeyHash(bodyHash, composer, setCompositeKeyHash, composer);
            Updater.set(setModifier, composer, bodyMaterialized);
            // changed 6 tells statusSwatch that statusColor is already known, so it is not compared
            // there.
            statusSwatch(statusColor, composer, 6);
            // Headline at 44sp, 26 below the swatch. Its bitmask puts headline's own changed bits
            // from shifted into the text's first slot.
            Texts.text(headline, UiUtils.paddingTop(26.0F), Palette.textPrimary, ComposeUtils.sp(44), FontWeight.bold, null, 0L,
                    new TextAlign(3), 0L, 0, false, 0, 0, null, null, composer, shifted & 0xe | 0x30db0, 0, 130512);
            // The message is capped at 720 wide so long text wraps into lines centred under the
            // headline. flags >> 12 & 0xe moves message's 16384/8192 down to 4/2 for the text's
            // first slot.
            Modifier messageModifier = Sizing.widthIn(UiUtils.paddingTop(16.0F), 0.0F, 720.0F, 1);
            long secondary = Palette.textSecondary;
            long messageSize = ComposeUtils.sp(21);
            long lineHeight = ComposeUtils.sp(30);
            Texts.text(message, messageModifier, secondary, messageSize, null, null, 0L, new TextAlign(3), lineHeight, 0, false,
                    0, 0, null, null, composer, flags >> 12 & 0xe | 0xdb0, 6, 129520);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new InfoRestartLambda(title, subtitle, status, headline, message, statusColor, changed);
        }
    }

    /**
     * Draws an error screen by delegating to statusScreen with a danger colour, the state's
     * headline and message, and a "Coba lagi" primary button bound to onRetry.
     */
    public static final void connectionErrorScreen(ConnectionErrorState state, Callback onRetry, Callback onSettings,
            Composer composer, int changed) {
        composer.startRestartGroup(1397018568);
        int flags = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onRetry) ? 32 : 16)
                | (composer.changedInstance(onSettings) ? 256 : 128);
        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            String headline = state.headline;
            String message = state.message;
            long danger = Palette.danger;
            // Shifting left by 21 maps onRetry's 32/16 to 67108864/33554432, which is
            // statusScreen's onPrimary slot (mask 0xe000000). It maps onSettings' 256/128 to bits
            // 29/28, which is the onSettings slot (mask 0x70000000). 0xc06 marks the literal
            // status and Palette.danger colour as known.
            int shifted = flags << 21;
            // defaults 176 is 0x80 | 0x20 | 0x10. So statusScreen drops the passed note and
            // seconds and uses null for both, and it replaces the passed false with primaryEnabled
            // = true.
            statusScreen("KONEKSI BERMASALAH", headline, message, danger, null, null, "Coba lagi", false, onRetry, onSettings,
                    composer, 0xe000000 & shifted | 0xc06 | shifted & 0x70000000, 176);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenRestartLambda(state, onRetry, onSettings, changed, 5);
        }
    }

    /**
     * Draws a 46-unit spinner whose rotation loops from 0 to 360 degrees every 850 ms with linear
     * easing, restarting at 0 each cycle. It has no parameters, so changed != 0 is the only
     * forcing signal passed to shouldExecute.
     */
    public static final void loadingIndicator(Composer composer, int changed) {
        composer.startRestartGroup(-252071311);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            // The infinite transition is created once and remembered. It is run on each
            // composition so its frame clock keeps driving the child animation.
            Object transitionValue = composer.rememberedValue();
            EmptyMarker empty = Slots.empty;
            if (transitionValue == empty) {
                transitionValue = new InfiniteTransition();
                composer.updateRememberedValue(transitionValue);
            }
            InfiniteTransition transition = (InfiniteTransition) transitionValue;
            transition.run(composer, 0);
            Tween tween = new Tween(850, Easings.linear);
            InfiniteRepeatable spec = new InfiniteRepeatable(tween, RepeatMode.Restart);
            Float from = 0.0F;
            Float to = 360.0F;
            // The rotation animation state is created once with 0, 360 and the spec from the first
            // composition. Later values of spec reach it only through the update lambda below.
            Object animationValue = composer.rememberedValue();
            if (animationValue == empty) {
                animationValue = new TransitionAnimationState(transition, from, to, spec);
                composer.updateRememberedValue(animationValue);
            }
            TransitionAnimationState rotation = (TransitionAnimationState) animationValue;
            // A new update lambda is remembered whenever the spec instance differs from the
            // previous one. sideEffect runs it after each successful composition so the animation
            // state keeps the current from, to and spec.
            boolean specChanged = composer.changedInstance(spec);
            Object updater = composer.rememberedValue();
            if (specChanged || updater == empty) {
                updater = new AnimationUpdateLambda(from, rotation, to, spec);
                composer.updateRememberedValue(updater);
            }
            ComposeFunctions.sideEffect((Callback) updater, composer);
            boolean transitionChanged = composer.changedInstance(transition);
            Object disposer = composer.rememberedValue();
            // The disposable effect is keyed on the rotation state. Its lambda is rebuilt when the
            // transition instance changes. It holds both the transition and the rotation state, so
            // leaving composition can release the animation from the transition.
            if (transitionChanged || disposer == empty) {
                disposer = new EffectLambda(11, transition, rotation);
                composer.updateRememberedValue(disposer);
            }
            ComposeFunctions.disposableEffect(rotation, (Function1) disposer, composer);
            Modifier spinnerModifier = Sizing.size(46.0F);
            // Reading the animated value here ties recomposition of this group to each frame. At
            // exactly 0 degrees no graphics layer is added, so the first frame draws without one.
            float degrees = ((Number) rotation.valueState.getValue()).floatValue();
            if (degrees != 0.0F) {
                spinnerModifier = ComposeFunctions.graphicsLayer(spinnerModifier, 0.0F, degrees, null, 1048319);
            }
            // The canvas draw lambda is created once and never rebuilt, because nothing it depends
            // on is passed in from this function.
            Object draw = composer.rememberedValue();
            if (draw == empty) {
                draw = new SpinnerDrawLambda(23);
                composer.updateRememberedValue(draw);
            }
            ComposeHelpers.canvas(spinnerModifier, (Function1) draw, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposeLambda(changed);
        }
    }

    /**
     * Draws a centred waiting screen with the spinner, the state's title, a fixed subtitle and a
     * focused server settings button. The 0x13 mask checks bit 0 and the unchanged bits of state
     * (2) and onSettings (16). Both unchanged gives 18, so the body is skipped.
     */
    public static final void preparingScreen(PreparingState state, Callback onSettings, Composer composer, int changed) {
        composer.startRestartGroup(1687462948);
        int flags = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onSettings) ? 32 : 16);
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            Modifier screenModifier = screenPadding(Sizing.fillSize);
            ColumnMeasurePolicy columnPolicy = Columns.columnPolicy(UiFunctions.arrangementCenter, ComposeUi.columnCenter, composer, 54);
            long keyHash = composer.compoundKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalMap localMap = composer.currentLocalMap();
            Modifier materialized = ComposeHelpers.materialize(composer, screenModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Updater.set(ComposeUi.setMeasurePolicy, composer, columnPolicy);
            Updater.set(ComposeUi.setLocalMap, composer, localMap);
            Updater.set(ComposeUi.setCompositeKeyHash, composer, hash);
            Updater.finishCompositeKeyHash(composer);
            Updater.set(ComposeUi.setModifier, composer, materialized);
            loadingIndicator(composer, 0);
            EmptyModifier base = EmptyModifier.instance;
            // Fixed 24-unit and 32-unit spacers separate the spinner, the texts and the button,
            // instead of padding on the texts themselves.
            Spacers.spacer(composer, Sizing.height(base, 24.0F));
            Texts.text(state.title, null, Palette.textPrimary, ComposeUtils.sp(26), FontWeight.semiBold, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 200064, 0, 131026);
            Texts.text("Menyiapkan layar rental", UiUtils.paddingTop(8.0F), Palette.textSecondary, ComposeUtils.sp(17), null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3510, 0, 131056);
            Spacers.spacer(composer, Sizing.height(base, 32.0F));
            // flags & 0x70 forwards onSettings' 32/16 straight onto actionButton's onClick slot.
            // 0x36006 marks label, filled and requestFocus as known. defaults 12 turns enabled on,
            // so the outlined button is enabled and takes focus as soon as it appears.
            actionButton("Pengaturan server", onSettings, null, false, false, true, composer, flags & 0x70 | 0x36006, 12);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new GroupLambda(changed, 9, state, onSettings);
        }
    }

    /**
     * Shared body of the connection error and offline screens. It shows a status word in
     * statusColor, a headline, a message, an optional note, an optional session countdown, and a
     * row with an optional primary button and a server settings button. Ten parameters each take a
     * 3-bit slot. defaults bits 0x10, 0x20 and 0x80 stand for note, sessionSecondsLeft and
     * primaryEnabled being left to their defaults.
     */
    public static final void statusScreen(String status, String headline, String message, long statusColor, String note,
            Long sessionSecondsLeft, String primaryLabel, boolean primaryEnabled, Callback onPrimary, Callback onSettings,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-2072479141);
        int flags;
        // Each slot is compared only when the caller left both of its bits clear. So a caller that
        // already marked a slot as the same or changed saves the composer comparison, as
        // connectionErrorScreen does for status and statusColor with 0xc06.
        if ((changed & 6) == 0) {
            flags = (composer.changed(status) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.changed(headline) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer.changed(message) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            flags |= composer.changedLong(statusColor) ? 2048 : 1024;
        }
        // When note is defaulted, its slot is marked known with 0x6000 and not compared. The
        // passed value is kept for now and replaced by null only inside the body.
        int noteDefault = defaults & 0x10;
        String noteText;
        if (noteDefault != 0) {
            flags |= 0x6000;
            noteText = note;
        } else if ((changed & 0x6000) == 0) {
            noteText = note;
            flags |= composer.changed(note) ? 16384 : 8192;
        } else {
            noteText = note;
        }
        int secondsDefault = defaults & 0x20;
        Long secondsLeft;
        // A defaulted sessionSecondsLeft marks slot 0x30000 as known. Otherwise the boxed Long is
        // compared through composer.changed, so an equal value in a different box still counts as
        // unchanged if changed uses equality.
        if (secondsDefault != 0) {
            flags |= 0x30000;
            secondsLeft = sessionSecondsLeft;
        } else if ((0x30000 & changed) == 0) {
            secondsLeft = sessionSecondsLeft;
            flags |= composer.changed(sessionSecondsLeft) ? 131072 : 65536;
        } else {
            secondsLeft = sessionSecondsLeft;
        }
        if ((changed & 0x180000) == 0) {
            flags |= composer.changed(primaryLabel) ? 1048576 : 524288;
        }
        int enabledDefault = defaults & 0x80;
        // A defaulted primaryEnabled marks its slot 0xc00000 as known without a comparison. The
        // real default of true is applied only once the body runs.
        if (enabledDefault != 0) {
            flags |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            flags |= composer.changedBoolean(primaryEnabled) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            flags |= composer.changedInstance(onPrimary) ? 67108864 : 33554432;
        }
        int allFlags = (changed & 0x30000000) == 0 ? flags | (composer.changedInstance(onSettings) ? 536870912 : 268435456)
                : flags;
        // 0x12492493 keeps bit 0 and the unchanged bit of all ten slots. 306783378 (0x12492492) is
        // the value when all ten report unchanged, and only that case skips the body.
        if (composer.shouldExecute(allFlags & 1, (allFlags & 0x12492493) != 306783378)) {
            // Defaults are applied here, after the skip test, so they do not take part in the
            // comparison. Because the restart lambda receives noteText and secondsLeft after this
            // step, a rerun passes null even though the defaults bits still say default.
            noteText = noteDefault != 0 ? null : noteText;
            if (secondsDefault != 0) {
                secondsLeft = null;
            }
            if (enabledDefault != 0) {
                primaryEnabled = true;
            }
            Modifier screenModifier = screenPadding(Sizing.fillSize);
            ColumnMeasurePolicy columnPolicy = Columns.columnPolicy(UiFunctions.arrangementCenter, ComposeUi.columnStart,
                    composer, 6);
            long keyHash = composer.compoundKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalMap localMap = composer.currentLocalMap();
            Modifier materialized = ComposeHelpers.materialize(composer, screenModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            ComposeLambda setMeasurePolicy = ComposeUi.setMeasurePolicy;
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            ComposeLambda setLocalMap = ComposeUi.setLocalMap;
            Updater.set(setLocalMap, composer, localMap);
            ComposeLambda setCompositeKeyHash = ComposeUi.setCompositeKeyHash;
            Updater.set(setCompositeKeyHash, composer, hash);
            Updater.finishCompositeKeyHash(composer);
            ComposeLambda setModifier = ComposeUi.setModifier;
            Updater.set(setModifier, composer, materialized);
            long statusSize = ComposeUtils.sp(16);
            FontWeight bold = FontWeight.bold;
            // allFlags >> 3 moves headline's 32/16 to 4/2 for the headline text. Inside the status
            // text, shifted & 0x380 moves statusColor's 2048/1024 to 256/128, the text's colour
            // slot.
            int shifted = allFlags >> 3;
            Texts.text(status, null, statusColor, statusSize, bold, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                    allFlags & 0xe | 0x30c00 | shifted & 0x380, 0, 131026);
            Texts.text(headline, UiUtils.paddingTop(12.0F), Palette.textPrimary, ComposeUtils.sp(42), bold, null, 0L, null, 0L,
                    0, false, 0, 0, null, null, composer, shifted & 0xe | 0x30db0, 0, 131024);
            // The message is capped at 760 wide so it wraps. allFlags >> 6 moves message's 256/128
            // down to 4/2 for the message text's first slot.
            Modifier messageModifier = Sizing.widthIn(UiUtils.paddingTop(14.0F), 0.0F, 760.0F, 1);
            long secondary = Palette.textSecondary;
            long messageSize = ComposeUtils.sp(20);
            long lineHeight = ComposeUtils.sp(29);
            int shiftedMore = allFlags >> 6;
            Texts.text(message, messageModifier, secondary, messageSize, null, null, 0L, null, lineHeight, 0, false, 0, 0, null,
                    null, composer, shiftedMore & 0xe | 0xdb0, 6, 130032);
            // The two group keys differ by one so that switching between having a note and not
            // having one replaces the group. Without that, the text's remembered slots would be
            // reused in the wrong place.
            if (noteText == null) {
                composer.startReplaceGroup(1323768414);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1323768415);
                Texts.text(noteText, UiUtils.paddingTop(12.0F), Palette.highlight, ComposeUtils.sp(17), null, null, 0L, null, 0L,
                        0, false, 0, 0, null, null, composer, 3504, 0, 131056);
                composer.end(false);
            }
            // With a remaining time, a large monospace countdown is shown after the fixed prefix.
            // It uses danger at 60 seconds or less and warning above that. For example, 75 gives
            // "Sesi tetap berjalan 01:15" in warning colour, and formatDuration turns a negative
            // value into 00:00.
            if (secondsLeft == null) {
                composer.startReplaceGroup(1324008850);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1324008851);
                long seconds = secondsLeft.longValue();
                Texts.text("Sesi tetap berjalan ".concat(formatDuration(seconds)), UiUtils.paddingTop(22.0F),
                        seconds <= 60L ? Palette.danger : Palette.warning, ComposeUtils.sp(30), bold, FontFamilies.monospace, 0L,
                        null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 130960);
                composer.end(false);
            }
            Modifier actionsModifier = UiUtils.paddingTop(32.0F);
            RowMeasurePolicy actionsPolicy = Rows.rowPolicy(new SpacedArrangement(14.0F, new SpacingAlignment()),
                    ComposeUi.rowTop, composer, 6);
            long actionsKeyHash = composer.compoundKeyHash;
            int actionsHash = (int) (actionsKeyHash ^ actionsKeyHash >>> 32);
            LocalMap actionsLocalMap = composer.currentLocalMap();
            Modifier actionsMaterialized = ComposeHelpers.materialize(composer, actionsModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, actionsPolicy);
            Updater.set(setLocalMap, composer, actionsLocalMap);
            LayoutHelpers.updateCompositeKeyHash(actionsHash, composer, setCompositeKeyHash, composer);
            Updater.set(setModifier, composer, actionsMaterialized);
            // No primary button is drawn when primaryLabel is null. The settings button then
            // always requests focus, because its requestFocus test checks primaryLabel == null
            // first.
            if (primaryLabel == null) {
                composer.startReplaceGroup(2118825078);
                composer.end(false);
            } else {
                composer.startReplaceGroup(2118825079);
                // The bit shifts map onPrimary (2^26) to 32, the onClick slot, and primaryEnabled
                // (2^23) to 2048, the enabled slot. shiftedMore & 0x70000 maps primaryEnabled
                // again onto the requestFocus slot (2^17). defaults 20 includes 0x10, so this
                // button is filled. It is enabled and focused exactly when primaryEnabled is true.
                actionButton(primaryLabel, onPrimary, null, primaryEnabled, false, primaryEnabled, composer,
                        allFlags >> 21 & 0x70 | allFlags >> 12 & 0x1c00 | shiftedMore & 0x70000, 20);
                composer.end(false);
            }
            // Focus falls back to the settings button when there is no primary button or the
            // primary is disabled, so a remote user always has a focused target. defaults 12 turns
            // enabled on. allFlags >> 24 & 0x70 maps onSettings' 2^29 down to 32.
            actionButton("Pengaturan server", onSettings, null, false, false, primaryLabel == null || !primaryEnabled, composer,
                    allFlags >> 24 & 0x70 | 0x6006, 12);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new StatusRestartLambda(status, headline, message, statusColor, noteText, secondsLeft, primaryLabel,
                    primaryEnabled, onPrimary, onSettings, changed, defaults);
        }
    }

    /**
     * Draws the offline screen through statusScreen in warning colour. A last-connected time, when
     * present, becomes the note. The session countdown is passed through as is. While
     * state.connecting is true, the primary button reads "Menghubungkan..." and is disabled, so
     * focus moves to the settings button.
     */
    public static final void offlineScreen(OfflineState state, Callback onRetry, Callback onSettings, Composer composer,
            int changed) {
        composer.startRestartGroup(1991593918);
        int flags = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onRetry) ? 32 : 16)
                | (composer.changedInstance(onSettings) ? 256 : 128);
        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            String headline = state.headline;
            String message = state.message;
            String lastConnected = state.lastConnected;
            // A null lastConnected gives a null note, which hides the note line. An empty string
            // still shows the bare prefix.
            String note = lastConnected != null ? "Terakhir tersambung ".concat(lastConnected) : null;
            Long sessionSecondsLeft = state.sessionSecondsLeft;
            long warning = Palette.warning;
            boolean connecting = state.connecting;
            int shifted = flags << 21;
            // defaults 0 means every optional argument is taken as passed, including
            // primaryEnabled = !connecting. The slot bits forwarded for onRetry and onSettings are
            // the same as in connectionErrorScreen.
            statusScreen("OFFLINE", headline, message, warning, note, sessionSecondsLeft,
                    connecting ? "Menghubungkan..." : "Coba lagi", !connecting, onRetry, onSettings, composer,
                    0xe000000 & shifted | 0xc06 | shifted & 0x70000000, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenRestartLambda(state, onRetry, onSettings, changed, 6);
        }
    }

    /**
     * Shows a pairing code in a large monospace box. Only the digits of code are kept and at most
     * six are used. For example, "AB-123-456-7" gives "1234567", is cut to "123456" and is shown
     * as "123 456". A code with fewer than six digits, such as "12 34", is shown as "1234", and
     * one without digits shows an empty box.
     */
    public static final void pairingCodeDisplay(String code, Composer composer, int changed) {
        composer.startRestartGroup(39292764);
        int flags = changed | (composer.changed(code) ? 4 : 2);
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // The box sits 14 below the previous text, with a surface background and a 1-unit
            // outline, both with 8-unit corners. The padding of 30 and 20 is applied last so it
            // sits inside the border.
            Modifier boxModifier = UiUtils.padding(UiFunctions.border(Decorations.background(UiUtils.paddingTop(14.0F),
                    Palette.surface, Shapes.rounded(8.0F)), 1.0F, Palette.outline, Shapes.rounded(8.0F)), 30.0F, 20.0F);
            BoxMeasurePolicy boxPolicy = Boxes.boxPolicy(ComposeUi.boxTopStart, false);
            long keyHash = composer.compoundKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalMap localMap = composer.currentLocalMap();
            Modifier materialized = ComposeHelpers.materialize(composer, boxModifier);
            composer.startReusableNode();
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
            StringBuilder builder = new StringBuilder();
            int length = code.length();
            for (int index = 0; index < length; index++) {
                char ch = code.charAt(index);
                if (Character.isDigit(ch)) {
                    builder.append(ch);
                }
            }
            String digits = StringUtils.take(builder.toString(), 6);
            // six digits are shown as two groups of three
            Texts.text(digits.length() == 6 ? StringUtils.take(digits, 3) + " " + StringUtils.drop(digits, 3) : digits, null,
                    Palette.textPrimary, ComposeUtils.sp(68), FontWeight.bold, FontFamilies.monospace, 0L, null, 0L, 0, false,
                    1, 0, null, null, composer, 200064, 3072, 122770);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new StringLambda(code, changed);
        }
    }

    /**
     * Draws the pairing screen. A titled card shows the device name with a "PAIRING" badge. Below
     * it, a row holds the code column (weight 1.3) and an instructions column (weight 1, at most
     * 480 wide), spaced 56 apart. The retry button text and enabled state follow state.checking,
     * and the settings button asks for focus.
     */
    public static final void pairingScreen(PairingState state, Callback onRetry, Callback onSettings, Composer composer,
            int changed) {
        composer.startRestartGroup(1419812168);
        int flags = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onRetry) ? 32 : 16)
                | (composer.changedInstance(onSettings) ? 256 : 128);
        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            Modifier screenModifier = screenPadding(Sizing.fillSize);
            Arrangement arrangementTop = UiFunctions.arrangementTop;
            HorizontalAlignment columnStart = ComposeUi.columnStart;
            ColumnMeasurePolicy columnPolicy = Columns.columnPolicy(arrangementTop, columnStart, composer, 0);
            long keyHash = composer.compoundKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalMap localMap = composer.currentLocalMap();
            Modifier materialized = ComposeHelpers.materialize(composer, screenModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            ComposeLambda setMeasurePolicy = ComposeUi.setMeasurePolicy;
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            ComposeLambda setLocalMap = ComposeUi.setLocalMap;
            Updater.set(setLocalMap, composer, localMap);
            ComposeLambda setCompositeKeyHash = ComposeUi.setCompositeKeyHash;
            Updater.set(setCompositeKeyHash, composer, hash);
            Updater.finishCompositeKeyHash(composer);
            ComposeLambda setModifier = ComposeUi.setModifier;
            Updater.set(setModifier, composer, materialized);
            String deviceName = state.deviceName;
            boolean checking = state.checking;
            long expiresInSeconds = state.expiresInSeconds;
            long accent = Palette.accent;
            // 432 is 0x1b0, which marks the literal status and the accent colour as known, while
            // title is still compared. defaults 8 makes titledCard ignore the null passed here and
            // use its own subtitle default, which is also null.
            titledCard(deviceName, "PAIRING", accent, null, composer, 432, 8);
            Modifier bodyModifier = Sizing.fillWidth(EmptyModifier.instance, 1.0F).then(new LayoutWeight(1.0F, true));
            VerticalAlignment rowCenter = ComposeUi.rowCenter;
            RowMeasurePolicy bodyPolicy = Rows.rowPolicy(new SpacedArrangement(56.0F, new SpacingAlignment()), rowCenter,
                    composer, 54);
            long bodyKeyHash = composer.compoundKeyHash;
            int bodyHash = (int) (bodyKeyHash ^ bodyKeyHash >>> 32);
            LocalMap bodyLocalMap = composer.currentLocalMap();
            Modifier bodyMaterialized = ComposeHelpers.materialize(composer, bodyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, bodyPolicy);
            Updater.set(setLocalMap, composer, bodyLocalMap);
            LayoutHelpers.updateCompositeKeyHash(bodyHash, composer, setCompositeKeyHash, composer);
            Updater.set(setModifier, composer, bodyMaterialized);
            Modifier codeModifier = LayoutHelpers.weight(1.3F);
            Arrangement arrangementCenter = UiFunctions.arrangementCenter;
            ColumnMeasurePolicy codePolicy = Columns.columnPolicy(arrangementCenter, columnStart, composer, 6);
            long codeKeyHash = composer.compoundKeyHash;
            int codeHash = (int) (codeKeyHash ^ codeKeyHash >>> 32);
            LocalMap codeLocalMap = composer.currentLocalMap();
            Modifier codeMaterialized = ComposeHelpers.materialize(composer, codeModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, codePolicy);
            Updater.set(setLocalMap, composer, codeLocalMap);
            LayoutHelpers.updateCompositeKeyHash(codeHash, composer, setCompositeKeyHash, composer);
            Updater.set(setModifier, composer, codeMaterialized);
            long secondary = Palette.textSecondary;
            Texts.text("Kode pairing TV", null, secondary, ComposeUtils.sp(20), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3462, 0, 131058);
            // changed 0 makes pairingCodeDisplay compare state.code itself.
            pairingCodeDisplay(state.code, composer, 0);
            String validity = "Berlaku ".concat(formatDuration(expiresInSeconds));
            Modifier validityModifier = UiUtils.paddingTop(14.0F);
            // The validity countdown turns danger at 60 seconds or less and uses warning above
            // that. For example, 600 shows "Berlaku 10:00" in warning colour.
            long validityColor = expiresInSeconds <= 60L ? Palette.danger : Palette.warning;
            long validitySize = ComposeUtils.sp(19);
            FontWeight semiBold = FontWeight.semiBold;
            Texts.text(validity, validityModifier, validityColor, validitySize, semiBold, null, 0L, null, 0L, 0, false, 0, 0,
                    null, null, composer, 199728, 0, 131024);
            Texts.text(state.details, UiUtils.paddingTop(10.0F), secondary, ComposeUtils.sp(16), null, FontFamilies.monospace,
                    0L, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 130992);
            // Closes the code column before the instructions column opens. Both are children of
            // the same body row.
            composer.end(true);
            Modifier infoModifier = Sizing.widthIn(LayoutHelpers.weight(1.0F), 0.0F, 480.0F, 1);
            ColumnMeasurePolicy infoPolicy = Columns.columnPolicy(arrangementCenter, columnStart, composer, 6);
            long infoKeyHash = composer.compoundKeyHash;
            int infoHash = (int) (infoKeyHash ^ infoKeyHash >>> 32);
            LocalMap infoLocalMap = composer.currentLocalMap();
            Modifier infoMaterialized = ComposeHelpers.materialize(composer, infoModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, infoPolicy);
            Updater.set(setLocalMap, composer, infoLocalMap);
            LayoutHelpers.updateCompositeKeyHash(infoHash, composer, setCompositeKeyHash, composer);
            Updater.set(setModifier, composer, infoMaterialized);
            Texts.text("Hubungkan TV ini", null, Palette.textPrimary, ComposeUtils.sp(32), FontWeight.bold, null, 0L, null, 0L,
                    0, false, 0, 0, null, null, composer, 200070, 0, 131026);
            Texts.text("Buka Perangkat di dashboard, pilih Pairing TV, lalu masukkan kode di layar.",
                    UiUtils.paddingTop(14.0F), secondary, ComposeUtils.sp(19), null, null, 0L, null, ComposeUtils.sp(28), 0,
                    false, 0, 0, null, null, composer, 3510, 6, 130032);
            // The status line only switches wording while state.checking is true. It stays accent
            // coloured and semi-bold in both cases.
            Texts.text(checking ? "Memeriksa persetujuan kasir..." : "Menunggu persetujuan kasir", UiUtils.paddingTop(20.0F),
                    accent, ComposeUtils.sp(17), semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0,
                    131024);
            Modifier actionsModifier = UiUtils.paddingTop(28.0F);
            RowMeasurePolicy actionsPolicy = Rows.rowPolicy(new SpacedArrangement(14.0F, new SpacingAlignment()),
                    ComposeUi.rowTop, composer, 6);
            long actionsKeyHash = composer.compoundKeyHash;
            int actionsHash = (int) (actionsKeyHash ^ actionsKeyHash >>> 32);
            LocalMap actionsLocalMap = composer.currentLocalMap();
            Modifier actionsMaterialized = ComposeHelpers.materialize(composer, actionsModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, actionsPolicy);
            Updater.set(setLocalMap, composer, actionsLocalMap);
            LayoutHelpers.updateCompositeKeyHash(actionsHash, composer, setCompositeKeyHash, composer);
            Updater.set(setModifier, composer, actionsMaterialized);
            // defaults 52 is 0x20 | 0x10 | 4: filled defaults to true and requestFocus to false.
            // enabled is taken as passed, so the filled retry button is disabled while checking.
            // flags & 0x70 forwards onRetry's own 32/16 slot.
            actionButton(checking ? "Memeriksa..." : "Coba lagi", onRetry, null, !checking, false, false, composer,
                    flags & 0x70, 52);
            // The settings button requests focus from the first composition. defaults 12 makes it
            // enabled, and 0x36006 marks label, filled and requestFocus as known.
            actionButton("Pengaturan", onSettings, null, false, false, true, composer, flags >> 3 & 0x70 | 0x36006, 12);
            // Closes the actions row, the instructions column, the body row and the screen column,
            // in that order. The code column was already closed earlier.
            composer.end(true);
            composer.end(true);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenRestartLambda(state, onRetry, onSettings, changed, 7);
        }
    }

    /**
     * Draws one 112 by 48 keypad key, filled when primary and outlined otherwise. Its
     * FocusRequester is remembered per key. When requestFocus is true, a launched effect keyed on
     * focusKey asks for focus, so it runs again each time focusKey changes.
     */
    public static final void keypadButton(String label, boolean enabled, boolean primary, boolean requestFocus, int focusKey,
            Callback onClick, Composer composer, int changed) {
        composer.startRestartGroup(326174056);
        int flags = changed | (composer.changed(label) ? 4 : 2) | (composer.changedBoolean(enabled) ? 32 : 16)
                | (composer.changedBoolean(primary) ? 256 : 128) | (composer.changedBoolean(requestFocus) ? 2048 : 1024)
                | (composer.changedInt(focusKey) ? 16384 : 8192) | (composer.changedInstance(onClick) ? 131072 : 65536);
        // Six slots: label (2), enabled (16), primary (128), requestFocus (1024), focusKey (8192)
        // and onClick (65536). Their sum 74898 means all are unchanged, and only then is the body
        // skipped.
        if (composer.shouldExecute(flags & 1, (0x12493 & flags) != 74898)) {
            Object requesterValue = composer.rememberedValue();
            EmptyMarker empty = Slots.empty;
            if (requesterValue == empty) {
                requesterValue = new FocusRequester();
                composer.updateRememberedValue(requesterValue);
            }
            FocusRequester focusRequester = (FocusRequester) requesterValue;
            // The replace group differs by branch, so turning requestFocus on or off drops or
            // creates the launched effect rather than reusing its slot.
            if (requestFocus) {
                composer.startReplaceGroup(1835533845);
                Object effect = composer.rememberedValue();
                // The effect lambda is created only once, even if focusRequester or focusKey
                // change. The launched effect is restarted only through its focusKey key.
                if (effect == empty) {
                    effect = new FocusEffectLambda(focusRequester, null, 1);
                    composer.updateRememberedValue(effect);
                }
                ComposeFunctions.launchedEffect((SuspendCallback) effect, composer, focusKey);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1835630906);
                composer.end(false);
            }
            Modifier keyModifier = FocusModifiers.focusRequester(
                    Sizing.height(Sizing.width(EmptyModifier.instance, 112.0F), 48.0F), focusRequester);
            // The label content is built once per composition and wrapped by both button styles,
            // with a different wrapper index for each style.
            ComposableLambda content = UiFunctions.composableLambda(1434074665, new StringLambda(label), composer);
            if (primary) {
                composer.startReplaceGroup(1836003061);
                // flags >> 15 & 0xe moves onClick's 131072/65536 down to 4/2. flags << 6 & 0x1c00
                // moves enabled's 32/16 up to 2048/1024, the same position actionButton forwards
                // its enabled bits to.
                ComposeFunctions.button(onClick, keyModifier, enabled,
                        UiFunctions.composableLambda(-991448406, new ButtonContentLambda(content, 0), composer), composer,
                        flags >> 15 & 0xe | flags << 6 & 0x1c00, 4084);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1836172941);
                ComposeFunctions.outlinedButton(onClick, keyModifier, enabled,
                        UiFunctions.composableLambda(-1381050635, new ButtonContentLambda(content, 1), composer), composer,
                        flags >> 15 & 0xe | flags << 6 & 0x1c00, 4084);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new KeypadButtonRestartLambda(label, enabled, primary, requestFocus, focusKey, onClick, changed);
        }
    }

    /**
     * Draws a running session: a titled card with a "BERMAIN" badge, a left column with fixed
     * texts and an optional end time, and a right column with the remaining time, a large
     * countdown and an optional progress bar. The colour used for the badge, countdown and bar
     * comes from the remaining seconds.
     */
    public static final void sessionScreen(SessionState state, Composer composer, int changed) {
        composer.startRestartGroup(-521798276);
        int flags = changed | (composer.changed(state) ? 4 : 2);
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            long remaining = state.remainingSeconds;
            // Negative remaining time is treated as zero, so the countdown never shows a negative
            // value and the progress starts at 0.
            if (remaining < 0L) {
                remaining = 0L;
            }
            long timeColor;
            // Danger at 60 seconds or less, warning at 300 or less, accent above that. For
            // example, 200 seconds is warning and 301 is accent.
            if (remaining <= 60L) {
                timeColor = Palette.danger;
            } else if (remaining <= 300L) {
                timeColor = Palette.warning;
            } else {
                timeColor = Palette.accent;
            }
            Long total = state.totalSeconds;
            Long totalSeconds;
            if (total != null) {
                long totalValue = total;
                // A total below 1 is raised to 1 so the division below never divides by zero. A
                // null total hides the progress bar completely.
                totalSeconds = totalValue < 1L ? 1L : totalValue;
            } else {
                totalSeconds = null;
            }
            Float progress;
            if (totalSeconds != null) {
                // Fraction of time left, clamped to 0..1. For example, 900 remaining of 3600 gives
                // 0.25. A remaining time above the total, such as 4000 of 3600, is shown as a full
                // bar.
                progress = MathUtils.coerceIn((float) remaining / totalSeconds.longValue(), 0.0F, 1.0F);
            } else {
                progress = null;
            }
            Modifier screenModifier = screenPadding(Sizing.fillSize);
            Arrangement arrangementTop = UiFunctions.arrangementTop;
            HorizontalAlignment columnStart = ComposeUi.columnStart;
            ColumnMeasurePolicy columnPolicy = Columns.columnPolicy(arrangementTop, columnStart, composer, 0);
            long keyHash = composer.compoundKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalMap localMap = composer.currentLocalMap();
            Modifier materialized = ComposeHelpers.materialize(composer, screenModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            ComposeLambda setMeasurePolicy = ComposeUi.setMeasurePolicy;
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            ComposeLambda setLocalMap = ComposeUi.setLocalMap;
            Updater.set(setLocalMap, composer, localMap);
            ComposeLambda setCompositeKeyHash = ComposeUi.setCompositeKeyHash;
            Updater.set(setCompositeKeyHash, composer, hash);
            Updater.finishCompositeKeyHash(composer);
            ComposeLambda setModifier = ComposeUi.setModifier;
            Updater.set(setModifier, composer, materialized);
            // 48 is 0x30, which marks only the literal status as known. title, the computed colour
            // and subtitle are still compared. defaults 0 passes state.subtitle through, including
            // null.
            titledCard(state.deviceName, "BERMAIN", timeColor, state.subtitle, composer, 48, 0);
            Modifier bodyModifier = Sizing.fillWidth(EmptyModifier.instance, 1.0F).then(new LayoutWeight(1.0F, true));
            VerticalAlignment rowCenter = ComposeUi.rowCenter;
            RowMeasurePolicy bodyPolicy = Rows.rowPolicy(new SpacedArrangement(64.0F, new SpacingAlignment()), rowCenter,
                    composer, 54);
            long bodyKeyHash = composer.compoundKeyHash;
            int bodyHash = (int) (bodyKeyHash ^ bodyKeyHash >>> 32);
            LocalMap bodyLocalMap = composer.currentLocalMap();
            Modifier bodyMaterialized = ComposeHelpers.materialize(composer, bodyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, bodyPolicy);
            Updater.set(setLocalMap, composer, bodyLocalMap);
            LayoutHelpers.updateCompositeKeyHash(bodyHash, composer, setCompositeKeyHash, composer);
            Updater.set(setModifier, composer, bodyMaterialized);
            Modifier infoModifier = LayoutHelpers.weight(0.8F);
            ColumnMeasurePolicy infoPolicy = Columns.columnPolicy(arrangementTop, columnStart, composer, 0);
            long infoKeyHash = composer.compoundKeyHash;
            int infoHash = (int) (infoKeyHash ^ infoKeyHash >>> 32);
            LocalMap infoLocalMap = composer.currentLocalMap();
            Modifier infoMaterialized = ComposeHelpers.materialize(composer, infoModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, infoPolicy);
            Updater.set(setLocalMap, composer, infoLocalMap);
            LayoutHelpers.updateCompositeKeyHash(infoHash, composer, setCompositeKeyHash, composer);
            Updater.set(setModifier, composer, infoMaterialized);
            long textPrimary = Palette.textPrimary;
            long titleSize = ComposeUtils.sp(34);
            FontWeight bold = FontWeight.bold;
            Texts.text("Sesi sedang berjalan", null, textPrimary, titleSize, bold, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composer, 200070, 0, 131026);
            Modifier noteModifier = UiUtils.paddingTop(12.0F);
            long secondary = Palette.textSecondary;
            Texts.text("Waktu bermain dikelola oleh kasir.", noteModifier, secondary, ComposeUtils.sp(19), null, null, 0L, null,
                    0L, 0, false, 0, 0, null, null, composer, 3510, 0, 131056);
            String endsAt = state.endsAt;
            // A null or blank endsAt hides the "Selesai" line. Otherwise the raw string follows
            // the prefix without any formatting.
            if (endsAt == null || StringUtils.isBlank(endsAt)) {
                endsAt = null;
            }
            if (endsAt == null) {
                composer.startReplaceGroup(745276730);
                composer.end(false);
            } else {
                composer.startReplaceGroup(745276731);
                Texts.text("Selesai ".concat(endsAt), UiUtils.paddingTop(24.0F), Palette.highlight, ComposeUtils.sp(18),
                        FontWeight.semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024);
                composer.end(false);
            }
            composer.end(true);
            Modifier timerModifier = LayoutHelpers.weight(1.2F);
            // The timer column aligns its children to the end edge and takes weight 1.2 against
            // the info column's 0.8, so it gets the larger share of the row's width.
            ColumnMeasurePolicy timerPolicy = Columns.columnPolicy(arrangementTop, ComposeUi.columnEnd, composer, 48);
            long timerKeyHash = composer.compoundKeyHash;
            int timerHash = (int) (timerKeyHash ^ timerKeyHash >>> 32);
            LocalMap timerLocalMap = composer.currentLocalMap();
            Modifier timerMaterialized = ComposeHelpers.materialize(composer, timerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, timerPolicy);
            Updater.set(setLocalMap, composer, timerLocalMap);
            LayoutHelpers.updateCompositeKeyHash(timerHash, composer, setCompositeKeyHash, composer);
            Updater.set(setModifier, composer, timerMaterialized);
            Texts.text("SISA WAKTU", null, secondary, ComposeUtils.sp(17), bold, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composer, 200070, 0, 131026);
            Texts.text(formatDuration(remaining), UiUtils.paddingTop(4.0F), timeColor, ComposeUtils.sp(86), bold,
                    FontFamilies.monospace, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 199728, 3072, 122768);
            if (progress == null) {
                composer.startReplaceGroup(1915910893);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1915910894);
                // 384 is 0x180, which marks the modifier slot as known. progressBar compares only
                // progress and colour. The bar is at most 600 wide, 18 below the countdown.
                progressBar(progress.floatValue(), timeColor, Sizing.widthIn(UiUtils.paddingTop(18.0F), 0.0F, 600.0F, 1),
                        composer, 384);
                composer.end(false);
            }
            composer.end(true);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new IndexedLambda(changed, 18, state);
        }
    }

    /**
     * Draws an 8-high full-width track in surface colour with a filled part in color on top, both
     * with 4-unit corners. The fill width is the progress fraction, clamped again to 0..1. For
     * example, 0.4 fills 40 percent and 1.7 fills all of it.
     */
    public static final void progressBar(float progress, long color, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1502340494);
        int flags = changed | (composer.changedFloat(progress) ? 4 : 2) | (composer.changedLong(color) ? 32 : 16);
        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            Modifier trackModifier = Decorations.background(Sizing.height(Sizing.fillWidth(modifier, 1.0F), 8.0F),
                    Palette.surface, Shapes.rounded(4.0F));
            BoxMeasurePolicy boxPolicy = Boxes.boxPolicy(ComposeUi.boxTopStart, false);
            long keyHash = composer.compoundKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalMap localMap = composer.currentLocalMap();
            Modifier materialized = ComposeHelpers.materialize(composer, trackModifier);
            composer.startReusableNode();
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
            Boxes.box(Decorations.background(Sizing.fillWidth(Sizing.widthBase, MathUtils.coerceIn(progress, 0.0F, 1.0F)),
                    color, Shapes.rounded(4.0F)), composer, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ProgressRestartLambda(progress, color, modifier, changed);
        }
    }

    /**
     * Entry point that wraps the screen content in the theme with colorScheme. The content lambda
     * holds the state and all five callbacks. Which screen that lambda picks for the state is
     * decided in ScreenContentLambda, not here.
     */
    public static final void themedContainer(TvScreenState state, Callback onRetry, Callback onOpenSettings,
            Function1 onPinSubmit, Function1 onServerSave, Callback onCancel, Modifier modifier, Composer composer,
            int changed) {
        composer.startRestartGroup(2063390546);
        // 0x180000 always marks the modifier slot as known. Seven slots are tested with the
        // 0x92493 mask, and 599186 means every slot is unchanged.
        int flags = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onRetry) ? 32 : 16)
                | (composer.changedInstance(onOpenSettings) ? 256 : 128) | (composer.changedInstance(onPinSubmit) ? 2048 : 1024)
                | (composer.changedInstance(onServerSave) ? 16384 : 8192) | (composer.changedInstance(onCancel) ? 131072 : 65536)
                | 0x180000;
        Modifier restartModifier;
        if (composer.shouldExecute(flags & 1, (0x92493 & flags) != 599186)) {
            ComposableLambda content = UiFunctions.composableLambda(-193789954,
                    new ScreenContentLambda(state, onOpenSettings, onRetry, onPinSubmit, onCancel, onServerSave), composer);
            Themes.theme(PairingScreensKt.colorScheme, null, null, content, composer, 3078);
            // After a run, the restart lambda receives EmptyModifier.instance. After a skip, it
            // receives the caller's modifier.
            restartModifier = EmptyModifier.instance;
        } else {
            composer.skipToGroupEnd();
            restartModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContainerRestartLambda(state, onRetry, onOpenSettings, onPinSubmit, onServerSave, onCancel,
                    restartModifier, changed);
        }
    }

    /**
     * Draws a centred restoring screen with the spinner, a fixed title, the state's message
     * wrapped at 680 wide, and two buttons. Retry is filled and focused, and server settings is
     * outlined.
     */
    public static final void restoringScreen(RestoringState state, Callback onRetry, Callback onSettings, Composer composer,
            int changed) {
        composer.startRestartGroup(-1796923248);
        int flags = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onRetry) ? 32 : 16)
                | (composer.changedInstance(onSettings) ? 256 : 128);
        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            Modifier screenModifier = screenPadding(Sizing.fillSize);
            ColumnMeasurePolicy columnPolicy = Columns.columnPolicy(UiFunctions.arrangementCenter, ComposeUi.columnCenter, composer, 54);
            long keyHash = composer.compoundKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalMap localMap = composer.currentLocalMap();
            Modifier materialized = ComposeHelpers.materialize(composer, screenModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            ComposeLambda setMeasurePolicy = ComposeUi.setMeasurePolicy;
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            ComposeLambda setLocalMap = ComposeUi.setLocalMap;
            Updater.set(setLocalMap, composer, localMap);
            ComposeLambda setCompositeKeyHash = ComposeUi.setCompositeKeyHash;
            Updater.set(setCompositeKeyHash, composer, hash);
            Updater.finishCompositeKeyHash(composer);
            ComposeLambda setModifier = ComposeUi.setModifier;
            Updater.set(setModifier, composer, materialized);
            loadingIndicator(composer, 0);
            Texts.text("Memulihkan perangkat", UiUtils.paddingTop(24.0F), Palette.textPrimary, ComposeUtils.sp(32),
                    FontWeight.bold, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200118, 0, 131024);
            String message = state.message;
            Modifier messageModifier = Sizing.widthIn(UiUtils.paddingTop(12.0F), 0.0F, 680.0F, 1);
            long secondary = Palette.textSecondary;
            long messageSize = ComposeUtils.sp(19);
            long lineHeight = ComposeUtils.sp(28);
            Texts.text(message, messageModifier, secondary, messageSize, null, null, 0L, new TextAlign(3), lineHeight, 0, false,
                    0, 0, null, null, composer, 3504, 6, 129520);
            Modifier actionsModifier = UiUtils.paddingTop(30.0F);
            RowMeasurePolicy actionsPolicy = Rows.rowPolicy(new SpacedArrangement(14.0F, new SpacingAlignment()),
                    ComposeUi.rowTop, composer, 6);
            long actionsKeyHash = composer.compoundKeyHash;
            int actionsHash = (int) (actionsKeyHash ^ actionsKeyHash >>> 32);
            LocalMap actionsLocalMap = composer.currentLocalMap();
            Modifier actionsMaterialized = ComposeHelpers.materialize(composer, actionsModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, actionsPolicy);
            Updater.set(setLocalMap, composer, actionsLocalMap);
            LayoutHelpers.updateCompositeKeyHash(actionsHash, composer, setCompositeKeyHash, composer);
            Updater.set(setModifier, composer, actionsMaterialized);
            composer.startReplaceGroup(663256183);
            // defaults 28 is 0x10 | 8 | 4, which makes the button enabled and filled. requestFocus
            // true is kept and its slot is marked known by 0x30000. flags & 0x70 forwards
            // onRetry's slot.
            actionButton("Coba lagi", onRetry, null, false, false, true, composer, flags & 0x70 | 0x30006, 28);
            composer.end(false);
            // flags >> 3 & 0x70 moves onSettings' 256/128 onto actionButton's onClick slot.
            // defaults 12 makes it enabled and outlined, and requestFocus stays false.
            actionButton("Pengaturan server", onSettings, null, false, false, false, composer, flags >> 3 & 0x70 | 0x6006, 12);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenRestartLambda(state, onRetry, onSettings, changed, 8);
        }
    }

    /**
     * Server address form. The text field is seeded from state.serverUrl and its value survives
     * configuration changes through rememberSaveable. Pressing the keyboard's done action or the
     * save button sends the trimmed text to onSave. Cancel calls onCancel. While state.saving is
     * true, the field and both buttons are disabled and the save label changes.
     */
    public static final void serverSettingsScreen(ServerSettingsState state, Function1 onSave, Callback onCancel,
            Composer composer, int changed) {
        composer.startRestartGroup(-1164558991);
        int flags = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onSave) ? 32 : 16)
                | (composer.changedInstance(onCancel) ? 256 : 128);
        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            String serverUrl = state.serverUrl;
            boolean saving = state.saving;
            // serverUrl is the input key of rememberSaveable. A different serverUrl from state
            // throws away the typed text and starts again from the initializer. The same URL keeps
            // whatever the user has typed.
            Object[] inputs = {serverUrl};
            int stateFlags = flags & 0xe;
            // True when state's slot reports changed (4). The initializer lambda is then rebuilt
            // so it holds the new state.
            boolean stateChanged = stateFlags == 4;
            Object initialValue = composer.rememberedValue();
            EmptyMarker empty = Slots.empty;
            if (stateChanged || initialValue == empty) {
                initialValue = new InitialValueLambda(25, state);
                composer.updateRememberedValue(initialValue);
            }
            Callback initializer = (Callback) initialValue;
            SnapshotState input = (SnapshotState) ComposeUtils.rememberSaveable(inputs,
                    Decorations.autoSaver, initializer, composer, 384);
            // Focus of the field is remembered as a Boolean state starting at false. The focus
            // listener below updates it, and the border reads it.
            Object focusedValue = composer.rememberedValue();
            if (focusedValue == empty) {
                focusedValue = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(focusedValue);
            }
            SnapshotState focused = (SnapshotState) focusedValue;
            Object requesterValue = composer.rememberedValue();
            if (requesterValue == empty) {
                requesterValue = new FocusRequester();
                composer.updateRememberedValue(requesterValue);
            }
            FocusRequester focusRequester = (FocusRequester) requesterValue;
            KeyboardController keyboard = (KeyboardController) composer.consume(Locals.keyboardController);
            // Trimmed once per composition. Both save paths receive this value, so leading and
            // trailing spaces never reach onSave, and an all-space entry disables the save button.
            String trimmed = StringUtils.trim((String) input.getValue()).toString();
            Object focusEffect = composer.rememberedValue();
            if (focusEffect == empty) {
                focusEffect = new FocusEffectLambda(focusRequester, null, 2);
                composer.updateRememberedValue(focusEffect);
            }
            // Keyed on Unit, so the effect starts once when the screen enters composition and not
            // again on later recompositions.
            ComposeFunctions.launchedEffect((SuspendCallback) focusEffect, composer, Unit.INSTANCE);
            Modifier screenModifier = screenPadding(Sizing.fillSize);
            ColumnMeasurePolicy columnPolicy = Columns.columnPolicy(UiFunctions.arrangementCenter, ComposeUi.columnStart,
                    composer, 6);
            long keyHash = composer.compoundKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalMap localMap = composer.currentLocalMap();
            Modifier materialized = ComposeHelpers.materialize(composer, screenModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            ComposeLambda setMeasurePolicy = ComposeUi.setMeasurePolicy;
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            ComposeLambda setLocalMap = ComposeUi.setLocalMap;
            Updater.set(setLocalMap, composer, localMap);
            ComposeLambda setCompositeKeyHash = ComposeUi.setCompositeKeyHash;
            Updater.set(setCompositeKeyHash, composer, hash);
            Updater.finishCompositeKeyHash(composer);
            ComposeLambda setModifier = ComposeUi.setModifier;
            Updater.set(setModifier, composer, materialized);
            long accent = Palette.accent;
            long titleSize = ComposeUtils.sp(16);
            FontWeight bold = FontWeight.bold;
            Texts.text("PENGATURAN PERANGKAT", null, accent, titleSize, bold, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composer, 200070, 0, 131026);
            Modifier headlineModifier = UiUtils.paddingTop(10.0F);
            long textPrimary = Palette.textPrimary;
            Texts.text("Alamat server", headlineModifier, textPrimary, ComposeUtils.sp(40), bold, null, 0L, null, 0L, 0, false,
                    0, 0, null, null, composer, 200118, 0, 131024);
            Texts.text("Masukkan alamat API yang dapat diakses dari jaringan TV.", UiUtils.paddingTop(10.0F),
                    Palette.textSecondary, ComposeUtils.sp(19), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                    3510, 0, 131056);
            String value = (String) input.getValue();
            Modifier fieldBase = Sizing.widthIn(UiUtils.paddingTop(28.0F), 0.0F, 880.0F, 1);
            // The field is at most 880 wide and 64 high, 28 below the help text. Its
            // FocusRequester is attached here, before the focus listener, the background and the
            // border wrap it.
            Modifier fieldModifier = FocusModifiers.focusRequester(Sizing.height(Sizing.fillWidth(fieldBase, 1.0F), 64.0F),
                    focusRequester);
            Object focusListener = composer.rememberedValue();
            if (focusListener == empty) {
                focusListener = new StateLambda(focused, 3);
                composer.updateRememberedValue(focusListener);
            }
            // thicker accent border while the field has focus
            Modifier decoratedModifier = UiUtils.paddingHorizontal(UiFunctions.border(
                    Decorations.background(UiUtils.onFocusChanged(fieldModifier, (Function1) focusListener), Palette.surface,
                            Shapes.rounded(8.0F)),
                    ((Boolean) focused.getValue()).booleanValue() ? 3.0F : 1.0F,
                    ((Boolean) focused.getValue()).booleanValue() ? accent : Palette.outline, Shapes.rounded(8.0F)), 20.0F,
                    0.0F, 2);
            // Saving makes the field read-only and disables the cancel button, because both use
            // editable.
            boolean editable = !saving;
            long fieldTextSize = ComposeUtils.sp(20);
            FontWeight medium = FontWeight.medium;
            TextStyle style = new TextStyle(textPrimary, fieldTextSize, medium, 0L, 0, 0L, 16777176);
            KeyboardOptions options = new KeyboardOptions(115);
            // The done action is rebuilt when the keyboard controller, the trimmed text, state or
            // onSave changes. Otherwise a press of done could send an old value.
            boolean submitChanged = composer.changed(keyboard) | composer.changed(trimmed) | stateFlags == 4;
            int saveFlags = flags & 0x70;
            boolean submitInvalid = submitChanged | saveFlags == 32;
            Object submitValue = composer.rememberedValue();
            if (submitInvalid || submitValue == empty) {
                submitValue = new SubmitLambda(keyboard, trimmed, state, onSave, 4);
                composer.updateRememberedValue(submitValue);
            }
            Function1 onDone = (Function1) submitValue;
            KeyboardActions actions = new KeyboardActions(onDone, 62);
            SolidColor cursorBrush = new SolidColor(accent);
            // The value-change lambda is bound to the saveable state object. It is rebuilt only if
            // rememberSaveable returns a different state instance.
            boolean inputChanged = composer.changed(input);
            Object changeValue = composer.rememberedValue();
            if (inputChanged || changeValue == empty) {
                changeValue = new StateLambda(input, 4);
                composer.updateRememberedValue(changeValue);
            }
            // The same input state supplies the shown value, the change handler and the decoration
            // lambda, so all three work on one source of truth.
            TextFields.textField(value, (Function1) changeValue, decoratedModifier, editable, style, options, actions, true, 0, 0,
                    null, null, cursorBrush, UiFunctions.composableLambda(837856356, new DecorationLambda(0, input), composer),
                    composer, 102236160);
            String error = state.error;
            // A null or blank error hides the error line. Otherwise the text is shown in danger
            // colour under the field.
            if (error == null || StringUtils.isBlank(error)) {
                error = null;
            }
            if (error == null) {
                composer.startReplaceGroup(-1906042977);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1906042976);
                Texts.text(error, UiUtils.paddingTop(12.0F), Palette.danger, ComposeUtils.sp(17), null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3504, 0, 131056);
                composer.end(false);
            }
            Modifier actionsModifier = UiUtils.paddingTop(28.0F);
            RowMeasurePolicy actionsPolicy = Rows.rowPolicy(new SpacedArrangement(14.0F, new SpacingAlignment()),
                    ComposeUi.rowTop, composer, 6);
            long actionsKeyHash = composer.compoundKeyHash;
            int actionsHash = (int) (actionsKeyHash ^ actionsKeyHash >>> 32);
            LocalMap actionsLocalMap = composer.currentLocalMap();
            Modifier actionsMaterialized = ComposeHelpers.materialize(composer, actionsModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, actionsPolicy);
            Updater.set(setLocalMap, composer, actionsLocalMap);
            LayoutHelpers.updateCompositeKeyHash(actionsHash, composer, setCompositeKeyHash, composer);
            Updater.set(setModifier, composer, actionsMaterialized);
            String saveLabel = saving ? "Menyimpan..." : "Simpan dan hubungkan";
            boolean saveChanged = saveFlags == 32;
            // The save callback is rebuilt when trimmed or onSave's slot changes, so a click sends
            // the text as it is at this composition.
            boolean saveInvalid = composer.changed(trimmed) | saveChanged;
            Object saveValue = composer.rememberedValue();
            if (saveInvalid || saveValue == empty) {
                saveValue = new SaveLambda(21, onSave, trimmed);
                composer.updateRememberedValue(saveValue);
            }
            // Enabled only with non-empty trimmed text and no save in progress. defaults 52 makes
            // it filled and sets requestFocus to false, and changed 0 makes actionButton compare
            // every slot.
            actionButton(saveLabel, (Callback) saveValue, null, trimmed.length() > 0 && !saving, false, false, composer, 0, 52);
            // defaults 36 is 0x20 | 4, which sets requestFocus to false. filled stays false, so
            // this is an outlined button that follows editable.
            actionButton("Batal", onCancel, null, editable, false, false, composer, flags >> 3 & 0x70 | 0x6006, 36);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenRestartLambda(state, onSave, onCancel, changed, 3);
        }
    }

    /**
     * Draws the idle ready screen: a titled card with a "SIAP" badge and the state's subtitle,
     * then a centred headline, an optional message and an optional contact line.
     */
    public static final void readyScreen(ReadyState state, Composer composer, int changed) {
        composer.startRestartGroup(-35484486);
        int flags = changed | (composer.changed(state) ? 4 : 2);
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            Modifier screenModifier = screenPadding(Sizing.fillSize);
            ColumnMeasurePolicy columnPolicy = Columns.columnPolicy(UiFunctions.arrangementTop, ComposeUi.columnStart, composer, 0);
            long keyHash = composer.compoundKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalMap localMap = composer.currentLocalMap();
            Modifier materialized = ComposeHelpers.materialize(composer, screenModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            ComposeLambda setMeasurePolicy = ComposeUi.setMeasurePolicy;
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            ComposeLambda setLocalMap = ComposeUi.setLocalMap;
            Updater.set(setLocalMap, composer, localMap);
            ComposeLambda setCompositeKeyHash = ComposeUi.setCompositeKeyHash;
            Updater.set(setCompositeKeyHash, composer, hash);
            Updater.finishCompositeKeyHash(composer);
            ComposeLambda setModifier = ComposeUi.setModifier;
            Updater.set(setModifier, composer, materialized);
            String deviceName = state.deviceName;
            String subtitle = state.subtitle;
            // 432 marks the literal status and the accent colour as known. defaults 0 passes
            // state.subtitle through, including null.
            titledCard(deviceName, "SIAP", Palette.accent, subtitle, composer, 432, 0);
            Modifier bodyModifier = Sizing.fillWidth(EmptyModifier.instance, 1.0F).then(new LayoutWeight(1.0F, true));
            ColumnMeasurePolicy bodyPolicy = Columns.columnPolicy(UiFunctions.arrangementCenter, ComposeUi.columnCenter, composer, 54);
            long bodyKeyHash = composer.compoundKeyHash;
            int bodyHash = (int) (bodyKeyHash ^ bodyKeyHash >>> 32);
            LocalMap bodyLocalMap = composer.currentLocalMap();
            Modifier bodyMaterialized = ComposeHelpers.materialize(composer, bodyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, bodyPolicy);
            Updater.set(setLocalMap, composer, bodyLocalMap);
            LayoutHelpers.updateCompositeKeyHash(bodyHash, composer, setCompositeKeyHash, composer);
            Updater.set(setModifier, composer, bodyMaterialized);
            Texts.text(state.headline, null, Palette.textPrimary, ComposeUtils.sp(48), FontWeight.bold, null, 0L,
                    new TextAlign(3), 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 130514);
            String message = state.message;
            // A null or blank message or contact hides its line. Each kept line uses its own
            // replace group key, so showing or hiding one does not shift the other.
            if (message == null || StringUtils.isBlank(message)) {
                message = null;
            }
            if (message == null) {
                composer.startReplaceGroup(1108086079);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1108086080);
                Modifier messageModifier = Sizing.widthIn(UiUtils.paddingTop(18.0F), 0.0F, 760.0F, 1);
                long secondary = Palette.textSecondary;
                long messageSize = ComposeUtils.sp(21);
                long lineHeight = ComposeUtils.sp(30);
                Texts.text(message, messageModifier, secondary, messageSize, null, null, 0L, new TextAlign(3), lineHeight, 0,
                        false, 0, 0, null, null, composer, 3504, 6, 129520);
                composer.end(false);
            }
            String contact = state.contact;
            if (contact == null || StringUtils.isBlank(contact)) {
                contact = null;
            }
            if (contact == null) {
                composer.startReplaceGroup(1108552288);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1108552289);
                Texts.text("Kontak: ".concat(contact), UiUtils.paddingTop(24.0F), Palette.highlight, ComposeUtils.sp(18),
                        FontWeight.semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024);
                composer.end(false);
            }
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new IndexedLambda(changed, 17, state);
        }
    }

    /**
     * Draws a 42-unit square with a 5-unit border in color and 8-unit rounded corners. The border
     * is the only thing drawn. The colour is compared only when the caller has not already marked
     * its slot, which infoMessage does with 6.
     */
    public static final void statusSwatch(long color, Composer composer, int changed) {
        composer.startRestartGroup(-1368973262);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.changedLong(color) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            Boxes.box(UiFunctions.border(Sizing.size(42.0F), 5.0F, color, Shapes.rounded(8.0F)), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SwatchRestartLambda(changed, color);
        }
    }

    /**
     * Shared button: outlined by default, filled when filled is true, at least 168 wide and 54
     * high. It has its own remembered FocusRequester, and when requestFocus is true a one-time
     * launched effect asks for focus. defaults bit 8 sets enabled to true, bit 0x10 sets filled to
     * true, and bit 0x20 sets requestFocus to false. These are applied only after the skip test.
     */
    public static final void actionButton(String label, Callback onClick, Modifier modifier, boolean enabled, boolean filled,
            boolean requestFocus, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-856144556);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.changedInstance(onClick) ? 32 : 16;
        }
        // 0x180 always marks the modifier slot as known, so the modifier argument is never
        // compared.
        int allFlags = flags | 0x180;
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            // Here the flags are rebuilt from flags instead of ORed into allFlags. 0xd80 includes
            // 0x180 again, so nothing set earlier is lost.
            allFlags = flags | 0xd80;
        } else if ((changed & 0xc00) == 0) {
            allFlags |= composer.changedBoolean(enabled) ? 2048 : 1024;
        }
        int filledDefault = defaults & 0x10;
        if (filledDefault != 0) {
            allFlags |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            allFlags |= composer.changedBoolean(filled) ? 16384 : 8192;
        }
        int focusDefault = defaults & 0x20;
        if (focusDefault != 0) {
            allFlags |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            allFlags |= composer.changedBoolean(requestFocus) ? 131072 : 65536;
        }
        Modifier restartModifier;
        // Six slots with mask 0x12493: only the value 74898, meaning every slot unchanged, skips
        // the body.
        if (composer.shouldExecute(allFlags & 1, (0x12493 & allFlags) != 74898)) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (filledDefault != 0) {
                filled = true;
            }
            if (focusDefault != 0) {
                requestFocus = false;
            }
            Object requesterValue = composer.rememberedValue();
            EmptyMarker empty = Slots.empty;
            if (requesterValue == empty) {
                requesterValue = new FocusRequester();
                composer.updateRememberedValue(requesterValue);
            }
            FocusRequester focusRequester = (FocusRequester) requesterValue;
            // The launched effect is keyed on Unit, so it runs once while the button stays
            // focus-requesting. Toggling requestFocus off and on swaps the replace group and
            // starts it again.
            if (requestFocus) {
                composer.startReplaceGroup(-1886375660);
                Object effect = composer.rememberedValue();
                if (effect == empty) {
                    effect = new FocusEffectLambda(focusRequester, null, 3);
                    composer.updateRememberedValue(effect);
                }
                ComposeFunctions.launchedEffect((SuspendCallback) effect, composer, Unit.INSTANCE);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1886289170);
                composer.end(false);
            }
            EmptyModifier base = EmptyModifier.instance;
            // The button is 54 high with a minimum width of 168. The caller's modifier is not
            // applied to it.
            Modifier sizedModifier = FocusModifiers.focusRequester(Sizing.widthIn(Sizing.height(base, 54.0F), 168.0F, 0.0F, 2),
                    focusRequester);
            if (filled) {
                composer.startReplaceGroup(-1886132372);
                // allFlags >> 3 & 0xe moves onClick's 32/16 into the button's first slot, and
                // allFlags & 0x1c00 passes enabled's bits through unchanged. The label is wrapped
                // differently for the filled and the outlined style.
                ComposeFunctions.button(onClick, sizedModifier, enabled,
                        UiFunctions.composableLambda(-1641903662, new LabelLambda(label, 2), composer), composer,
                        allFlags >> 3 & 0xe | allFlags & 0x1c00, 4084);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1885806748);
                ComposeFunctions.outlinedButton(onClick, sizedModifier, enabled,
                        UiFunctions.composableLambda(-1329394905, new LabelLambda(label, 3), composer), composer,
                        allFlags >> 3 & 0xe | allFlags & 0x1c00, 4084);
                composer.end(false);
            }
            restartModifier = base;
        } else {
            composer.skipToGroupEnd();
            restartModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ButtonRestartLambda(label, onClick, restartModifier, enabled, filled, requestFocus, changed,
                    defaults);
        }
    }

    /**
     * Draws a full-width header row. On the left, a weighted column shows the title and an
     * optional subtitle. On the right, a bordered badge shows a colour dot and the status word.
     * title is always compared, even if changed marks it, and a defaults bit 8 turns subtitle to
     * null.
     */
    public static final void titledCard(String title, String status, long statusColor, String subtitle, Composer composer,
            int changed, int defaults) {
        composer.startRestartGroup(-1299364977);
        int flags = (composer.changed(title) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            flags |= composer.changed(status) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer.changedLong(statusColor) ? 256 : 128;
        }
        int subtitleDefault = defaults & 8;
        String subtitleText;
        if (subtitleDefault != 0) {
            flags |= 0xc00;
            subtitleText = subtitle;
        } else if ((changed & 0xc00) == 0) {
            subtitleText = subtitle;
            flags |= composer.changed(subtitle) ? 2048 : 1024;
        } else {
            subtitleText = subtitle;
        }
        // Four slots: title (2), status (16), statusColor (128) and subtitle (1024) make 1170 when
        // all are unchanged.
        if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            if (subtitleDefault != 0) {
                subtitleText = null;
            }
            Modifier rowModifier = Sizing.fillWidth(EmptyModifier.instance, 1.0F);
            Arrangement spaceBetween = UiFunctions.arrangementSpaceBetween;
            VerticalAlignment rowCenter = ComposeUi.rowCenter;
            RowMeasurePolicy rowPolicy = Rows.rowPolicy(spaceBetween, rowCenter, composer, 54);
            long keyHash = composer.compoundKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalMap localMap = composer.currentLocalMap();
            Modifier materialized = ComposeHelpers.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            ComposeLambda setMeasurePolicy = ComposeUi.setMeasurePolicy;
            Updater.set(setMeasurePolicy, composer, rowPolicy);
            ComposeLambda setLocalMap = ComposeUi.setLocalMap;
            Updater.set(setLocalMap, composer, localMap);
            ComposeLambda setCompositeKeyHash = ComposeUi.setCompositeKeyHash;
            Updater.set(setCompositeKeyHash, composer, hash);
            Updater.finishCompositeKeyHash(composer);
            ComposeLambda setModifier = ComposeUi.setModifier;
            Updater.set(setModifier, composer, materialized);
            // Weight 1 with fill lets the title column take all the width the badge does not need.
            // The space-between row then pushes the badge to the far edge.
            LayoutWeight titleModifier = new LayoutWeight(1.0F, true);
            ColumnMeasurePolicy titlePolicy = Columns.columnPolicy(UiFunctions.arrangementTop, ComposeUi.columnStart, composer, 0);
            long titleKeyHash = composer.compoundKeyHash;
            int titleHash = (int) (titleKeyHash ^ titleKeyHash >>> 32);
            LocalMap titleLocalMap = composer.currentLocalMap();
            Modifier titleMaterialized = ComposeHelpers.materialize(composer, titleModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, titlePolicy);
            Updater.set(setLocalMap, composer, titleLocalMap);
            LayoutHelpers.updateCompositeKeyHash(titleHash, composer, setCompositeKeyHash, composer);
            Updater.set(setModifier, composer, titleMaterialized);
            long textPrimary = Palette.textPrimary;
            long titleSize = ComposeUtils.sp(23);
            FontWeight bold = FontWeight.bold;
            Texts.text(title, null, textPrimary, titleSize, bold, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer,
                    flags & 0xe | 0x30d80, 3120, 120786);
            if (subtitleText == null) {
                composer.startReplaceGroup(-972020265);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-972020264);
                Texts.text(subtitleText, UiUtils.paddingTop(3.0F), Palette.textSecondary, ComposeUtils.sp(15), null, null, 0L,
                        null, 0L, 2, false, 1, 0, null, null, composer, 3504, 3120, 120816);
                composer.end(false);
            }
            composer.end(true);
            HorizontalAlignment columnCenter = ComposeUi.columnCenter;
            WrapContentElement wrap;
            // With columnCenter on both sides of the first test, Objects.equals returns true and
            // wrap becomes Sizing.wrapWidthCenter. So the badge wraps its content width and is
            // centred.
            if (Objects.equals(columnCenter, columnCenter)) {
                wrap = Sizing.wrapWidthCenter;
            } else if (Objects.equals(columnCenter, ComposeUi.columnStart)) {
                wrap = Sizing.wrapWidthStart;
            } else {
                IndexedLambda alignment = new IndexedLambda(27, columnCenter);
                Direction direction = Direction.Horizontal;
                wrap = new WrapContentElement(direction, alignment, columnCenter);
            }
            Modifier badgeModifier = UiUtils.padding(UiFunctions.border(Decorations.background(wrap, Palette.surface,
                    Shapes.rounded(6.0F)), 1.0F, Palette.outline, Shapes.rounded(6.0F)), 14.0F, 9.0F);
            RowMeasurePolicy badgePolicy = Rows.rowPolicy(new SpacedArrangement(9.0F, new SpacingAlignment()), rowCenter, composer, 54);
            long badgeKeyHash = composer.compoundKeyHash;
            int badgeHash = (int) (badgeKeyHash ^ badgeKeyHash >>> 32);
            LocalMap badgeLocalMap = composer.currentLocalMap();
            Modifier badgeMaterialized = ComposeHelpers.materialize(composer, badgeModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, badgePolicy);
            Updater.set(setLocalMap, composer, badgeLocalMap);
            LayoutHelpers.updateCompositeKeyHash(badgeHash, composer, setCompositeKeyHash, composer);
            Updater.set(setModifier, composer, badgeMaterialized);
            Boxes.box(Decorations.background(Sizing.size(9.0F), statusColor, Shapes.rounded(3.0F)), composer, 0);
            // flags >> 3 & 0xe moves status's 32/16 into the text's first slot. flags & 0x380
            // passes statusColor's 256/128 through as the text's colour slot.
            Texts.text(status, null, statusColor, ComposeUtils.sp(13), bold, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composer, flags >> 3 & 0xe | 0x30c00 | flags & 0x380, 0, 131026);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda receives subtitleText after the default was applied, so a rerun
            // passes null with the same defaults bits.
            scope.block = new TitledCardRestartLambda(title, status, statusColor, subtitleText, changed, defaults);
        }
    }

    /**
     * Formats a count of seconds as MM:SS, or as HH:MM:SS from one hour up. Negative input gives
     * "00:00". For example, 125 gives "02:05" and 3725 gives "01:02:05". Hours have no upper
     * limit, so 360000 seconds gives "100:00:00".
     */
    public static final String formatDuration(long seconds) {
        if (seconds < 0L) {
            seconds = 0L;
        }
        long hours = seconds / 3600L;
        long minutes = seconds % 3600L / 60L;
        long secs = seconds % 60L;
        if (hours > 0L) {
            // Locale.ROOT keeps ASCII digits whatever the device's default locale is. The %02d
            // pattern pads to at least two digits and never truncates.
            return String.format(Locale.ROOT, "%02d:%02d:%02d",
                    hours, minutes, secs);
        }
        return String.format(Locale.ROOT, "%02d:%02d",
                minutes, secs);
    }

    /**
     * Shared outer inset for every full screen that uses it, applied to the passed modifier
     * through UiUtils.padding with 64 and 42 as its two values.
     */
    public static final Modifier screenPadding(Modifier modifier) {
        return UiUtils.padding(modifier, 64.0F, 42.0F);
    }
}
