package unnamed;

/** Stand-in for BoxKt's box MeasurePolicy: a FrameLayout whose children take the content alignment. */
public final class BoxMeasurePolicy extends LayoutPolicy {
    BoxMeasurePolicy(int childGravity) {
        super(-1, 0, 0, childGravity);
    }
}
