package util.client.session;

/**
 * Written from its callers in util: only the members they use.
 */
public class Packet {

    public Packet(util.client.session.HttpMethod a0, util.pinning.CertificatePinner a1) {}

    public Packet(util.client.session.HttpMethod a0, util.pinning.CertificatePinner a1, byte[] a2) {}

    public long getTimestamp() {
        return 0;
    }

    public void setPayload(byte[] a0) {
    }
}
