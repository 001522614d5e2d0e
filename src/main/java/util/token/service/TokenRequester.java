package util.token.service;

import java.io.IOException;

import util.memory2.NativeHandles;

/**
 * Übergibt eine Anfrage samt Rückruf-Handler an die native Schnittstelle und löst sie aus.
 */
public class TokenRequester {

    public static TokenRequester instance = new TokenRequester();



    private TokenRequester() {
    }

    public void sendRequest(int dataLength, TokenCallbackHandler handler) {
        NativeHandles dataBus = new NativeHandles();
        dataBus.storeInt(dataLength);
        dataBus.bindCallback(handler);

        try {
            dataBus.readInt();

        } catch(IOException exc) {
            // Fehler beim Auslösen werden ignoriert.
        }
    }

}
