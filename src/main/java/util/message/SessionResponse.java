/*
 * Holds a session reply that Gson decodes from JSON bytes. The labelled fields carry status codes
 * and text, tokens, a client id, a pending-messages flag and a JSON array of names, and two
 * NotificationPayload profiles come from nested JSON objects. parse runs Gson twice: once into the
 * typed fields, and once into a generic map whose entries are matched against decoded keys and
 * handed to parseProfile. The getters return stored values, the Bytes methods turn strings into
 * bytes or null, the build methods wrap a profile's content and type in a Payload, and clear drops
 * the credential strings. Most methods also rewrite the shared static counters, so all instances
 * interleave on one state.
 */
package util.message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import util.annotation.Label;
import util.bytes2.ByteCodec;
import util.network.http.model.Payload;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

public class SessionResponse {
   @Label(label = "messagesPending")
   private boolean messagesPending;
   @Label(label = "authToken")
   private String authToken;
   @Label(label = "statusDescription")
   private String statusDescription;
   @Label(label = "sessionCredentials")
   private String sessionCredentials;
   @Label(label = "clientId")
   private String clientId;
   /**
    * Kept as a raw JsonArray, and getNotificationNames reads each element as a string.
    */
   @Label(label = "notificationProfiles")
   private JsonArray notificationProfiles;
   /**
    * Gson builds the object through the default constructor, so this -1 stays when the JSON has no
    * matching member.
    */
   @Label(label = "statusCode")
   private int statusCode = -1;
   @Label(label = "formatStatusCode")
   private int formatStatusCode = 0;
   @Label(label = "formatStatusDescription")
   private String formatStatusDescription = decodeString("").intern();
   /**
    * parse assigns both profiles from the generic map pass through parseProfile, and they stay
    * null when no entry key matches.
    */
   private NotificationPayload primaryProfile;
   private NotificationPayload secondaryProfile;

   /**
    * Mixed into every character in decodeString; the cast to char there keeps only its low 16
    * bits.
    */
   private static long xorKey = 4302400665988665071L;

   // Rolling parity counters; an unexpected parity trips one of the deliberate traps below.
private static int stepCounter = 0;

/**
 * Each update stores a sum modulo 128, so both counters stay in 0..127, and the parity checks read
 * them.
 */
private static int stepState = 1;

   /**
    * The bytes become text through new String(data), which uses the platform default charset, and
    * the same text is parsed twice: once by type and once as a plain map.
    */
   public static SessionResponse parse(byte[] data) {
      SessionResponse response = new Gson().fromJson(new String(data), SessionResponse.class);
      // In this generic mapping Gson turns nested objects into maps and every JSON number into
      // Double, which is why parseProfile casts to Map, Boolean and Double.
      Map<String, Object> values = (Map<String, Object>) new Gson().fromJson(new String(data), (new TypeToken<Map<String, Object>>() {
      }).getType());
      Iterator<Map.Entry<String, Object>> iterator = values.entrySet().iterator();

      while (iterator.hasNext()) {
         int step = stepCounter + 5;
         stepState = step % 128;
         Map.Entry<String, Object> entry = iterator.next();
         String key = entry.getKey();
         // Each entry is tested against two decoded keys: a match on this one fills
         // secondaryProfile, and the check below fills primaryProfile; entries matching neither
         // are skipped.
         if (key.equals(decodeString("").intern())) {
            step = stepCounter + 61;
            stepState = step % 128;
            if (step % 2 == 0) {
               response.secondaryProfile = parseProfile(entry);
               throw null;
            }

            response.secondaryProfile = parseProfile(entry);
            step = stepCounter + 23;
            stepState = step % 128;
         }

         if (!key.equals(decodeString("").intern())) {
            continue;
         }

         step = stepState + 60 - 1;
         stepCounter = step % 128;
         response.primaryProfile = parseProfile(entry);
      }

      int step = stepState + 14 - 1;
      stepCounter = step % 128;
      return response;
   }

