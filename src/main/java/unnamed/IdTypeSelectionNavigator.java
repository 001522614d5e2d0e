package unnamed;

/**
 * The ID type choice's analytics side: the step reports its back press through it.
 */
public final class IdTypeSelectionNavigator {
}
