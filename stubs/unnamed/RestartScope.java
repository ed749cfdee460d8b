package unnamed;

/** Stand-in for androidx.compose.runtime.ScopeUpdateScope: keeps the group's restart lambda (the runtime recomposes from the root). */
public final class RestartScope {
    public Function2 block;
}
