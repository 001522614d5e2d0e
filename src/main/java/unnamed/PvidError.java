package unnamed;

/**
 * An identity proof error as shown to the user: its title, subtitle and message (0 for none),
 * what kind of problem it is, and the label of its button (0 keeps the default one).
 */
public class PvidError {
    public final int titleRes;
    public final int subtitleRes;
    public final int messageRes;
    public final ErrorType type;
    public final int buttonRes;

    public PvidError(int titleRes, int subtitleRes, int messageRes, unnamed.PvidError.ErrorType type, int buttonRes) {
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.messageRes = messageRes;
        this.type = type;
        this.buttonRes = buttonRes;
    }

    public PvidError(int titleRes, int subtitleRes, int messageRes, unnamed.PvidError.ErrorType type) {
        this(titleRes, subtitleRes, messageRes, type, 0);
    }

    public enum ErrorType {
        DOC_NOT_CLEAR, DOC_PROBLEM, OTHER;
    }
}
