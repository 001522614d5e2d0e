/*
 * Parses XML text into a DOM Document with JAXP, dropping comments and asking the factory to
 * refuse external general and parameter entities. When parsing fails, it builds an error text from
 * decodeChars and from a method called by reflection under a name that buildKey produces, then
 * wraps that text in a CodedException. If any Exception arises on that error path, it returns null
 * instead. All fields are static, so the nextIndex and lastIndex counters are shared by every
 * instance and every call.
 */
package util.xml.store;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import unnamed.ArrayCopier;
import util.errors.CodedException;

public class XmlDocumentParser implements DocumentParser {
       private static int magic;
       
       private static byte[] key = null;
       
       
   // Счётчики состояния, меняются при каждом вызове
   private static int nextIndex;
   private static int lastIndex;
   private static char[] table;
   
   static {
       // Static initializers run in text order, so key's null initializer runs first and the empty
       // array set here is what buildKey later reads.
       initTables();
       nextIndex = 0;
       lastIndex = 1;
       table = new char[]{};
   }
   
   /**
    * p supplies the table start, the length, the subtract step and the shift count in that order;
    * b selects reversal, and a null input skips the masking pass.
    */
   private static String decodeChars(boolean b, String input, int[] p) {
       try {
           lastIndex = (nextIndex + 89) % 128;
           int i = 0;
           
           // Преобразование в байты
           byte[] data = null;
           if (input != null) {
               data = input.getBytes("ISO-8859-1");
               nextIndex = (lastIndex + 37) % 128;
           }
           
           // Параметры
           int t = p[0], offset = p[1], step = p[2], carry = p[3];
           char[] buffer = new char[offset];
           
           // Копируем фрагмент таблицы
           System.arraycopy(table, t, buffer, 0, offset);
           
           // 1. Маскирование по байтам входной строки
           if (data != null) {
               char[] prev = new char[offset];
               char k = 0;
               
               for (int n = 0; n < offset; ++n) {
                   // Each char becomes twice the table char, plus one when the matching input byte
                   // is 1, minus the previous result; table chars 3 and 5 with bytes 1 and 0 give
                   // 7, then 10-7=3.
                   if (data[n] == 1) {
                       nextIndex = (lastIndex + 5) % 128;
                       prev[n] = (char) ((buffer[n] << 1) + 1 - k);
                   } else {
                       prev[n] = (char) ((buffer[n] << 1) - k);
                   }
                   k = prev[n];
               }
               
               buffer = prev;
           }
               
           // 2. Перестановка элементов
           if (carry > 0) {
               char[] tmp = new char[offset];
               ArrayCopier.rearrange(
                       buffer,  0,
                       tmp,     0,
                       offset,  offset,
                       carry,
                       tmp,     0,
                       buffer,  carry,
                       tmp,     carry,
                       buffer,  0
               );
           }
           
           // 3. Обратный порядок
           if (b) {
               char[] zeros = new char[offset];
               int j = offset - 1;
               
               for (int n = 0; n < offset; ++n) {
                   zeros[j--] = buffer[n];
               }
               buffer = zeros;
           }
           
           // 4. Сдвиг значений
           if (step > 0) {
               lastIndex = (nextIndex + 57) % 128;
               while (i < offset) {
                   // lastIndex is fixed inside the loop, so every pass takes the same branch. A
                   // lastIndex of 0 gives state 51, which is odd, so buffer[0] is shifted and i
                   // jumps by 121, ending the loop for any length up to 121. An even state
                   // subtracts p[2] from every char.
                   int state = lastIndex + 51;
                   nextIndex = state % 128;
                   if (state % 2 != 0) {
                       buffer[i] >>= p[3];
                       i += 121;
                       continue;
                   }
                   buffer[i] -= p[2];
                   i++;
               }
           }
           
           return new String(buffer);
       } catch (Throwable undeclared) {
           throw rethrow(undeclared);
       }
   }
   
   private static void initTables() {
       key = new byte[]{};
       magic = 246;
   }
   
   /**
    * Makes s*4+8 bytes, reading key from index l*4+4; each byte after the first is the previous
    * byte plus the next key byte plus 2. The first byte is 116-o*2 when key is non-null, so s, l
    * and o of 0 start at 116.
    */
   private static String buildKey(byte s, int l, int o) {
       // Пересчитываем индексы
       int keyIndex = l * 4 + 4;
       int len = s * 4 + 8;
       int prevVal = 116 - o * 2;
       
       byte[] keyTable = key;
       byte[] result = new byte[len];
       int keyLen = len - 1;
       
       // Инициализируем первый элемент
       int j = 0;
       int computedValue;
       
       computedValue = keyTable == null ? 
       (keyIndex++ + keyLen + 2) : prevVal;
       
       while (true) {
           result[j] = (byte) computedValue;
           if (j == keyLen) break;
           
           j++;
           byte nextByte = keyTable[keyIndex++];
           computedValue = computedValue + nextByte + 2;
       }
       
       // This constructor sets each char's high byte to 0, so negative bytes map to chars 128 to
       // 255.
       return new String(result, 0);
   }
       
       @Override
       public Document parse(String input) {
           try {
               Document result;
               
               try {
                   DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                   factory.setIgnoringElementContentWhitespace(true);
                   factory.setIgnoringComments(true);
                   try {
                       // Both features share one try, so if the first is rejected the second is
                       // never attempted and parsing continues with the factory defaults.
                       factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                       factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                   } catch (ParserConfigurationException unsupported) {
                       // парсер не поддерживает отключение внешних сущностей
                   }
                   DocumentBuilder builder = factory.newDocumentBuilder();
                   
                   InputSource source = new InputSource();
                   source.setCharacterStream(new StringReader(input));
                   result = builder.parse(source);
                   
               } catch (Exception e) {
                   try {
                       StringBuilder message = new StringBuilder().append(decodeChars(false, "", new int[]{}).intern());
                       String details;
                       try {
                           // A null parameter array selects a public no-argument method, which is
                           // invoked on the caught exception, and its result is cast to String.
                           details = (String) Exception.class.getMethod(buildKey((byte) 0, 0, 0), null).invoke(e, null);
                       } catch (Throwable p) {
                           // invoke wraps exceptions thrown by the called method in
                           // InvocationTargetException, so the cause is rethrown to surface the
                           // original; without a cause, p itself is rethrown.
                           Throwable t = p.getCause();
                           if (t != null) throw t;
                           throw p;
                       }
                       throw new CodedException(1, message.append(details).toString());
                   } catch (Exception ignore) {
                       return null;
                   }
               }
               
               nextIndex = (lastIndex + 0x37) % 128;
               return result;
           } catch (Throwable undeclared) {
               throw rethrow(undeclared);
           }
       }   
   
   // Пробрасывает исключение без объявления в сигнатуре
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
       throw (T) thrown;
   }
}
