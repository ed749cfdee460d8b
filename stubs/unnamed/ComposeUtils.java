package unnamed;

import java.util.Arrays;

/** Stand-in for RememberSaveableKt.rememberSaveable and TextUnitKt.getSp; also decodes Compose's packed colours. */
public final class ComposeUtils {
    /** remember keyed on inputs: init.invoke() runs on first use and whenever the inputs change. */
    public static Object rememberSaveable(Object[] inputs, Object saver, Callback init, Composer composer, int changed) {
        Object slot = composer.rememberedValue();
        if (slot == Slots.empty || !Arrays.equals((Object[]) ((Object[]) slot)[0], inputs)) {
            slot = new Object[]{inputs, init.invoke()};
            composer.updateRememberedValue(slot);
        }
        return ((Object[]) slot)[1];
    }

    /** A TextUnit in sp: unit type 1 in the high word, the float's bits in the low word. */
    public static long sp(int value) {
        return 0x100000000L | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    static float unitValue(long packed) {
        return packed == 0 ? 0 : Float.intBitsToFloat((int) packed);
    }

    /** Colour(0xAARRGGBB) is packed as 0xAARRGGBB shl 32; 0 and Compose's Unspecified (16) are unspecified. */
    static boolean unspecified(long color) {
        return color == 0 || color == 16;
    }

    static int argb(long color) {
        return unspecified(color) ? 0 : (color >>> 32) != 0 ? (int) (color >>> 32) : (int) color;
    }
}
