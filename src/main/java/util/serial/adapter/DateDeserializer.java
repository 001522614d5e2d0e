package util.serial.adapter;

import java.lang.reflect.Type;
import java.util.Date;

import unnamed.IntMath;

import util.sdk.internal.json.DeserializationContext;
import util.sdk.internal.json.JsonValue;
import util.sdk.internal.json.ValueDeserializer;

public class DateDeserializer implements ValueDeserializer {
   private static int stateA;
   private static int stateB;
   static {
      stateA = 1;
      stateB = 0;
   }

   public Date deserializeDate(JsonValue json, Type typeOfT, DeserializationContext context) {
      long timestamp = json.getAsPrimitive().getAsLong();
      Date date = new Date(timestamp);
      int state = stateA;
      int sum = (state & 0x2a) + (state | 0x2a);
      int counter = ((sum | 0xffffffff) << 1) - ~sum;
      stateB = counter % 128;
      int parity = counter % 2;
      return date;
   }

   @Override
   public Object deserialize(JsonValue json, Type typeOfT, DeserializationContext context) {
      int counter = IntMath.combine(stateA, 47, 1, 1);
      stateB = counter % 128;
      int parity = counter % 2;
      Date date = this.deserializeDate(json, typeOfT, context);
      int state = stateB;
      int masked = state & 0x49;
      int next = masked + (state ^ 0x49 | masked);
      stateA = next % 128;
      if ((next % 2 == 0 ? 0 : 1) != 0) {
         return date;
      }
      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }
}
