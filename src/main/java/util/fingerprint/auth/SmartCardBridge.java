/*
 * Wraps native card access behind a singleton. connect binds both callbacks to a CallbackBridge,
 * and openSession places a CardHandleReader handle into the caller's reference. transmit writes
 * data and value at a handle and reads back a status, returning -100 on an IOException. Shared
 * static counters, advanced modulo 128, decide by parity whether connect and openSession return or
 * throw.
 */
package util.fingerprint.auth;

import com.sun.jna.Pointer;
import com.sun.jna.ptr.PointerByReference;

import java.io.IOException;

import unnamed.BitMixer;
import util.idpjna.CallbackBridge;
import util.idpjna.CardHandleReader;
import util.idpjna.NativeStore;

public class SmartCardBridge {

	public static SmartCardBridge instance;

	// Scrambling counters; some parities end in a deliberate exception.
	private static int stateA;
	private static int stateB = 1;

	static {
		instance = new SmartCardBridge();
		int h = BitMixer.mix(stateA, 25, -1, -1);
		stateB = h % 128;
		// An even mix value ends class initialisation with an ArithmeticException.
		if (h % 2 == 0) {
			// Deliberate ArithmeticException on an even mix value
			int crash = 0 / 0;
		}
	}

	public void connect(SessionCallback callback,
						SessionReceiver receiver
	) {
		CallbackBridge cb = new CallbackBridge();
		cb.bindCallback(callback);
		// Both callbacks are bound to the same bridge before it is read.
		cb.rebindCallback(receiver);
		try {
			cb.readInt();
			int step = stateA + 102 - 1;
			stateB = step % 128;
		} catch (IOException e) {

		}
		int step = stateA + 89;
		stateB = step % 128;
		if (step % 2 != 0) return;
		throw null;
	}

	public int openSession(PointerByReference session) {
		int status = 0;
		try {
			CardHandleReader reader = new CardHandleReader();
			reader.open();
			status = reader.getStatus();
			session.setValue(reader.getHandle());
			stateB = (stateA + 39) % 128;
		} catch (IOException e) {
			// An IOException is reported as status -100.
			status = -100;
		}
		int step = stateB + 11;
		stateA = step % 128;
		if (step % 2 == 0) {
			return status;
		}
		throw null;
	}

	public int transmit(Pointer handle,
						byte[] data,
						int value
	) {
		// -100 is returned when the write or read fails.
		int status = -100;
		try {
			NativeStore store = new NativeStore();
			store.setPointer(handle);
			store.write(data);
			store.writeInt(value);

			status = store.readInt();
			stateA = (stateB + 9) % 128;
		} catch (IOException e) {

		}
		stateB = (stateA + 13) % 128;

		return status;
	}

}
