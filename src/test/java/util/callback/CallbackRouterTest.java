package util.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gemalto.idp.mobile.core.IdpException;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.Token;
import unnamed.TokenService;

/** A provisioning's result and its error reach the caller's listener on the main thread (no native call). */
@RunWith(RobolectricTestRunner.class)
public class CallbackRouterTest {

    @Test
    public void resultAndErrorArePostedToTheListener() {
        List<Object> received = new ArrayList<>();
        TokenService.Listener listener = new TokenService.Listener() {
            @Override
            public void onSuccess(Token token, Map<String, String> info) {
                received.add(token);
            }

            @Override
            public void onError(IdpException error) {
                received.add(error);
            }
        };
        Token token = (Token) Proxy.newProxyInstance(Token.class.getClassLoader(), new Class<?>[] {Token.class},
                (proxy, method, args) -> null);
        IdpException error = new IdpException("failed");
        CallbackRouter router = new CallbackRouter(null, listener);

        router.onAuthModeReady(token, Collections.emptyMap());
        router.onAuthFailure(error);
        assertTrue(received.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, received.size());
        assertSame(token, received.get(0));
        assertSame(error, received.get(1));
    }
}
