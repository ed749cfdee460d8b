package unnamed;

import kotlin.Unit;

/**
 * A key of the PIN keypad (kind 8): a digit is appended while the PIN is shorter than 12,
 * "Hapus" deletes the last digit and "Buka" submits the PIN and clears it.
 */
public final class KeyLambda implements Callback {
    public final String key;
    public final MutableState pin;
    public final Function1 onSubmit;
    public final int kind;

    public KeyLambda(String key, MutableState pin, Function1 onSubmit, int kind) {
        this.key = key;
        this.pin = pin;
        this.onSubmit = onSubmit;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        String value = (String) this.pin.getValue();
        if (this.key.equals("Hapus")) {
            if (value.length() > 0) {
                this.pin.setValue(value.substring(0, value.length() - 1));
            }
        } else if (this.key.equals("Buka")) {
            this.onSubmit.invoke(value);
            this.pin.setValue("");
        } else if (value.length() < 12) {
            this.pin.setValue(value.concat(this.key));
        }
        return Unit.INSTANCE;
    }
}
