package unnamed;

/**
 * The activation status BlockingDialog is opened with; it holds a code and token only when the
 * activation has them.
 */
public final class ActivationStatus {
    public final CodeInfo codeInfo;

    public ActivationStatus(CodeInfo codeInfo) {
        this.codeInfo = codeInfo;
    }

    public final boolean hasCodes() {
        return codeInfo != null;
    }

    public final CodeInfo getCodeInfo() {
        return codeInfo;
    }
}