   /**
    * The entry value must be a Map, or the cast throws ClassCastException. Each field is set only
    * when its decoded key is present, so absent keys leave whatever NotificationPayload starts
    * with. A JSON value of another type, such as a number where a String is cast, also throws
    * ClassCastException.
    */
   private static NotificationPayload parseProfile(Map.Entry<String, Object> entry) {
      NotificationPayload payload = new NotificationPayload();
      Map values = (Map) entry.getValue();
      if (values.containsKey(decodeString("").intern())) {
         payload.providerId = (String) values.get(decodeString("").intern());
         int step = stepCounter + 1;
         stepState = step % 128;
      }

      if (values.containsKey(decodeString("").intern())) {
         int step = stepState + 31;
         stepCounter = step % 128;
         payload.messageId = (String) values.get(decodeString("").intern());
         step = stepState + 73;
         stepCounter = step % 128;
      }

      if (values.containsKey(decodeString("").intern())) {
         int step = stepCounter + 24 - 1;
         stepState = step % 128;
         String key = decodeString("").intern();
         if (step % 2 == 0) {
            payload.readNotificationRequested = (Boolean) values.get(key);
            throw null;
         }

         payload.readNotificationRequested = (Boolean) values.get(key);
      }

      if (values.containsKey(decodeString("").intern())) {
         payload.content = (String) values.get(decodeString("").intern());
         int step = stepState + 123;
         stepCounter = step % 128;
      }

      if (values.containsKey(decodeString("").intern())) {
         int step = stepCounter + 11;
         stepState = step % 128;
         if (step % 2 == 0) {
            payload.contentType = (String) values.get(decodeString("").intern());
            throw null;
         }

         payload.contentType = (String) values.get(decodeString("").intern());
      }

      if (values.containsKey(decodeString("").intern())) {
         int step = stepCounter + 107;
         stepState = step % 128;
         // Gson delivers JSON numbers here as Double, and longValue truncates toward zero, so
         // 1234.9 becomes 1234.
         payload.utcMessageExpireDate = ((Double) values.get(decodeString("").intern())).longValue();
         step = stepState + 61;
         stepCounter = step % 128;
      }

      return payload;
   }

   /**
    * Returns null when parse found no entry for the secondary profile.
    */
   public NotificationPayload getSecondaryProfile() {
      int step = stepCounter + 108 - 1;
      stepState = step % 128;
      NotificationPayload profile = this.secondaryProfile;
      step = stepState + 5;
      stepCounter = step % 128;
      if (step % 2 == 0) {
         return profile;
      } else {
         throw null;
      }
   }

   /**
    * Converts with the platform default charset, and gives null rather than an empty array when no
    * token was parsed.
    */
   public byte[] authTokenBytes() {
      int step = stepState + 72 - 1;
      stepCounter = step % 128;
      String token = this.authToken;
      if (token != null) {
         byte[] bytes = token.getBytes();
         step = stepState + 27;
         stepCounter = step % 128;
         if (step % 2 == 0) {
            return bytes;
         }

         int trap = 49 / 0;
         return bytes;
      }

      step = stepCounter + 123;
      stepState = step % 128;
      if (step % 2 != 0) {
         return null;
      } else {
         throw null;
      }
   }

   /**
    * Returns null when the JSON carried no array. Otherwise the names keep the array's order, one
    * per element, so a three-element array yields three names.
    */
   public List<String> getNotificationNames() {
      int step = stepState + 79;
      stepCounter = step % 128;
      if (step % 2 != 0) {
         throw null;
      } else if (this.notificationProfiles == null) {
         return null;
      } else {
         ArrayList<String> names = new ArrayList<>();

         int index = 0;
         while (index < this.notificationProfiles.size()) {
            step = stepCounter + 52 - 1;
            stepState = step % 128;
            if (step % 2 != 0) {
               names.add(this.notificationProfiles.get(index).getAsString());
               // Adding two and then subtracting one advances by one, the same step the other
               // branch takes.
               index += 2;
               index--;
               continue;
            }

            names.add(this.notificationProfiles.get(index).getAsString());
            index++;
         }

         step = stepCounter + 23;
         stepState = step % 128;
         if (step % 2 == 0) {
            int trap = 71 / 0;
            return names;
         }

         return names;
      }
   }

   /**
    * Stays -1 when the reply had no matching status member.
    */
   public int getStatusCode() {
      int step = stepState + 121;
      stepCounter = step % 128;
      int code = this.statusCode;
      step = stepCounter + 29;
      stepState = step % 128;
      if (step % 2 != 0) {
         return code;
      } else {
         throw null;
      }
   }

   /**
    * Stays 0 when the reply omitted this member, because of the field initializer.
    */
   public int getFormatStatusCode() {
      int step = stepCounter + 36 - 1;
      stepState = step % 128;
      int code = this.formatStatusCode;
      step = stepState + 85;
      stepCounter = step % 128;
      if (step % 2 == 0) {
         return code;
      } else {
         throw null;
      }
   }

   public String getFormatStatusDescription() {
      int step = stepState + 81;
      stepCounter = step % 128;
      if (step % 2 == 0) {
         return this.formatStatusDescription;
      } else {
         throw null;
      }
   }

   public boolean isMessagesPending() {
      int step = stepCounter + 125;
      stepState = step % 128;
      if (step % 2 != 0) {
         return this.messagesPending;
      } else {
         throw null;
      }
   }

   /**
    * Same conversion as authTokenBytes: default charset bytes, or null when the value is absent.
    */
   public byte[] sessionCredentialsBytes() {
      int step = stepState + 51;
      stepCounter = step % 128;
      if (step % 2 != 0) {
         throw null;
      } else if (this.sessionCredentials == null) {
         step = stepState + 110 - 1;
         stepCounter = step % 128;
         return null;
      } else {
         byte[] bytes = this.sessionCredentials.getBytes();
         step = stepCounter + 69;
         stepState = step % 128;
         if (step % 2 != 0) {
            return bytes;
         } else {
            throw null;
         }
      }
   }

