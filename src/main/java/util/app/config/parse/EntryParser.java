/*
 * Extracts keyed values from a text blob and from a Base64 payload. decodeList decodes the
 * payload, trims up to two trailing zero bytes and turns it into a String. It then calls
 * parseEntry up to three times, once per decoded key constant, and returns a list only when all
 * three results are non-null. parseEntry finds the key, takes the text after it up to the earlier
 * of two end markers chosen by the key, strips a decoded pattern and wraps the rest. Every literal
 * goes through decrypt, and most branches rewrite the shared state and lastState counters, whose
 * parity then picks between sibling branches, some of which throw rather than return.
 */
package util.app.config.parse;

import android.util.Base64;

import java.util.ArrayList;

import unnamed.BitMixer;
import unnamed.SecureString;
import unnamed.IntMath;

import util.codec.Codec;
import util.codec.EncodedText;
import util.sdk.core.logging.Logger;

/**
 * All members are static, so the counters, table and flags below are shared by every caller and
 * thread.
 */
public class EntryParser {

   /**
    * Mixing counter read and rewritten by most branches; each write keeps a remainder mod 128, and
    * that remainder's parity chooses later branches.
    */
   private static int state = 1;
   /**
    * Companion counter to state; the two are alternately the input and the output of the
    * bit-mixing steps.
    */
   private static int lastState;
   /**
    * Used by decrypt as the shift applied to each char looked up in the table.
    */
   private static int seed = 183;
   /**
    * Lookup table that decrypt indexes with each input byte, char or code after applying offset.
    */
   private static char[] alphabet = {};
   /**
    * While true, decrypt reads its input as bytes; when false it reads key chars or the codes
    * array instead.
    */
   private static boolean useAlphabetFallback = true;
   /**
    * Consulted only when useAlphabetFallback is false: true selects the key chars, false the codes
    * array.
    */
   private static boolean reverseOrder = true;

