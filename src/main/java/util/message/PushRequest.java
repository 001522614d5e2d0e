/*
 * Builds a JSON request with a version, a method name, a security method, a security block
 * (credentials, timestamp, domain) and a method block (platform, ids, content, profiles, delay, OS
 * version). The constructor creates both blocks, setters fill them, and serialize turns the whole
 * object into bytes with Gson. responseDelaySeconds is written only once it has been set to zero
 * or more.
 */
package util.message;

import android.os.Build;

import java.lang.reflect.Modifier;
import java.util.Iterator;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import util.cipher3.ByteUtils;
import util.http.ClientException;
import util.bytes2.ByteCodec;

/**
 * Request document serialized to JSON, carrying the security parameters and the method parameters.
 */
public class PushRequest {
    @SerializedName("version")
    public int version;

    @SerializedName("method")
    public String method;

    @SerializedName("securityMethod")
    public String securityMethod;

    @SerializedName("securityParameters")
    public SecurityParameters securityParameters;

    @SerializedName("methodParameters")
    public MethodParameters methodParameters;

    /**
     * method, securityMethod and domain must be non-empty as ByteUtils.isEmpty judges them;
     * messageTimeStamp goes unchanged into the security block's utcTimestamp.
     */
    public PushRequest(int version, String method, String securityMethod, String domain, long messageTimeStamp) {
        if (ByteUtils.isEmpty(method) || ByteUtils.isEmpty(securityMethod) || ByteUtils.isEmpty(domain))
            throw new IllegalArgumentException(decryptString("").intern());

        this.version = version;
        this.method = method;
        this.securityMethod = securityMethod;
        securityParameters = new SecurityParameters(messageTimeStamp, domain);
        methodParameters = new MethodParameters();
    }


    /**
     * XORed into every decoded char; only its low 16 bits survive the cast to char.
     */
    private static long stringKey = -8911367926921280099L;

    // The first char is the seed, the remaining chars are the encoded text.
    private static String decryptString(String encoded) {
        // Output char i-1 is input char i XORed with i times seed and with stringKey, cut to 16
        // bits; the input must hold at least one char.
        char[] chars = encoded.toCharArray();
        char seed = chars[0];
        char[] result = new char[chars.length - 1];
        for (int index = 1; index < chars.length; ++index) {
            result[index - 1] = (char) (int) (chars[index] ^ index * seed ^ stringKey);
        }
        return new String(result);
    }

    /**
     * A null profile list still replaces any earlier list, with an empty JSON array.
     */
    public void setPlatformAndProfiles(String platform, String userAlias, List<String> profiles) {
        methodParameters.platform = platform;
        methodParameters.userAlias = userAlias;
        this.setNotificationProfiles(profiles);
    }

    public void setApplicationId(String applicationId) {
        this.methodParameters.applicationId = applicationId;
    }

    /**
     * Both keys must be non-empty, otherwise a ClientException leaves through rethrow; bytes
     * become Strings with the platform default charset.
     */
    public void setSecurityKeys(byte[] clientId, byte[] authToken) {
        if (!ByteUtils.isEmpty(clientId) && authToken != null && authToken.length != 0) {
            this.securityParameters.setClientId(clientId);
            this.securityParameters.setAuthToken(authToken);
            return;
        }
        throw rethrow(new ClientException(decryptString("").intern()));
    }

    /**
     * Sets each of otp, registrationCode and userId that is non-null and non-empty, and leaves the
     * others as they were.
     */
    public void clearKeys(byte[] otp, byte[] registrationCode, byte[] userId) {
        if (otp != null && otp.length != 0) {
            this.securityParameters.setOtp(otp);
        }
        if (registrationCode != null && registrationCode.length != 0) {
            this.securityParameters.setRegistrationCode(registrationCode);
        }
        if (userId != null && userId.length != 0) {
            this.securityParameters.setUserId(userId);
        }
    }

    public void setMessageId(String messageId) {
        this.methodParameters.messageId = messageId;
    }

    public void setContent(String providerId, String messageId, byte[] content, String contentType) {
        this.methodParameters.providerId = providerId;
        this.methodParameters.messageId = messageId;
        // Null content leaves the field null, which Gson omits by default; otherwise the bytes go
        // through ByteCodec.encode first.
        this.methodParameters.content = content != null ? new String(ByteCodec.encode(content)) : null;
        this.methodParameters.contentType = contentType;
    }

