package unnamed;

/**
 * The eligibility screen's state: it holds none, the conditions are read from the screen itself.
 */
public final class EligibilityViewModel {
}
