package util.presenter;

/** Line A's auth screen, whose security code its presenter submits. */
public interface AuthView extends RequestView {
    /** Turns the code entry off while the code is checked or once the request has expired. */
    void updateInputState();
}
