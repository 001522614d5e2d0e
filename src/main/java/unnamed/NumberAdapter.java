/*
 * Type adapter for Number values. It writes through writeNumber and reads NUMBER or STRING tokens
 * via a configurable strategy, giving null for JSON null. FACTORY wraps an instance that uses the
 * lazily parsed policy.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

public final class NumberAdapter extends TypeAdapterBase {
   public static final NumberAdapterFactory FACTORY;
   public final NumberReadingStrategy numberStrategy;

   static {
      NumberPolicy policy = NumberPolicy.LAZILY_PARSED_NUMBER;
      NumberAdapter adapter = new NumberAdapter(policy);
      FACTORY = new NumberAdapterFactory(adapter);
   }

   public NumberAdapter(NumberPolicy numberStrategy) {
      this.numberStrategy = numberStrategy;
   }

   @Override
   public final void write(JsonOutput writer, Object value) {
      writer.writeNumber((Number)value);
   }

   @Override
   public final Object read(JsonReader2 reader) {
      JsonTokenKind token = reader.peek();
      Object result;
      StringBuilder message;
      switch(token) {
      case NULL:
         reader.nextNull();
         result = null;
         break;
      case NUMBER:
      // Quoted values are accepted, so a string such as "12" goes to the strategy, which decides
      // whether it parses.
      case STRING:
         result = this.numberStrategy.readNumber(reader);
         break;
      // Any other token throws JsonSyntaxException, with the token appended after "Expecting
      // number, got: ".
      default:
         message = new StringBuilder();
         message.append("Expecting number, got: ");
         message.append(token);
         throw new JsonSyntaxException(message.toString());
      }

      return result;
   }
}
