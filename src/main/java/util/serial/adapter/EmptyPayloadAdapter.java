/*
 * Gives Gson an object to fill when it must create a BigValue: an empty SecureBytes built from a
 * zero-length array with its flag set to true, whatever type is asked for. createInstance
 * delegates to emptyPayload, and both steps advance the static counters stateA and stateB.
 */
package util.serial.adapter;

import java.lang.reflect.Type;

import unnamed.BigValue;

import com.google.gson.InstanceCreator;
import util.codec.SecureBytes;

public class EmptyPayloadAdapter implements InstanceCreator<Object> {
   private static int stateA;
   private static int stateB;
   static {
      stateA = 0;
      stateB = 1;
   }

   @Override
   public Object createInstance(Type typeOfT) {
      int counter = stateA + 53;
      stateB = counter % 128;
      int parity = counter % 2;
      BigValue payload = this.emptyPayload(typeOfT);
      int state = stateA;
      int next = (state & ~0x27 | ~state & 0x27) - ~-(-((state & 0x27) << 1)) - 1;
      stateB = next % 128;
      int nextParity = next % 2;
      return payload;
   }

   public BigValue emptyPayload(Type type) {
      // Each call builds a fresh instance, so no two results share a backing array.
      SecureBytes bytes = new SecureBytes(new byte[0], true);
      int state = stateB;
      // Equals stateB + 7; from stateB 1 it is 8, even, and the new instance is returned.
      int counter = (state & 8) + (state | 8) - 1;
      stateA = counter % 128;
      if ((counter % 2 != 0 ? 47 : 43) == 43) {
         return bytes;
      }
      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }
}
