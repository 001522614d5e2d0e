package util.provisioning;

import java.util.concurrent.Semaphore;

import util.auth.request.NativeKey;

/**
 * Pin entry callback handler for a request that asks for two PINs; it releases a semaphore when
 * pin entry has been completed.
 */
public class PinEntryHandler {

    /** The first PIN entered, as typed. */
    private EnteredPin firstPin;

    /** The second PIN entered. */
    private NativeKey secondPin;

    /** The semaphore to release once PIN entry has been completed. */
    private final Semaphore gate;

    public PinEntryHandler() {
        this(null);
    }

    public PinEntryHandler(Semaphore gate) {
        this.gate = gate;
    }

    public EnteredPin getFirstPin() {
        return firstPin;
    }

    /** A copy of the second PIN, or null if none was entered. */
    public NativeKey getSecondPin() {
        return secondPin == null ? null : secondPin.duplicate();
    }

    public void onPinsEntered(CharSequence first, NativeKey second) {
        firstPin = new EnteredPin(first);
        secondPin = second;
        releaseGate();
    }

    public void onPinEntryCancelled() {
        wipePins();
        releaseGate();
    }

    /** Frees the PINs. */
    public void wipePins() {
        if (secondPin != null) {
            secondPin.wipe();
        }
        firstPin = null;
    }

    private void releaseGate() {
        if (gate != null) {
            gate.release();
        }
    }

    /** A PIN kept as typed. */
    public static final class EnteredPin {
        private final CharSequence value;

        EnteredPin(CharSequence value) {
            this.value = value;
        }

        public CharSequence getValue() {
            return value;
        }
    }
}
