/*
 * Supplies SecureStore with its three constructor strings, each rebuilt by decode from a character
 * table, a base value and a source read back to front. The static block sets the table, base and
 * flags that choose decode's branch. Decode also rewrites state and offset as it runs, so one call
 * can affect the next.
 */
package util.secure.store;

import java.io.UnsupportedEncodingException;

public class DefaultStore extends SecureStore   {
  private static int  key=  221 ;
  private static int  state=  0 ;

  private static int  offset=  1;

    private static boolean useCharArray;
    private static boolean useIndex;
    private static char[] alphabet;

    static {
        key=  221 ;
        state=  0 ;
        alphabet = new char[]{};
        offset=  1;
        useCharArray= true;
        useIndex= true;

    }
    public DefaultStore() throws UnsupportedEncodingException {
        // The decoded strings go to SecureStore in its charset, key, algorithm order. They are
        // rebuilt on every construction, and intern makes equal results share one instance.
        super(decode(null, null, new String(""), 127).intern(), decode(null, null, new String(""), 127).intern(), decode(null, null, new String(""), 127).intern());
    }


    // Rebuilds a string from the alphabet table, reading the source from its end.
    private static String decode(String chars,int[] indices,String bytesSource,int shift) throws UnsupportedEncodingException {


        byte[] sourceBytes = null;
        if (bytesSource != null) {
            sourceBytes = bytesSource.getBytes("");


        }
        char[] sourceChars = null;
        if (chars != null) {
            offset = (state + 59) % 128;
            sourceChars = chars.toCharArray();

        }

        char[] table = alphabet;
        int base = key;

            // The source is picked by flag: the bytes of bytesSource when useCharArray is set,
            // else the chars of chars when useIndex is set, else the indices array.
            if (useCharArray) {
                // With offset at 1 from the static block and chars null, state is (1 + 55) % 128 =
                // 56. That is even, so index starts at 0 and every slot is filled; an odd state
                // would leave slot 0 as '\0'.
                state = (offset + 55) % 128;
                int index = 0;
                char[] result;
                if (state % 2 != 0) {
                    index = 1;
                    result = new char[sourceBytes.length];
                } else {
                    result = new char[sourceBytes.length];

                }


                while(index < result.length) {

                    // The bytes are read in reverse and mapped through the table: for length 3,
                    // result[0] comes from sourceBytes[2] + shift. The base is then subtracted
                    // from the table char.
                    result[index] = (char)(table[sourceBytes[result.length - 1 - index] + shift] - base);

                    ++index;
                }

                return new String(result);
            } else if (useIndex) {
                // Offset is rewritten here, and the next call derives state from it.
                offset = (state + 95) % 128;
                char[] result = new char[sourceChars.length];



                for(int index = 0; index < result.length; ++index) {

                    // Unlike the byte branch, this branch subtracts shift from the source char
                    // before the table lookup.
                    result[index] = (char)(table[sourceChars[result.length - 1 - index] - shift] - base);
                }

                return new String(result);
            } else {
                char[] result = new char[indices.length];


                for(int index = 0; index < result.length; ++index) {


                    result[index] = (char)(table[indices[result.length - 1 - index] - shift] - base);
                }

                return new String(result);
            }

    }


}