    public byte[] serialize() {
        Gson serializer;
        // Without a response delay the private responseDelaySeconds field is left out.
        if (MethodParameters.getResponseDelaySeconds(this.methodParameters) < 0) {
            // Skipping private fields drops responseDelaySeconds, the only private instance field
            // among the serialized classes.
            serializer = new GsonBuilder().disableHtmlEscaping().excludeFieldsWithModifiers(Modifier.PRIVATE).create();
        } else {
            // HTML escaping is off in both branches, so characters such as < and = stay literal in
            // the JSON.
            serializer = new GsonBuilder().disableHtmlEscaping().create();
        }
        // getBytes uses the platform default charset.
        byte[] json = serializer.toJson(this).getBytes();
        byte[] empty = "".getBytes();
        // Credentials are blanked once the JSON has been produced.
        if (this.securityParameters != null) {
            // Gson still writes empty strings, so a second serialize sends empty credentials
            // unless setSecurityKeys and clearKeys run again.
            this.securityParameters.setClientId(empty);
            this.securityParameters.setAuthToken(empty);
            this.securityParameters.setOtp(empty);
            this.securityParameters.setRegistrationCode(empty);
            this.securityParameters.setUserId(empty);
        }
        return json;
    }

    /**
     * A delay of zero or more makes serialize include responseDelaySeconds; a negative one drops
     * it again.
     */
    public void setMessageIdAndDelay(String messageId, int responseDelaySeconds) {
        this.methodParameters.messageId = messageId;
        MethodParameters.setResponseDelaySeconds(this.methodParameters, responseDelaySeconds);
    }

    public void setNotificationProfiles(List<String> profiles) {
        // Each call builds a fresh array, so profiles never accumulate across calls.
        JsonArray profileArray = new JsonArray();
        if (profiles != null) {
            Iterator<String> iterator = profiles.iterator();
            while (iterator.hasNext()) {
                String profile = iterator.next();
                profileArray.add(new JsonPrimitive(profile));
            }
        }
        this.methodParameters.notificationProfiles = profileArray;
    }

    /**
     * T erases to Throwable, so the cast never fails and any throwable leaves without a throws
     * clause; the return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public class DeviceInfo {
        /**
         * Records the Android release string at construction; only MethodParameters creates one.
         */
        private DeviceInfo() {
            osVersion = Build.VERSION.RELEASE;
        }

        @SerializedName("osVersion")
        public String osVersion;
    }

    public class MethodParameters {
        /**
         * -1 marks no response delay, which serialize treats as leaving the field out.
         */
        private MethodParameters() {
            responseDelaySeconds = -1;
            clientData = new DeviceInfo();
        }

        @SerializedName("platform")
        public String platform;

        @SerializedName("applicationId")
        public String applicationId;

        @SerializedName("providerId")
        public String providerId;

        @SerializedName("messageId")
        public String messageId;

        @SerializedName("content")
        public String content;

        @SerializedName("contentType")
        public String contentType;

        @SerializedName("userAlias")
        public String userAlias;

        @SerializedName("notificationProfiles")
        public JsonArray notificationProfiles;

        @SerializedName("responseDelaySeconds")
        private int responseDelaySeconds;

        @SerializedName("clientData")
        public DeviceInfo clientData;

        /**
         * Static accessors let the outer class reach the private field; the setter returns the
         * value it stored.
         */
        public static int setResponseDelaySeconds(MethodParameters parameters, int responseDelaySeconds) {
            parameters.responseDelaySeconds = responseDelaySeconds;
            return responseDelaySeconds;
        }

        public static int getResponseDelaySeconds(MethodParameters parameters) {
            return parameters.responseDelaySeconds;
        }
    }

    public class SecurityParameters {
        public SecurityParameters(long utcTimestamp, String domain) {
            this.utcTimestamp = utcTimestamp;
            this.domain = domain;
        }

        @SerializedName("userId")
        public String userId;

        @SerializedName("clientId")
        public String clientId;

        @SerializedName("authToken")
        public String authToken;

        @SerializedName("otp")
        public String otp;

        @SerializedName("registrationCode")
        public String registrationCode;

        @SerializedName("utcTimestamp")
        public long utcTimestamp;

        @SerializedName("domain")
        public String domain;

        /**
         * Each credential setter turns bytes into a String with the platform default charset.
         */
        public void setAuthToken(byte[] value) {
            this.authToken = new String(value);
        }

        public void setRegistrationCode(byte[] value) {
            this.registrationCode = new String(value);
        }

        public void setUserId(byte[] value) {
            this.userId = new String(value);
        }

        public void setClientId(byte[] value) {
            this.clientId = new String(value);
        }

        public void setOtp(byte[] value) {
            this.otp = new String(value);
        }
    }
}
