package unnamed;

import android.view.View;

/** Stand-in for kotlin.ResultKt.throwOnFailure, kotlin.LazyKt.lazy, Compose mutableStateOf and ViewTreeLifecycleOwner.get. */
public final class ResultThrower {
    private ResultThrower() {
    }

    public static void throwOnFailure(Object result) {
        if (result instanceof Failure) {
            ResultThrower.<RuntimeException>sneaky(((Failure) result).exception);
        }
    }

    public static Lazy lazy(Callback initializer) {
        return new Lazy(initializer);
    }

    /**
     * Takes only a Boolean, whereas mutableStateOf takes a value of any type.
     */
    public static ObservableState stateOf(Boolean value) {
        return new ObservableState(value);
    }

    public static Object findLifecycleOwner(View view) {
        return KeyCodeHelper.findTag(view, com.briviza.tv.R.id.view_tree_lifecycle_owner);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
