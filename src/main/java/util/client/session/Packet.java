package util.client.session;

import java.util.HashMap;
import java.util.Map;

/**
 * A request to the server: its method, the session data it is sent for, the key bytes of a POST,
 * the headers it carries, the serialized payload and the time it was made (the message timestamp
 * of its request).
 */
public class Packet {
    private final util.client.session.HttpMethod method;
    private final util.pinning.CertificatePinner session;
    private final byte[] key;
    private final long timestamp = System.currentTimeMillis();
    private final Map<String, byte[]> headers = new HashMap<>();
    private byte[] payload;

    public Packet(util.client.session.HttpMethod a0, util.pinning.CertificatePinner a1) {
        this(a0, a1, null);
    }

    public Packet(util.client.session.HttpMethod a0, util.pinning.CertificatePinner a1, byte[] a2) {
        this.method = a0;
        this.session = a1;
        this.key = a2 == null ? null : a2.clone();
    }

    public util.client.session.HttpMethod getMethod() {
        return method;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setHeaders(Map<String, byte[]> a0) {
        headers.clear();
        headers.putAll(a0);
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] a0) {
        this.payload = a0;
    }
}
