package util.auth.request;

import org.junit.Test;

/** A removal that the native side refuses (the stand-in refuses all) is thrown, not taken as done. */
public class NativePinSessionTest {
    @Test(expected = IllegalStateException.class)
    public void refusedRemovalIsThrown() {
        new NativePinSession().remove("pin");
    }
}
