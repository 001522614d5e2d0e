package util.message;

import android.os.Build;

import java.util.Iterator;
import java.util.List;

import util.annotation.d;
import util.a.y.do_.f;
import util.a.y.do_.h;
import util.a.y.do_.i;
import util.a.y.do_.t;
import util.cipher3.ByteUtils;
import util.http.ClientException;
import util.bytes2.ByteCodec;

/**
 * Request document serialized to JSON, carrying the security parameters and the method parameters.
 */
public class PushRequest {
    @d(ˏ = "version")
    public int version;

    @d(ˏ = "method")
    public String method;

    @d(ˏ = "securityMethod")
    public String securityMethod;

    @d(ˏ = "securityParameters")
    public SecurityParameters securityParameters;

    @d(ˏ = "methodParameters")
    public MethodParameters methodParameters;

    public PushRequest(int version, String method, String securityMethod, String domain, long messageTimeStamp) {
        if (ByteUtils.isEmpty(method) || ByteUtils.isEmpty(securityMethod) || ByteUtils.isEmpty(domain))
            throw new IllegalArgumentException(decryptString("").intern());

        this.version = version;
        this.method = method;
        this.securityMethod = securityMethod;
        securityParameters = new SecurityParameters(messageTimeStamp, domain);
        methodParameters = new MethodParameters();
    }


    private static long stringKey = -8911367926921280099L;

    // The first char is the seed, the remaining chars are the encoded text.
    private static String decryptString(String encoded) {
        char[] chars = encoded.toCharArray();
        char seed = chars[0];
        char[] result = new char[chars.length - 1];
        for (int index = 1; index < chars.length; ++index) {
            result[index - 1] = (char) (int) (chars[index] ^ index * seed ^ stringKey);
        }
        return new String(result);
    }

    public void setPlatformAndProfiles(String platform, String userAlias, List<String> profiles) {
        methodParameters.platform = platform;
        methodParameters.userAlias = userAlias;
        this.setNotificationProfiles(profiles);
    }

    public void setApplicationId(String applicationId) {
        this.methodParameters.applicationId = applicationId;
    }

    public void setSecurityKeys(byte[] clientId, byte[] authToken) {
        if (!ByteUtils.isEmpty(clientId) && authToken != null && authToken.length != 0) {
            this.securityParameters.setClientId(clientId);
            this.securityParameters.setAuthToken(authToken);
            return;
        }
        throw rethrow(new ClientException(decryptString("").intern()));
    }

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
        this.methodParameters.content = content != null ? new String(ByteCodec.encode(content)) : null;
        this.methodParameters.contentType = contentType;
    }

    public byte[] serialize() {
        new f();
        f serializer;
        if (MethodParameters.getResponseDelaySeconds(this.methodParameters) < 0) {
            serializer = new i().ˎ().ˊ(2).ˋ();
        } else {
            serializer = new i().ˎ().ˋ();
        }
        byte[] json = serializer.ॱ(this).getBytes();
        byte[] empty = "".getBytes();
        // Credentials are blanked once the JSON has been produced.
        if (this.securityParameters != null) {
            this.securityParameters.setClientId(empty);
            this.securityParameters.setAuthToken(empty);
            this.securityParameters.setOtp(empty);
            this.securityParameters.setRegistrationCode(empty);
            this.securityParameters.setUserId(empty);
        }
        return json;
    }

    public void setMessageIdAndDelay(String messageId, int responseDelaySeconds) {
        this.methodParameters.messageId = messageId;
        MethodParameters.setResponseDelaySeconds(this.methodParameters, responseDelaySeconds);
    }

    public void setNotificationProfiles(List<String> profiles) {
        h profileArray = new h();
        if (profiles != null) {
            Iterator<String> iterator = profiles.iterator();
            while (iterator.hasNext()) {
                String profile = iterator.next();
                profileArray.ˋ(new t(profile));
            }
        }
        this.methodParameters.notificationProfiles = profileArray;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public class DeviceInfo {
        private DeviceInfo() {
            osVersion = Build.VERSION.RELEASE;
        }

        @d(ˏ = "osVersion")
        public String osVersion;
    }

    public class MethodParameters {
        private MethodParameters() {
            responseDelaySeconds = -1;
            clientData = new DeviceInfo();
        }

        @d(ˏ = "platform")
        public String platform;

        @d(ˏ = "applicationId")
        public String applicationId;

        @d(ˏ = "providerId")
        public String providerId;

        @d(ˏ = "messageId")
        public String messageId;

        @d(ˏ = "content")
        public String content;

        @d(ˏ = "contentType")
        public String contentType;

        @d(ˏ = "userAlias")
        public String userAlias;

        @d(ˏ = "notificationProfiles")
        public h notificationProfiles;

        @d(ˏ = "responseDelaySeconds")
        private int responseDelaySeconds;

        @d(ˏ = "clientData")
        public DeviceInfo clientData;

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

        @d(ˏ = "userId")
        public String userId;

        @d(ˏ = "clientId")
        public String clientId;

        @d(ˏ = "authToken")
        public String authToken;

        @d(ˏ = "otp")
        public String otp;

        @d(ˏ = "registrationCode")
        public String registrationCode;

        @d(ˏ = "utcTimestamp")
        public long utcTimestamp;

        @d(ˏ = "domain")
        public String domain;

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
