package unnamed;

/** A {@link Predicate} that returns {@code false} if a given string is null. */
public final class NonNullPredicate implements Predicate {

  @Override
  public final boolean apply(Object input) {
    // Null input gives false. A non-String argument throws ClassCastException instead of returning
    // a result.
    return (String) input != null;
  }
}
