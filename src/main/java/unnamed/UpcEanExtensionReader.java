/*
 * Decodes a five-digit UPC/EAN extension from one barcode row, starting at the end of the given
 * start range. Each digit is matched against the patterns in dt2.h, and matches of 10 or more set
 * one bit of a parity word. The five parity bits must equal one of carryPatterns, and the index of
 * the match is the check digit, which a weighted digit sum must confirm. A valid result carries
 * the digits, two points on the row and, when a price can be derived, suggested-price metadata.
 * The builder and counters are reused, so calls on one instance must not overlap.
 */
package unnamed;

import com.google.zxing.NotFoundException;

import java.util.EnumMap;

public final class UpcEanExtensionReader {
   public static final int[] carryPatterns = new int[]{24, 20, 18, 17, 12, 6, 3, 10, 9, 5};
   public final StringBuilder resultBuilder = new StringBuilder();
   public final int[] counters = new int[4];

   public final Result decodeRow(int rowNumber, BitArray row, int[] extensionStartRange) throws NotFoundException {
      StringBuilder result = this.resultBuilder;
      // Drops digits left over from the previous call, since the builder is shared.
      result.setLength(0);
      int[] counters = this.counters;
      counters[0] = 0;
      counters[1] = 0;
      counters[2] = 0;
      counters[3] = 0;
      int end = row.size;
      // Scanning begins where the start range ends.
      int rowOffset = extensionStartRange[1];
      int checkParity = 0;
      int digitIndex = 0;

      while (digitIndex < 5 && rowOffset < end) {
         int bestMatch = dt2.j(row, counters, rowOffset, dt2.h);
         // The % 10 folds match indexes of 10 and above back onto digits 0 to 9, so index 13
         // appends '3'; 48 is '0'.
         result.append((char)(bestMatch % 10 + 48));

         // Sums the four counters to move the offset past the digit just matched.
         for (int j : counters) {
            rowOffset += j;
         }

         if (bestMatch >= 10) {
            // Digit 0 sets bit 4 and digit 4 sets bit 0; for example, high matches at digits 1 and
            // 3 give 8 + 2 = 10, which is carryPatterns[7].
            checkParity |= 1 << 4 - digitIndex;
         }

         if (digitIndex != 4) {
            // Moves the offset through row.f then row.h before the next digit. This is skipped
            // after the fifth digit so that rowOffset marks the end of the extension, which
            // becomes the second result point.
            rowOffset = row.h(row.f(rowOffset));
         }

         ++digitIndex;
      }

      // Fewer than five digits means the row ended before the loop finished.
      if (result.length() != 5) {
         throw NotFoundException.INSTANCE;
      } else {
         int checkDigit = 0;

         while (true) {
            if (checkDigit >= 10) {
               throw NotFoundException.INSTANCE;
            }

            // If none of the ten patterns equals the parity word, the loop reaches 10 and throws.
            if (checkParity == carryPatterns[checkDigit]) {
               String resultString = result.toString();
               int length = resultString.length();
               int sum = 0;

               int i;
               // Sums the digits at positions 3 and 1 and triples that sum, then adds positions 4,
               // 2 and 0 once each.
               for (i = length - 2; i >= 0; i -= 2) {
                  sum += resultString.charAt(i) - 48;
               }

               sum *= 3;

               for (i = length - 1; i >= 0; i -= 2) {
                  sum += resultString.charAt(i) - 48;
               }

               // For example, digits 12345 give 3*(2+4) + (1+3+5) = 27, and 27*3 = 81 leaves 1, so
               // the parity must have matched carryPatterns[1] = 20.
               if (sum * 3 % 10 != checkDigit) {
                  throw NotFoundException.INSTANCE;
               }

               String extension = result.toString();
               EnumMap metadata;
               if (extension.length() == 5) {
                  String price;
                  // The first digit picks the currency; a few "9" codes have fixed meanings.
                  label70: {
                     String currency;
                     switch (extension.charAt(0)) {
                        case '0':
                           currency = "\u00a3";
                           break;
                        case '5':
                           currency = "$";
                           break;
                        case '9':
                           switch (extension) {
                              case "90000":
                                 price = null;
                                 // A null price leaves metadata null, so the result gets no price
                                 // entry.
                                 break label70;
                              case "99990":
                                 price = "Used";
                                 break label70;
                              case "99991":
                                 price = "0.00";
                                 break label70;
                              default:
                                 break;
                           }
                           // Other codes starting with 9 get a price with no currency prefix.
                           currency = "";
                           break;
                        default:
                           currency = "";
                     }

                     // The last four digits are the price in hundredths: 51234 gives "$" with 1234
                     // / 100 = 12 and 1234 % 100 = 34, which makes "$12.34".
                     int rest = Integer.parseInt(extension.substring(1));
                     String unitsString = String.valueOf(rest / 100);
                     int cents = rest % 100;
                     // Cents below 10 get a leading zero, so 1205 becomes 12.05.
                     price = currency + unitsString + "." + (cents < 10 ? "0".concat(String.valueOf(cents)) : String.valueOf(cents));
                  }

                  if (price != null) {
                     EnumMap product = new EnumMap(ResultMetadataType.class);
                     product.put(ResultMetadataType.SUGGESTED_PRICE, price);
                     metadata = product;
                  } else {
                     metadata = null;
                  }
               } else {
                  metadata = null;
               }

               // The first point is the midpoint of the start range and the second is the end
               // offset, both placed on rowNumber.
               float x = (float)(extensionStartRange[0] + extensionStartRange[1]) / 2.0F;
               Result res = new Result(extension, null, new ResultPoint[]{new ResultPoint(x, (float)rowNumber), new ResultPoint((float)rowOffset, (float)rowNumber)}, BarcodeFormat.UPC_EAN_EXTENSION);
               if (metadata != null) {
                  res.putAllMetadata(metadata);
               }

               return res;
            }

            ++checkDigit;
         }
      }
   }
}
