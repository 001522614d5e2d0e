/*
 * Rejects a tree node whose child map is null or empty by throwing ByteError with a message from
 * decodeEmptyMessage. Any non-empty map passes, whatever it holds.
 */
package util.emv.token;

import java.util.Locale;
import java.util.Map;

import util.crypto.xtea.CharCipher2;
import util.messages.ByteError;
import util.emv.model.TreeNode;

public class NotEmptyMapValidator implements Validator
{
    @Override
    public void validate(final TreeNode node)
    {
        final Map<?, ?> children = node.getChildren();
        if (null == children || children.isEmpty())
        {
            // String.format gets no arguments here, so the decoded text is used as a pattern on
            // its own and cannot contain a specifier that needs a value.
            throw rethrow(new ByteError(node, String.format(Locale.getDefault(), decodeEmptyMessage("").intern())));
        }
    }

    // Throws the given checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T
    {
        throw (T) thrown;
    }
    
    // Decodes an obfuscated message two characters at a time; the first decoded character holds the length.
    private static String decodeEmptyMessage(String s)
    {
        char[] chars=(null!=s)?s.toCharArray():null;
        char[] result=new char[chars.length];
        char[] temp=new char[2];
        // The input is read in pairs, so its length must be even. Each pair goes through
        // CharCipher2.transform with the same four key characters.
        for(int i=0;i<chars.length;i+=2){
            temp[0]=chars[i];
            temp[1]=chars[i+1];
            CharCipher2.transform(temp,keyOne,keyTwo,keyThree,keyFour);
            result[i]=temp[0];
            result[i+1]=temp[1];
        }
        // The numeric value of the first decoded character gives the count of characters that
        // follow. For example, a value of 12 yields characters 1 through 12.
        return new String(result,1,result[0]);
    }

    private static char keyOne='\u2628';
    private static char keyTwo='\ueca6';
    private static char keyThree='\ubd82';
    private static char keyFour='\uedbc';

}
