package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface CodeInputView {

    public interface CodeListener {
        void onCodeComplete(String code);
    }
}
