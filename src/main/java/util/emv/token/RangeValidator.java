/*
 * Checks that a node's tag byte lies in an inclusive int range, and throws ByteError whose
 * message, built by decodeRangeMessage, is formatted with both bounds. decodeRangeMessage maps
 * character pairs through CharCipher's row and column helpers and the static table, passing key as
 * k.
 */
package util.emv.token;

import java.util.Locale;

import util.crypto.xtea.CharCipher;
import util.messages.ByteError;
import util.emv.model.TreeNode;

public class RangeValidator implements Validator
{
    public RangeValidator(final int minValue, final int maxValue)
    {
        // The bounds are not checked for order, so if minValue exceeds maxValue, every tag fails.
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public void validate(final TreeNode node)
    {
        // getTag returns a signed byte, so tags 0x80 to 0xFF compare as -128 to -1. With bounds 0
        // and 127, tag 0x90 is -112 and fails.
        final byte value = node.getTag();
        if (value < minValue || maxValue < value)
        {
            throw rethrow(new ByteError(node, String.format(Locale.getDefault(), decodeRangeMessage((byte) 117, 36, "").intern(), minValue, maxValue)));
        }
    }

    // Throws the given checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T
    {
        throw (T) thrown;
    }
    
    // Decodes an obfuscated message pair by pair using the character table.
    private static String decodeRangeMessage(final byte delta,int len,String s)
    {
        final char[] chars=(s!=null)?s.toCharArray():null;
        final char[] key=table;
        final char k=RangeValidator.key;
        char[]result = new char[len];
        // For an odd length, the last character is only shifted down by delta, and len is reduced
        // so that the pair loop covers the rest. For example, len 5 sets result[4] from chars[4],
        // then handles pairs (0,1) and (2,3).
        if(0!=len%2)
        {
            result[--len]=(char)(chars[len]-delta);
        }        
        if(len>1)
        {
            for(int i=1;i<len;i+=2)
            {
                final char clean1 = chars[i-1];
                final char clean2 = chars[i];
                // Two equal characters are shifted down by delta instead of being looked up in the
                // table.
                if(clean1==clean2)
                {
                    result[i-1]=(char)(clean1-delta);
                    result[i]=(char)(clean2-delta);
                }
                else
                {
                    int column1 = CharCipher.rowOf(clean1, k);
                    final int index1 = CharCipher.colOf(clean1, k);
                    int column2 = CharCipher.rowOf(clean2, k);
                    final int index2 = CharCipher.colOf(clean2, k);
                    // With the same rowOf value but different colOf values, each colOf value is
                    // wrapped with k and the result is taken from the shared row.
                    if(column1==column2 && index1!=index2)
                    {
                        int newColumn = index1;
                        int newColumn1 = index2;
                        newColumn = CharCipher.wrap(newColumn, k);
                        newColumn1 = CharCipher.wrap(newColumn1, k);
                        final int newPosition0 = CharCipher.cell(column1, newColumn, k);
                        final int newPosition1 = CharCipher.cell(column2, newColumn1, k);
                        result[i - 1] = key[newPosition0];
                        result[i] = key[newPosition1];
                    }
                    else if(index1==index2)
                    {
                        int newRow = column1;
                        int newRow1 = column2;
                        newRow = CharCipher.wrap(newRow, k);
                        newRow1 = CharCipher.wrap(newRow1, k);
                        final int newPosition0 = CharCipher.cell(newRow, index1, k);
                        final int newPosition1 = CharCipher.cell(newRow1, index2, k);
                        result[i - 1] = key[newPosition0];
                        result[i] = key[newPosition1];
                    }
                    else
                    {
                        final int tempCol0 = index1;                            
                        final int newPosition0 = CharCipher.cell(column1, index2, k);                            
                        final int newPosition1 = CharCipher.cell(column2, tempCol0, k);
                        result[i - 1] = key[newPosition0];
                        result[i] = key[newPosition1];
                    }
                }
            }
        }
        return new String(result);
    }

    private final int minValue;
    private final int maxValue;
    private static char[] table = {};
    private static char key=(char)0x0005;

}
