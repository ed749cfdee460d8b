package unnamed;

/** Stand-in for the alignment lambda Arrangement.spacedBy takes (start). */
public final class SpacingAlignment {
}