   /**
    * Null when no client id was parsed; otherwise default charset bytes of it.
    */
   public byte[] clientIdBytes() {
      int step = stepState + 100 - 1;
      stepCounter = step % 128;
      if (step % 2 == 0) {
         if (this.clientId == null) {
            step = stepCounter + 25;
            stepState = step % 128;
            step = stepState + 1;
            stepCounter = step % 128;
            return null;
         } else {
            byte[] bytes = this.clientId.getBytes();
            step = stepState + 119;
            stepCounter = step % 128;
            return bytes;
         }
      } else {
         throw null;
      }
   }

   public NotificationPayload getPrimaryProfile() {
      int step = stepState + 62 - 1;
      stepCounter = step % 128;
      if (step % 2 == 0) {
         NotificationPayload profile = this.primaryProfile;
         step = stepState + 41;
         stepCounter = step % 128;
         return profile;
      } else {
         throw null;
      }
   }

   public String getStatusDescription() {
      int step = stepState + 49;
      stepCounter = step % 128;
      String description = this.statusDescription;
      step = stepCounter + 17;
      stepState = step % 128;
      if (step % 2 != 0) {
         return description;
      } else {
         throw null;
      }
   }

   /**
    * Content is decoded by ByteCodec and the type is copied as is. A missing profile or missing
    * fields pass null to the builder in that position, so a Payload is still built, for example
    * with null content and a non-null type.
    */
   public Payload buildPrimaryCredentials() {
      byte[] content = null;
      NotificationPayload profile = this.primaryProfile;
      if (profile != null) {
         int step = stepCounter + 25;
         stepState = step % 128;
         if (step % 2 == 0) {
            int trap = 64 / 0;
         }

         // Only a non-null content string goes through ByteCodec.decode, so the builder never sees
         // a decoded empty value for absent content.
         if (profile.content != null) {
            content = ByteCodec.decode(profile.content);
            step = stepCounter + 13;
            stepState = step % 128;
         }
      }

      String contentType = null;
      profile = this.primaryProfile;
      if (profile != null) {
         int step = stepState + 105;
         stepCounter = step % 128;
         if (profile.contentType != null) {
            step = stepState + 37;
            stepCounter = step % 128;
            contentType = profile.contentType;
         }
      }

      return (new Payload.PayloadBuilder(content, contentType)).build();
   }

   /**
    * Mirrors buildPrimaryCredentials but reads secondaryProfile, with the same null handling for a
    * missing profile or missing fields.
    */
   public Payload buildSecondaryCredentials() {
      byte[] content = null;
      NotificationPayload profile = this.secondaryProfile;
      if (profile != null) {
         int step = stepCounter + 19;
         stepState = step % 128;
         if (profile.content != null) {
            step = stepState + 63;
            stepCounter = step % 128;
            content = ByteCodec.decode(profile.content);
            step = stepState + 6 - 1;
            stepCounter = step % 128;
         }
      }

      String contentType = null;
      profile = this.secondaryProfile;
      if (profile != null) {
         int step = stepState + 91;
         stepCounter = step % 128;
         if (step % 2 != 0) {
            throw null;
         }

         if (profile.contentType != null) {
            step = stepCounter + 81;
            stepState = step % 128;
            if (step % 2 == 0) {
               throw null;
            }

            contentType = profile.contentType;
         }
      }

      return (new Payload.PayloadBuilder(content, contentType)).build();
   }

   /**
    * Only the three credential strings are dropped. Status values, profiles and notification names
    * stay readable afterwards.
    */
   public void clear() {
      int step = stepCounter + 11;
      stepState = step % 128;
      if (step % 2 != 0) {
         this.authToken = null;
         this.clientId = null;
         this.sessionCredentials = null;
         step = stepCounter + 39;
         stepState = step % 128;
      } else {
         this.authToken = null;
         this.clientId = null;
         this.sessionCredentials = null;
         throw null;
      }
   }

// XOR-decodes an obfuscated literal; the first char is the per-string key.
private static String decodeString(String str) {
  Object source = str;
  // A null argument skips this branch, so source stays null and the read of arr[0] below throws
  // NullPointerException.
  if (str != null) {
   int step = stepState + 47;
   stepCounter = step % 128;
   source = str.toCharArray();
  }
  char[] arr = (char[]) source;
  char key = arr[0];
  // The output is one character shorter than the input because index 0 is consumed as the key.
  char[] result = new char[arr.length - 1];
  for (int i = 1; i < arr.length; i++) {
   // For position i the character is the input char XOR (i times key) XOR the low bits of xorKey.
   // For example, at i = 2 the key is doubled before mixing, so equal input characters at
   // different positions decode differently.
   result[i - 1] = (char)(arr[i] ^ i * key ^ xorKey);
  }
  String decoded = new String(result);
  int step = stepState + 35;
  stepCounter = step % 128;
  if (step % 2 != 0){
   throw null;
  }
  return decoded;
}

}
