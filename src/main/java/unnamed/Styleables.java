package unnamed;

/** The attribute arrays of the bound components. */
public final class Styleables {
    public static final int[] CODE_INPUT = ViewFinder.CODE_INPUT_STYLEABLE;

    private Styleables() {
    }
}