   /**
    * Returns the value that follows key in text. A null key is returned when the key does not
    * occur. Null or empty arguments, or a key as long as the text, go to the failure path at the
    * bottom. For example, a key found at 4 with length 3 gives valueStart 7; an end marker last
    * seen at 12 and an absent alternate marker give substring(7, 12).
    */
   public static SecureString parseEntry(String text, String key) {
      // Logs the key and raw text on entry with the flag false; the failure paths pass true
      // instead.
      String logTag = decrypt(null, null, "", 127)
            .intern();
      StringBuilder builder = new StringBuilder();
      BitMixer.appendTo(decrypt(null, null,
            "",
            127), builder, key);
      Logger.log(false, logTag, builder.append(decrypt(null, null, "", 127).intern()).append(text).toString());
      // one is only read by the final parity test in the failure path.
      int one = 1;
      // The guards below each nest the next, so any rejected argument drops straight out of this
      // block to the failure logging.
      if ((text != null ? 1 : 0) != 0) {
         int textState = state;
         int textMask = textState & 0x4b;
         int textMix = textMask + (textState ^ 0x4b | textMask);
         lastState = textMix % 128;
         int textParity = textMix % 2;
         if ((text.length() != 0 ? 91 : 31) == 91) {
            int keyState = state;
            int keyMask = keyState & 0x57;
            int keyMix = keyMask - ~(keyState ^ 0x57 | keyMask) - 1;
            lastState = keyMix % 128;
            int keyParity = keyMix % 2;
            if ((key != null ? 33 : 42) != 42) {
               int keyLengthMix = ((keyState ^ 0x77 | keyState & 0x77) << 1) - (~keyState & 0x77 | keyState & ~0x77);
               lastState = keyLengthMix % 128;
               int keyLengthParity = keyLengthMix % 2;
               if ((key.length() != 0 ? 1 : 0) == 1) {
                  int sizeState = lastState;
                  int sizeShift = (sizeState ^ 0x21 | sizeState & 0x21) << 1;
                  int sizeNegated = -(~sizeState & 0x21 | sizeState & ~0x21);
                  int sizeMix = (sizeShift & sizeNegated) + (sizeNegated | sizeShift);
                  state = sizeMix % 128;
                  int sizeParity = sizeMix % 2;
                  // A key exactly as long as the text would leave no characters after it, so it is
                  // rejected here.
                  if (key.length() != text.length()) {
                     // Only the first occurrence counts; later repeats of the key in the text are
                     // ignored.
                     int keyIndex = text.indexOf(key);
                     // A missing key returns null directly, without the error log that the other
                     // rejections write.
                     if ((keyIndex == -1 ? 62 : 21) != 21) {
                        int missState = state;
                        int missMask = missState & 0x51;
                        int missMix = ((missState | 0x51) & ~missMask) + (missMask << 1);
                        int missNext = missMix % 128;
                        lastState = missNext;
                        int missParity = missMix % 2;
                        int combined = IntMath.combine(missNext ^ 0x2a, (missNext & 0x2a) << 1, 0, 1);
                        state = combined % 128;
                        int combinedParity = combined % 2;
                        return null;
                     }
                     int keyLength = -(-key.length());
                     // With the next two lines this computes keyIndex + keyLength: startShift is
                     // 2*(a|b), startNegated is -(a^b), and 2*(a|b) - (a^b) equals a + b. For
                     // example, index 4 and length 3 give 14 - 7 = 7.
                     int startShift = (keyIndex ^ keyLength | keyIndex & keyLength) << 1;
                     int startNegated = -(~keyIndex & keyLength | ~keyLength & keyIndex);
                     // index just past the key
                     int valueStart = (startShift ^ startNegated) + ((startNegated & startShift) << 1);
                     String endMarker;
                     String altEndMarker;
                     // The key, compared case-insensitively with decoded constants, selects which
                     // pair of end markers applies; for this first key, firstMix parity picks
                     // between two pairs.
                     if (decrypt(null, null,
                           "",
                           127).intern().equalsIgnoreCase(key)) {
                        int firstState = lastState;
                        int firstMask = firstState & 5;
                        int firstMix = ((firstState ^ 5 | firstMask) << 1) - ((firstState | 5) & ~firstMask);
                        state = firstMix % 128;
                        String altMarker;
                        if ((firstMix % 2 == 0 ? 0 : 1) != 1) {
                           endMarker = decrypt(null, null, "", 7).intern();
                           altMarker = decrypt(null, null,
                                 "", 62);
                        } else {
                           endMarker = decrypt(null, null, "", 127).intern();
                           altMarker = decrypt(null, null,
                                 "", 127);
                        }
                        altEndMarker = altMarker.intern();
                     } else {
                        int markerMix;
                        // Keys matching neither this constant nor the next one take the error
                        // branch; a match on either gets its own marker pair.
                        if (!decrypt(null, null, "", 127).intern()
                              .equalsIgnoreCase(key)) {
                           if ((decrypt(null, null,
                                 "", 127)
                                 .intern().equalsIgnoreCase(key) ? 22 : 33) == 33) {
                              // unknown key: log it, markers stay unset
                              String errorTag = decrypt(null, null,
                                    "",
                                    127).intern();
                              StringBuilder errorBuilder = new StringBuilder();
                              BitMixer.appendTo(decrypt(null, null,
                                    "",
                                    127), errorBuilder, key);
                              // Logged with the error flag, in the same key-then-suffix layout as
                              // the entry log.
                              Logger.log(true, errorTag,
                                    errorBuilder.append(decrypt(null, null, "", 127).intern())
                                    .append(decrypt(null, null,
                                    "",
                                    127).intern()).toString());
                              int errState = lastState;
                              int errMask = errState & 0x2d;
                              int errNegated = -(-(errState ^ 0x2d | errMask));
                              int errMix = ((errMask | errNegated) << 1) - (errNegated ^ errMask);
                              state = errMix % 128;
                              int errParity = errMix % 2;
                              endMarker = null;
                              altEndMarker = null;
                           } else {
                              int thirdState = lastState;
                              int thirdMask = thirdState & 0x45;
                              int thirdNegated = -(-(thirdState | 0x45));
                              int thirdMix = ((thirdMask | thirdNegated) << 1) - (thirdNegated ^ thirdMask);
                              state = thirdMix % 128;
                              int thirdParity = thirdMix % 2;
                              endMarker = decrypt(null, null,
                                    "",
                                    127).intern();
                              altEndMarker = decrypt(null, null, "", 127).intern();
                              int thirdNext = state + 10;
                              markerMix = (thirdNext & ~0) + (thirdNext | 0xffffffff);
                              lastState = markerMix % 128;
                              int markerParity = markerMix % 2;
                           }
                        } else {
                           int secondState = lastState;
                           int secondSum = (secondState ^ 0x1a) + ((secondState & 0x1a) << 1);
                           int secondMix = ((secondSum | 0xffffffff) << 1) - ~secondSum;
                           state = secondMix % 128;
                           int secondParity = secondMix % 2;
                           endMarker = decrypt(null, null,
                                 "",
                                 127).intern();
                           altEndMarker = decrypt(null, null,
                                 "", 127)
                                 .intern();
                           int secondNext = lastState;
                           int secondMask = secondNext & 0x63;
                           markerMix = secondMask + (secondNext ^ 0x63 | secondMask);
                           state = markerMix % 128;
                           int markerParity = markerMix % 2;
                        }
                     }
                     // lastIndexOf uses the final occurrence of the marker, so an earlier copy of
                     // the marker inside the value does not cut it short.
                     int endIndex = text.lastIndexOf(endMarker);
                     int endMix;
                     // A found marker keeps its index; an absent one falls back to the end of the
                     // text.
                     if ((endIndex < 0 ? 1 : 0) != 1) {
                        int foundState = state;
                        endMix = (foundState ^ 0x34) + ((foundState & 0x34) << 1) - 1;
                     } else {
                        int missingState = state;
                        int missingMask = missingState & 0x67;
                        int missingMix = ((missingState ^ 0x67 | missingMask) << 1) - ((missingState | 0x67) & ~missingMask);
                        lastState = missingMix % 128;
                        if ((missingMix % 2 != 0 ? 3 : 63) != 3) {
                           endIndex = text.length();
                        } else {
                           endIndex = text.length();
                           try {
                              int trap = 80 / 0;
                           } catch (Throwable e) {
                              throw e;
                           }
                        }
                        int missingNext = state;
                        endMix = (missingNext & 0x51) + (missingNext | 0x51);
                     }
                     lastState = endMix % 128;
                     int endParity = endMix % 2;
                     // A marker found at or before valueStart, for example inside the key itself,
                     // is treated like an absent one and falls back to text.length().
                     if ((endIndex <= valueStart ? 10 : 15) != 10) {
                        int afterState = state;
                        int afterMix = (afterState & ~0x25 | ~afterState & 0x25) + ((afterState & 0x25) << 1);
                        lastState = afterMix % 128;
                        int afterParity = afterMix % 2;
                     } else {
                        int beforeState = lastState;
                        int beforeMask = beforeState & 0x45;
                        int beforeMix = beforeMask - ~(beforeState ^ 0x45 | beforeMask) - 1;
                        state = beforeMix % 128;
                        if ((beforeMix % 2 == 0 ? 39 : 80) != 39) {
                           endIndex = text.length();
                        } else {
                           endIndex = text.length();
                           try {
                              int trap = 50 / 0;
                           } catch (Throwable e) {
                              throw e;
                           }
                        }
                        int beforeNext = state;
                        int beforeSum = (beforeNext & 0x3d) + (beforeNext | 0x3d);
                        lastState = beforeSum % 128;
                        int beforeParity = beforeSum % 2;
                     }
                     // The alternate marker gets the same absent and too-early handling, so each
                     // candidate ends up after valueStart and no later than text.length().
                     int altEndIndex = text.lastIndexOf(altEndMarker);
                     int altMix;
                     if ((altEndIndex < 0 ? 1 : 0) != 1) {
                        int altState = state;
                        int altShift = (altState | 0x6d) << 1;
                        int altNegated = -(altState ^ 0x6d);
                        altMix = (altShift & altNegated) + (altNegated | altShift);
                     } else {
                        int altState = state;
                        int altSum = ((altState | 9) << 1) - (altState ^ 9);
                        lastState = altSum % 128;
                        if ((altSum % 2 != 0 ? 0 : 1) == 0) {
                           try {
                              throw null;
                           } catch (Throwable e) {
                              throw e;
                           }
                        }
                        altEndIndex = text.length();
                        int altNext = state;
                        int altMask = altNext & 0x3d;
                        int altLow = (altNext | 0x3d) & ~altMask;
                        int altHigh = altMask << 1;
                        altMix = ((altLow | altHigh) << 1) - (altLow ^ altHigh);
                     }
                     lastState = altMix % 128;
                     int altParity = altMix % 2;
                     // Same rule as for the first marker: an alternate end at or before valueStart
                     // is replaced by text.length().
                     if ((altEndIndex <= valueStart ? 0 : 1) != 1) {
                        int clampState = lastState;
                        int clampMix = (clampState ^ 0x25) + ((clampState & 0x25) << 1);
                        state = clampMix % 128;
                        int clampParity = clampMix % 2;
                        altEndIndex = text.length();
                        int clampNext = lastState;
                        int clampMask = clampNext & 0xb;
                        int clampSum = clampMask - ~-(-(clampNext ^ 0xb | clampMask)) - 1;
                        state = clampSum % 128;
                        int clampSumParity = clampSum % 2;
                     } else {
                        int keepState = state;
                        int keepMask = keepState & 0x3f;
                        int keepNegated = -(-(keepState ^ 0x3f | keepMask));
                        int keepMix = (keepMask ^ keepNegated) + ((keepNegated & keepMask) << 1);
                        lastState = keepMix % 128;
                        int keepParity = keepMix % 2;
                     }
                     // the value ends at whichever marker comes first
                     if ((endIndex < altEndIndex ? 16 : 19) != 16) {
                        int minState = lastState;
                        int minMix = (minState & ~0x53 | ~minState & 0x53) + ((minState & 0x53) << 1);
                        state = minMix % 128;
                        int minParity = minMix % 2;
                        // On a tie both indices are equal, so taking the alternate one changes
                        // nothing.
                        endIndex = altEndIndex;
                     } else {
                        int minState = state;
                        int minMask = minState & 0x5d;
                        int minMix = minMask - ~-(-(minState ^ 0x5d | minMask)) - 1;
                        int minNext = minMix % 128;
                        lastState = minNext;
                        if ((minMix % 2 != 0 ? 10 : 0) == 10) {
                           try {
                              int trap = 58 / 0;
                           } catch (Throwable e) {
                              throw e;
                           }
                        }
                        int minNextMask = minNext & 0x69;
                        int minSum = minNextMask + (minNext ^ 0x69 | minNextMask);
                        state = minSum % 128;
                        int minSumParity = minSum % 2;
                     }
                     // The slice from valueStart up to the chosen end has every match of a decoded
                     // pattern removed before being wrapped; replaceAll treats that pattern as a
                     // regular expression, not literal text. For example, valueStart 7 and end 12
                     // keep characters 7 through 11.
                     EncodedText entry = new EncodedText(text.substring(valueStart, endIndex)
                           .replaceAll(decrypt(null, null, "", 127).intern(), ""));
                     // IntMath.combine mixes lastState with 88; the entry is returned only when
                     // the result is not even, otherwise a NullPointerException is thrown.
                     int combined = IntMath.combine(lastState, 88, 0, 1);
                     state = combined % 128;
                     if ((combined % 2 == 0 ? 7 : 15) != 7) {
                        return entry;
                     }
                     try {
                        throw null;
                     } catch (Throwable e) {
                        throw e;
                     }
                  }
               }
            }
         }
      }
      // Failure path for null or empty arguments and for a key as long as the text: logs the key
      // with the error flag, then returns null when failSum is odd.
      String errorTag = decrypt(null, null, "", 127)
            .intern();
      StringBuilder errorBuilder = new StringBuilder();
      BitMixer.appendTo(decrypt(null, null,
            "",
            127), errorBuilder, key);
      Logger.log(true, errorTag,
            errorBuilder.append(decrypt(null, null, "", 127).intern())
            .append(decrypt(null, null,
            "",
            127).intern()).toString());
      int failState = lastState;
      int failMask = failState & 0x2d;
      int failMixed = failState ^ 0x2d | failMask;
      // 2*(a&b) + (a^b) equals a + b, so failSum is failMask + failMixed.
      int failSum = (failMask ^ failMixed) + ((failMixed & failMask) << 1);
      state = failSum % 128;
      if ((failSum % 2 == 0 ? 0 : one) != 0) {
         return null;
      }
      try {
         int trap = 90 / 0;
         return null;
      } catch (Throwable e) {
         throw e;
      }
   }

