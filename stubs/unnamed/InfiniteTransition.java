package unnamed;

import java.util.ArrayList;

/** Stand-in for androidx.compose.animation.core.InfiniteTransition: animations are static (they keep their initial value). */
public final class InfiniteTransition {
    final ArrayList<TransitionAnimationState> animations = new ArrayList<>();

    public void run(Composer composer, int changed) {
    }
}
