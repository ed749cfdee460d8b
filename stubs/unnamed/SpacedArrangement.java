package unnamed;

/** Stand-in for Arrangement.spacedBy(space, alignment): children separated by space (dp). */
public final class SpacedArrangement extends Arrangement {
    public SpacedArrangement(float space, SpacingAlignment alignment) {
        super(false, space);
    }
}
