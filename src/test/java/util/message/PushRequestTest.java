package util.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The JSON request document of the OOB client, as PushRequest writes it (no native call). */
@RunWith(RobolectricTestRunner.class)
public class PushRequestTest {

    private static JsonObject json(PushRequest request) {
        return JsonParser.parseString(new String(request.serialize())).getAsJsonObject();
    }

    @Test
    public void writesTheSignedMessageRequestAndBlanksItsKeys() {
        PushRequest request = new PushRequest(3, "POST", "method", "domain", 1234L);
        request.setSecurityKeys("client".getBytes(), "token".getBytes());
        request.setContent("provider", "m1", new byte[] {1, 2, 3}, "application/octet-stream");
        request.setNotificationProfiles(Arrays.asList("push:abc"));

        JsonObject sent = json(request);
        JsonObject security = sent.getAsJsonObject("securityParameters");
        JsonObject method = sent.getAsJsonObject("methodParameters");
        assertEquals(3, sent.get("version").getAsInt());
        assertEquals("client", security.get("clientId").getAsString());
        assertEquals("token", security.get("authToken").getAsString());
        assertEquals(1234L, security.get("utcTimestamp").getAsLong());
        assertEquals("AQID", method.get("content").getAsString());
        assertEquals("push:abc", method.getAsJsonArray("notificationProfiles").get(0).getAsString());
        // no response delay asked: the field is left out
        assertFalse(method.has("responseDelaySeconds"));
        // once written, the request holds its keys no more
        assertEquals("", request.securityParameters.clientId);
        assertEquals("", request.securityParameters.authToken);

        request.setMessageIdAndDelay("m2", 30);
        assertTrue(json(request).getAsJsonObject("methodParameters").has("responseDelaySeconds"));
    }
}
