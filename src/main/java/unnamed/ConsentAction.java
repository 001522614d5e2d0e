package unnamed;

/** How a consent answer was given. */
public enum ConsentAction {
    RefuseAll,
    AcceptAll,
    Save
}
