package util.session;

import com.gemalto.idp.mobile.core.IdpException;
import com.gemalto.idp.mobile.otp.provisioning.IdpProvisioningException;

import java.util.HashMap;
import java.util.Map;

import unnamed.SeedRequest;

import util.codec.Codec;
import util.provisioning.Channel;
import util.provisioning.BaseParameters;
import util.a.y.nativebridge.NativeKey;

/*
 * Pairs a NativeKey with a Channel.
 */

public class Session {

    protected BaseParameters pending;
    public Channel manager;


    public NativeKey target;


    /**
     * @param manager The channel.
     * @param target  The native key to associate this session with.
     */
    public Session(Channel manager, NativeKey target) {
        // Both the channel and the native key are checked before either field is assigned.
        Codec.requireAllNonNull(manager, target);
        this.manager = manager;
        this.target = target;
    }

    /**
     * Clears the pending parameters, binds the target to the channel's
     * response and removes the given entry from the target.
     *
     * @hide
     */
    public void connect(String clientDataHash, int timeOut) throws IdpProvisioningException {
        Codec.requireAllNonNull(clientDataHash);
        Codec.requireAllNonNull(timeOut);


        // Pending parameters are dropped first, so nothing from an earlier connection carries
        // over.
        pending = null;


        // The target is bound to the channel's response before the entry is removed from it.
        manager.getResponse().bind(target);
        target.remove(clientDataHash);
    }



    /**
     * Keeps only the low 8 bits of i. For example, 300 (0x12C) becomes the single byte 0x2C, and
     * -1 becomes 0xFF.
     */
    public static byte[] toBytes(int i) {
        return new byte[] { (byte) i };
    }


    /**
     * An inner class, so each Result belongs to an enclosing Session. The constructor replaces the
     * default empty map with whatever headers are passed in.
     */
    public class Result {

        private IdpException error;
        private SeedRequest response;
        private Map<String,String> headers = new HashMap<>();


        public Result(IdpException error, SeedRequest response, Map<String,String> headers) {
            this.error = error;
            this.response = response;
            this.headers = headers;
        }

        public Map<String,String> getHeaders() {
            return headers;
        }

        public IdpException getError() {
            return error;
        }

        public SeedRequest getResponse() {
            return response;
        }
    }

}