   /**
    * Decodes a Base64 string and looks up three keyed entries in its text, returning them in a
    * fixed order. It returns null for null input, for a null decode result, and when the first or
    * third lookup fails.
    */
   public static ArrayList<SecureString> decodeList(String encoded) {
      int startState = state;
      int startMix = (startState & 0x41) - ~(startState | 0x41) - 1;
      int startNext = startMix % 128;
      lastState = startNext;
      int startParity = startMix % 2;
      int zero = 0;
      // The labeled block lets a non-null input break out to the decoding below; a null input
      // stays inside and ends there.
      nullCheck: {
         if ((startParity != 0 ? 0 : 1) != 0) {
            if ((encoded == null ? 0 : 1) == 1) {
               break nullCheck;
            }
         } else {
            int nullMarker;
            try {
               int trap = 61 / 0;
               nullMarker = encoded == null ? 35 : 25;
            } catch (Throwable e) {
               throw e;
            }
            if (nullMarker == 25) {
               break nullCheck;
            }
         }
         // Null input: startNext plus 50 is mixed, and an odd result returns null.
         startNext += 50;
         int nullMix = ~startNext + ((startNext & ~0) << 1);
         state = nullMix % 128;
         if ((nullMix % 2 != 0 ? 1 : zero) == 1) {
            return null;
         }
         try {
            throw null;
         } catch (Throwable e) {
            throw e;
         }
      }
      // Flag 0 is Base64.DEFAULT; malformed input makes decode throw IllegalArgumentException
      // instead of returning.
      byte[] data = Base64.decode(encoded, 0);
      if ((data == null ? 3 : 23) != 3) {
         int length = data.length;
         // Payloads of two bytes or fewer skip trimming and go straight to text conversion.
         if ((length > 2 ? 98 : 90) == 98) {
            int sizeState = lastState;
            int sizeMask = sizeState & 0x15;
            int sizeMix = sizeMask + (sizeState ^ 0x15 | sizeMask);
            int sizeNext = sizeMix % 128;
            state = sizeNext;
            int sizeParity = sizeMix % 2;
            int dataLength = data.length;
            // lastShift is always -2 and lastNegated is dataLength + 1, so the index below is
            // dataLength - 1, the last byte. For example, 10 bytes test data[9].
            int lastShift = (~dataLength | dataLength & ~0) << 1;
            int lastNegated = -(~dataLength & ~0 | dataLength & 0);
            // strip trailing zero bytes
            if ((data[((lastShift | lastNegated) << 1) - (lastNegated ^ lastShift)] == 0 ? 50 : 16) == 50) {
               sizeNext += 94;
               int trimMix = sizeNext - 1;
               int trimNext = trimMix % 128;
               lastState = trimNext;
               int trimmedLength;
               trimCheck: {
                  if ((trimMix % 2 != 0 ? 0 : 1) != 1) {
                     int oddLength = ((length | 0xfffffffe) << 1) - (length ^ 0xfffffffe);
                     trimmedLength = (oddLength ^ 0x79) + ((oddLength & 0x79) << 1);
                     if ((data[data.length * 3] == 0 ? 82 : 0) != 82) {
                        break trimCheck;
                     }
                  } else {
                     // Here trimmedLength becomes length - 1, and the index tested below is length
                     // - 2. A non-zero byte there exits the block with one byte dropped; a zero
                     // continues to the extra trim after the branches.
                     int inverted = ~length;
                     int invertedShift = (length & ~0 | inverted) << 1;
                     int invertedNegated = -(inverted & ~0 | length & 0);
                     trimmedLength = ((invertedShift | invertedNegated) << 1) - (invertedNegated ^ invertedShift);
                     int currentLength = data.length;
                     if ((data[~currentLength + ((currentLength & ~0) << 1) - 1] == 0 ? 91 : 0) == 0) {
                        break trimCheck;
                     }
                  }
                  int trimSum = (trimNext & 0x33) + (trimNext | 0x33);
                  state = trimSum % 128;
                  int trimParity = trimSum % 2;
                  // 2t + ~t equals t - 1, so a second trailing zero shortens the copy once more.
                  // For example, 10 bytes ending in two zeros keep 8; no more than two zeros are
                  // removed.
                  trimmedLength = ((trimmedLength & ~0) << 1) + ~trimmedLength;
                  int trimNextMix = ((trimNext | 0x29) << 1) - ~-(trimNext & ~0x29 | ~trimNext & 0x29) - 1;
                  state = trimNextMix % 128;
                  int trimNextParity = trimNextMix % 2;
               }
               // Codec.copy is given the first trimmedLength bytes, and the shorter array then
               // replaces data.
               byte[] trimmed = new byte[trimmedLength];
               Codec.copy(data, 0, trimmed, 0, trimmedLength);
               int copyMix = lastState + 49;
               state = copyMix % 128;
               int copyParity = copyMix % 2;
               data = trimmed;
            }
         }
         // new String(byte[]) decodes with the platform default charset.
         String decoded = new String(data);
         // Each lookup searches the same text with a different decoded key constant; the list
         // positions 0, 1 and 2 follow this order.
         SecureString first = parseEntry(decoded,
               decrypt(null, null,
               "", 127)
               .intern());
         // A failed first lookup ends the method before the second key is searched.
         if ((first == null ? 0 : 1) != 1) {
            int failState = lastState;
            int failSum = (failState & 0x3a) + (failState | 0x3a);
            int failMix = ~failSum + ((failSum & ~0) << 1);
            int failNext = failMix % 128;
            state = failNext;
            if ((failMix % 2 == 0 ? 72 : 52) != 52) {
               try {
                  int trap = 20 / 0;
               } catch (Throwable e) {
                  throw e;
               }
            }
            int failMask = failNext & 0x55;
            int failResult = ((failNext | 0x55) & ~failMask) + (failMask << 1);
            lastState = failResult % 128;
            int failParity = failResult % 2;
            return null;
         }
         SecureString second = parseEntry(decoded, decrypt(null, null, "", 127).intern());
         // A failed second lookup never yields a list; depending on the parities it returns null
         // or throws a NullPointerException.
         if ((second == null ? 2 : 39) != 39) {
            int secondState = state;
            int secondMix = (secondState ^ 0x47) - ~((secondState & 0x47) << 1) - 1;
            int secondNext = secondMix % 128;
            lastState = secondNext;
            if ((secondMix % 2 != 0 ? 19 : 4) != 19) {
               int secondXor = secondNext ^ 0x53;
               int secondShift = (secondNext & 0x53 | secondXor) << 1;
               int secondNegated = -secondXor;
               int secondSum = (secondShift & secondNegated) + (secondShift | secondNegated);
               state = secondSum % 128;
               if ((secondSum % 2 == 0 ? 1 : zero) != 1) {
                  return null;
               }
               try {
                  throw null;
               } catch (Throwable e) {
                  throw e;
               }
            }
            try {
               throw null;
            } catch (Throwable e) {
               throw e;
            }
         }
         SecureString third = parseEntry(decoded,
               decrypt(null, null, "", 127).intern());
         // A list is built only when all three results are non-null; indexed adds on the empty
         // list append in order.
         if ((third == null ? 43 : 54) != 43) {
            ArrayList<SecureString> list = new ArrayList<>();
            list.add(0, first);
            list.add(1, second);
            list.add(2, third);
            int listState = state;
            int listXor = listState ^ 0x7d;
            int listShift = (listState & 0x7d | listXor) << 1;
            int listNegated = -listXor;
            int listMix = ((listShift | listNegated) << 1) - (listShift ^ listNegated);
            lastState = listMix % 128;
            int listParity = listMix % 2;
            return list;
         }
         // Third lookup failed: the counters are advanced and null is returned.
         int thirdState = state;
         int thirdMask = thirdState & 0x41;
         int thirdMixed = thirdState ^ 0x41 | thirdMask;
         int thirdSum = (thirdMask & thirdMixed) + (thirdMixed | thirdMask);
         int thirdNext = thirdSum % 128;
         lastState = thirdNext;
         int thirdParity = thirdSum % 2;
         int thirdLow = thirdNext & 0x77;
         int thirdHigh = thirdNext | 0x77;
         int thirdMix = ((thirdLow | thirdHigh) << 1) - (thirdHigh ^ thirdLow);
         state = thirdMix % 128;
         int thirdMixParity = thirdMix % 2;
         return null;
      }
      // Reached only when Base64.decode returned null.
      int emptyState = lastState;
      int emptyMix = (emptyState & ~0x31 | ~emptyState & 0x31) + ((emptyState & 0x31) << 1);
      int emptyNext = state = emptyMix % 128;
      int emptyParity = emptyMix % 2;
      int emptySum = emptyNext + 62 - 1;
      lastState = emptySum % 128;
      int emptySumParity = emptySum % 2;
      return null;
   }

