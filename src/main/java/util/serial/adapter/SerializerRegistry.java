package util.serial.adapter;

import java.util.Date;

import unnamed.BigValue;
import unnamed.SecureString;
import unnamed.ResponseMessage;
import unnamed.StatusMessage;

import unnamed.Mapper;
import util.sdk.internal.json.RequestBuilder;

public final class SerializerRegistry {
   private static RequestBuilder registry;

   public static synchronized Mapper getRegistry() {
      if (registry == null) {
         registry = new RequestBuilder().prepare();
         registry.configure();
         registry.registerTypeAdapter(Date.class, new DateDeserializer());
         registry.registerTypeAdapter(Date.class, new DateSerializer());
         registry.registerTypeAdapter(SecureString.class, new StatusConverter());
         registry.registerTypeAdapter(SecureString.class, new StringBodyConverter());
         registry.registerTypeAdapter(SecureString.class, new EmptyBodyCreator());
         registry.registerTypeAdapter(BigValue.class, new MessageDeserializer());
         registry.registerTypeAdapter(BigValue.class, new MessageSerializer());
         registry.registerTypeAdapter(BigValue.class, new EmptyPayloadAdapter());
         registry.registerTypeAdapter(ResponseMessage.Result.class, new ResultSerializer());
         registry.registerTypeAdapter(StatusMessage.Status.class, new AcceptedSerializer());
      }

      return registry.create();
   }
}
