/*
 * Checks that a tree node's name has a length inside an inclusive range, and throws ByteError with
 * a message built by decodeMessage when it does not. The constructor fixes the bounds, validate
 * reads node.getName() on each call, and rethrow lets the error leave validate without a throws
 * clause.
 */
package util.emv.token;

import java.util.Locale;

import unnamed.ArrayCopier;

import util.messages.ByteError;
import util.emv.model.TreeNode;

public class LengthValidator implements Validator
{

    public LengthValidator(final int minLength, final int maxLength)
    {
        // A negative bound switches off its own check in validate, but this test still compares
        // it. Min -1 with max 3 passes here, while min 5 with max -1 throws because 5 > -1.
        if (minLength > maxLength)
        {
            throw new IllegalArgumentException(decodeMessage(15, 163, 45, "", false).intern());
        }
        this.minLength = minLength;
        this.maxLength = maxLength;
    }

    @Override
    public void validate(final TreeNode node)
    {
        // For example, the name "AB" against a minimum of 3 fails because 2 < 3, and the message
        // is formatted with the name and the bound.
        if (minLength >= 0 && node.getName().length() < minLength)
        {
            throw rethrow(new ByteError(node, String.format(Locale.getDefault(), decodeMessage(25, 160, 45, "", true).intern(), node.getName(), minLength)));
        }
        if (maxLength >= 0 && node.getName().length() > maxLength)
        {
            throw rethrow(new ByteError(node, String.format(Locale.getDefault(), decodeMessage(19, 160, 46, "", true).intern(), node.getName(), maxLength)));
        }
    }

    // Throws the given checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T
    {
        // The RuntimeException return type is never produced. It only lets callers write throw
        // rethrow(...) so the compiler sees the path end, and the unchecked cast keeps the
        // original exception type.
        throw (T) thrown;
    }
    
    // Decodes an obfuscated message by shifting, rotating and optionally reversing its characters.
    private static String decodeMessage(int offset,int delta,int len,String message,boolean reverse)
    {
        char[] chars=(null!=message)?message.toCharArray():null;
        char[] decoded=new char[len];
        for(int i=0;i<len;i+=1)
        {
            // Each character is shifted by delta minus mask; for the constructor's call, 163 - 74
            // = 89 is added to every character.
            decoded[i]=(char)(chars[i]+delta-mask);
        }
        if(offset>0)
        {
            char[] temp=new char[decoded.length];
            ArrayCopier.copy(decoded,0,temp,0,len,len,offset,temp,0,decoded,offset,temp,offset,decoded,0);
        }
        // Reversing copies from back to front into a fresh array, so the last shifted character
        // comes first.
        if(reverse)
        {
            char[] temp=new char[decoded.length];
            for(int i=0;i<decoded.length;i+=1)
            {                               
                temp[i]=decoded[decoded.length-i-1];
            }
            decoded = temp;
        }
        return new String(decoded);
    }

    private final int minLength;
    private final int maxLength;
    /**
     * The field is static and not final, so every call in every instance uses the same shift base.
     */
    private static int mask=74;

}
