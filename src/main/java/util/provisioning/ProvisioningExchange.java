package util.provisioning;

import com.gemalto.idp.mobile.core.IdpRuntimeException;

import java.net.URL;


import util.auth.error.SecurityHub;
import util.crypto.ProvisioningParser;
import util.crypto.xtea.CharCipher;
import util.crypto6.SecureRandomSource;
import util.sdk.core.http.HttpConnector;
import util.codec.SecureBytes;
import java.nio.charset.StandardCharsets;

public class ProvisioningExchange {

    /**
     * The provisioning session being utilized for the exchange.
     */
    private ProvisioningSession config = null;

    /**
     * The HTTP fetcher utilized to perform the network activity.
     */
    private HttpConnector fetcher = null;

    /**
     * The random number generator.
     */
    private SecureRandomSource random = null;

    /**
     * The tag handed to the protocol factory.
     */
    private String sessionTag = null;

    /**
     * Creates a provisioning exchange for the given server connection and provisioning
     * session.
     *
     * @param config The provisioning session.
     * @param fetcher The HTTP fetcher utilized to perform the network activity.
     * @param random The random number generator.
     * @param sessionTag The tag handed to the protocol factory.
     */
    public ProvisioningExchange(ProvisioningSession config, HttpConnector fetcher, SecureRandomSource random, String sessionTag) {
        util.sdk.internal.common.Checks.checkNotNull(new Object[]{ config });
        util.sdk.internal.common.Checks.checkNotNull(new Object[]{ fetcher });
        util.sdk.internal.common.Checks.checkNotNull(new Object[]{ random });

        this.config = config;
        this.fetcher = fetcher;
        this.random = random;
        this.sessionTag = sessionTag;
    }

    /**
     * Performs the exchange with the provisioning server.
     *
     * @param fetcher The HTTP fetcher to utilize for network communication.
     * @param random The random number generator.
     */
    private Linker exchangeWithServer(HttpConnector fetcher, SecureRandomSource random)
            throws util.sdk.internal.network.NetworkException {
        // refuse to run while the runtime is blocked
        if (SecurityHub.getSessionStore().isInvalid()) {
            throw new util.sdk.internal.exceptions.SdkStateException(decodeText("").intern());
        }

        // resources released once the exchange ends
        KeyBundle2 managedResource = null;
        SecureBytes stream = null;
        Payload response = null;

        try {
            // build the protocol
            ProtocolFactory protocol = ProtocolRegistry.create(this.config.getVersion(), fetcher, sessionTag);

            // initiate the exchange
            managedResource = protocol.buildMessage(this.config.getSecret(), new String(this.config.getTag(), StandardCharsets.UTF_8),
                                                    this.config.getSessionKey(), this.config.getModulus(), random);

            this.config.getSecret();

            // perform the exchange with the provisioning server
            URL endpoint = this.config.getEndpoint();

            if (unnamed.ProvisioningProtocol.PROVISIONING_PROTOCOL_V5.getVersion() == this.config.getVersion()) {
                try {
                    stream = fetcher.sendBinary(endpoint, managedResource.getData());
                } catch (java.io.IOException e) {
                    throw new util.sdk.internal.network.NetworkException(e);
                }
                response = new Payload(200, null, stream.toByteArray(), this.config.getVersion());

            } else {
                try {
                    stream = fetcher.send(endpoint, ProvisioningParser.buildEndpoint(this.config.getVersion(),
                            this.config.getAlias(), managedResource.getData()));
                } catch (java.io.IOException e) {
                    throw new util.sdk.internal.network.NetworkException(e);
                }
                response = ProvisioningParser.parseProvisioning(new String(stream.toByteArray(), StandardCharsets.UTF_8));
            }

            // process the response
            if (response.getLength() != this.config.getVersion())
                throw new IdpRuntimeException(decodeText("").intern());

            return protocol.process(managedResource, response);

        } finally {
            // dispose of the resources
            if (managedResource != null)
                managedResource.wipe();
            if (stream != null)
                stream.wipe();
            if (response != null)
                response.wipe();

            this.config.getSecret();
        }
    }

    /**
     * Performs the exchange with the provisioning server and returns its result.
     *
     * @return A Linker object.
     */
    public Linker getResponse() {
        try {
            return this.exchangeWithServer(this.fetcher, this.random);

        } catch (util.sdk.internal.network.NetworkException e) {
            // an accessor of the exception is invoked reflectively
            String message;
            try {
                message = (String) util.sdk.internal.network.NetworkException.class
                        .getMethod(decodeString((byte) 0, (byte) 0, (byte) 0), (Class<?>[]) null)
                        .invoke(e, (Object[]) null);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(failure);
            }
            throw new IdpRuntimeException(e, message, new Object[0]);

        } finally {
            util.sdk.internal.runtime.ResourceManager.releaseStorage();
        }
    }

    private static byte[] decodeTable;
    private static int decodeSeed;
    private static int flowCounter;
    private static int flowState;
    static {
        initDecodeTable();
        flowCounter = 0;
        flowState = 1;
        keyOne = '⠅';
        keyTwo = '䂰';
        keyThree = '⤔';
        keyFour = '\u0789';
    }
    private static char keyOne;
    private static char keyTwo;
    private static char keyThree;
    private static char keyFour;

    // decodes an obfuscated string two characters at a time
    private static String decodeText(String str) {
        char[] charArray = null;
        if((str!=null ? 0 : 1)==0){
            flowState=((flowCounter+113))%(128);
            charArray = str.toCharArray();
        }
        char[] preCharArray = new char[charArray.length];
        int preIndex = 0;
        char[] midCharArray = new char[2];
        while(preIndex<charArray.length){
            flowCounter=((flowState+45))%(128);
            midCharArray[0] = charArray[preIndex];
            midCharArray[1] = charArray[(preIndex + 1)];
            CharCipher.transform(midCharArray, keyThree, keyTwo, keyFour, keyOne);
            preCharArray[preIndex] = midCharArray[0];
            preCharArray[(preIndex + 1)] = midCharArray[1];
            preIndex=preIndex+2;
            flowState=((flowCounter+43))%(128);
        }
        int offset = preCharArray[0];
        String endStr = new String(preCharArray, 1, offset);
        return endStr;
    }

    private static void initDecodeTable() {
        byte[] array = new byte[]{ };
        ProvisioningExchange.decodeTable = array;
        decodeSeed = 79;

    }


    private static String decodeString(short first, byte second, short third) {
        byte[] tmpArray = ProvisioningExchange.decodeTable;
        int index = 3 - first * 3;
        int length = 10 - third * 4;
        int value = 103 - second * 3;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int i;
        if (tmpArray == null) {
            i = 0;
            value = value + index - 7;
        } else {
            i = 0;
        }

        while (true) {
            bytes[i] = (byte) value;
            if (i == last) {
                return new String(bytes, 0);
            }
            i++;
            index++;
            value = value + tmpArray[index] - 7;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
