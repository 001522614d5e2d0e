package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class PvidError {

    public PvidError(int a0, int a1, int a2, unnamed.PvidError.ErrorType a3, int a4) {}

    public PvidError(int a0, int a1, int a2, unnamed.PvidError.ErrorType a3) {}

    public enum ErrorType {
        DOC_NOT_CLEAR, DOC_PROBLEM, OTHER;
    }
}
