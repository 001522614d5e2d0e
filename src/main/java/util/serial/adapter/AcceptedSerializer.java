package util.serial.adapter;

import java.lang.reflect.Type;

import unnamed.IntMath;
import unnamed.StatusMessage;

import util.sdk.internal.json.JsonValue;
import util.sdk.internal.json.PrimitiveValue;
import util.sdk.internal.json.SerializationContext;
import util.sdk.internal.json.ValueSerializer;

public class AcceptedSerializer implements ValueSerializer {
   private static int stateA;
   private static int stateB;
   static {
      stateA = 1;
      stateB = 0;
   }

   @Override
   public JsonValue serialize(Object src, Type typeOfSrc, SerializationContext context) {
      int state = stateA;
      int counter = ((state | 0x43) << 1) - (state ^ 0x43);
      stateB = counter % 128;
      int parity = counter % 2;
      JsonValue value = this.serializeAccepted((StatusMessage.Status) src, typeOfSrc, context);
      int current = stateB;
      int next = (current & ~0x79 | ~current & 0x79) + ((current & 0x79) << 1);
      stateA = next % 128;
      int nextParity = next % 2;
      return value;
   }

   public JsonValue serializeAccepted(StatusMessage.Status src, Type typeOfSrc, SerializationContext context) {
      StatusMessage.Status acceptedStatus = StatusMessage.Status.ACCEPTED;
      boolean isAccepted = false;
      if (src == acceptedStatus) {
         int state = stateA;
         int counter = IntMath.combine(state & 8, state | 8, 0, 1);
         stateB = counter % 128;
         int parity = counter % 2;
         isAccepted = true;
      } else {
         int state = stateA;
         int masked = state & 0x71;
         int combined = -(-(state ^ 0x71 | masked));
         int counter = (masked & combined) + (combined | masked);
         stateB = counter % 128;
         int parity = counter % 2;
      }

      Boolean accepted = isAccepted;
      return new PrimitiveValue(accepted);
   }
}