   // decodes an obfuscated string through the alphabet table
   private static String decrypt(String key, int[] codes, String data, int offset) {
      // Any exception, including checked ones from getBytes, leaves through rethrowUnchecked, so
      // callers need no throws clause.
      try {
         Object bytesSource = data;
         Object charsSource = key;
         int current = lastState;
         int next = current + 119;
         state = next % 128;
         int parity = next % 2;
         int index = 0;
         if ((data != null ? 0 : 1) == 0) {
            current += 19;
            state = current % 128;
            if ((current % 2 == 0 ? 47 : 98) == 47) {
               data.getBytes("");
               try {
                  throw null;
               } catch (Throwable e) {
                  throw e;
               }
            }
            bytesSource = data.getBytes("");
         }
         byte[] bytes = (byte[]) bytesSource;
         // chars holds the key's characters when key is non-null and otherwise stays null.
         char[] chars = (char[]) ((key != null ? 67 : 59) == 67 ? key.toCharArray() : charsSource);
         char[] table = alphabet;
         int shift = seed;
         // With the fallback flag cleared, output is built from key chars or codes read back to
         // front, each reduced by offset to index the table and then shifted down by seed.
         if ((useAlphabetFallback ? 1 : 0) != 1) {
            if (reverseOrder) {
               int charState = state + 41;
               lastState = charState % 128;
               int length;
               char[] result;
               // Under odd charState the loop starts at 1, so result[0] stays the zero char.
               if ((charState % 2 != 0 ? 1 : 0) != 1) {
                  length = chars.length;
                  result = new char[length];
               } else {
                  length = chars.length;
                  result = new char[length];
                  index = 1;
               }
               for (; index < length; index++) {
                  // Reads from the end: index 0 takes chars[length - 1].
                  result[index] = (char) (table[chars[length - 1 - index] - offset] - shift);
               }
               return new String(result);
            }
            int length = codes.length;
            char[] result = new char[length];
            for (; (index < length ? 61 : 30) != 30; index++) {
               result[index] = (char) (table[codes[length - 1 - index] - offset] - shift);
            }
            String decoded = new String(result);
            int codeState = lastState + 73;
            state = codeState % 128;
            int codeParity = codeState % 2;
            return decoded;
         }
         // Default path: produces one output char per input byte.
         int length = bytes.length;
         char[] result = new char[length];
         while (index < length) {
            int loopState = lastState + 75;
            int loopNext = loopState % 128;
            state = loopNext;
            if (loopState % 2 == 0) {
               result[index] = (char) (table[bytes[length + 0 << index] / offset] % shift);
               index += 98;
            } else {
               // Takes bytes back to front, adds offset to each to index the table, and subtracts
               // seed from the looked-up char.
               result[index] = (char) (table[bytes[length - 1 - index] + offset] - shift);
               index++;
            }
            // Each pass moves lastState on by 82 mod 128, an even step, so loopState keeps its
            // parity and every pass takes the same branch.
            loopNext += 7;
            lastState = loopNext % 128;
            int loopParity = loopNext % 2;
         }
         return new String(result);
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   // rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable propagates unchanged; the
      // RuntimeException return type only lets callers write throw in front of the call so their
      // code visibly ends there.
      throw (T) thrown;
   }

}
