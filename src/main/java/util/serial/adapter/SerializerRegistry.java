/*
 * Builds one shared Gson object on first use, with adapters for Date, SecureString, BigValue and
 * the response status, and hands back that same object on every later call.
 */
package util.serial.adapter;

import java.util.Date;

import unnamed.BigValue;
import unnamed.SecureString;
import unnamed.OobResponseMessage;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class SerializerRegistry {
   private static Gson registry;

   /**
    * Synchronizing on the class makes the null check and the build one step, so concurrent first
    * calls still create a single Gson.
    */
   public static synchronized Gson getRegistry() {
      if (registry == null) {
         // A serializer and a deserializer registered for the same class work together, one for
         // writing and one for reading, and an InstanceCreator is kept apart from both; HTML
         // escaping is off, so characters such as < and = are written as they are.
         registry = new GsonBuilder()
            .disableHtmlEscaping()
            .registerTypeAdapter(Date.class, new DateDeserializer())
            .registerTypeAdapter(Date.class, new DateSerializer())
            .registerTypeAdapter(SecureString.class, new HeaderConverter())
            .registerTypeAdapter(SecureString.class, new StringBodyConverter())
            .registerTypeAdapter(SecureString.class, new EmptyBodyCreator())
            .registerTypeAdapter(BigValue.class, new MessageDeserializer())
            .registerTypeAdapter(BigValue.class, new MessageSerializer())
            .registerTypeAdapter(BigValue.class, new EmptyPayloadAdapter())
            .registerTypeAdapter(OobResponseMessage.Response.class, new AcceptedSerializer())
            .create();
      }

      return registry;
   }
}
