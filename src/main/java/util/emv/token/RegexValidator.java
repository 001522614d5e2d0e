/*
 * Checks that a node's entire name matches a regular expression compiled once in the constructor,
 * and throws ByteError whose message is formatted with the pattern's source text. The texts for
 * the null checks and the mismatch message all come from decodeLiteral.
 */
package util.emv.token;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.crypto.xtea.CharCipher2;
import util.messages.ByteError;
import util.emv.model.TreeNode;

public class RegexValidator implements Validator
{

    public RegexValidator(final String regex)
    {
        if (null == regex)
        {
            throw new IllegalArgumentException(decodeLiteral("").intern());
        }
        // Pattern.compile throws PatternSyntaxException for invalid syntax, so a bad expression
        // fails at construction rather than during validation.
        pattern = Pattern.compile(regex);
    }

    /**
     * Declaring ByteError here is only legal if it is a CodedException or unchecked, because the
     * interface method declares CodedException.
     */
    @Override
    public void validate(final TreeNode node) throws ByteError
    {
        if (null == node)
        {
            throw new IllegalArgumentException(decodeLiteral("").intern());
        }
        final Matcher matcher = pattern.matcher(node.getName());
        // matches() requires the whole name to match, so "a1" against "[a-z]" fails even though
        // find() would succeed.
        if (!matcher.matches())
        {
            throw new ByteError(node, String.format(Locale.getDefault(), decodeLiteral("").intern(), matcher.pattern().pattern()));
        }
    }
    
    // Decodes an obfuscated literal two characters at a time; the first decoded character holds the length.
    private static String decodeLiteral(String literal){
        char[] chars=(null!=literal)?literal.toCharArray():null;
        char[] result=new char[chars.length];
        char[] temp=new char[2];
        for(int i=0;i<chars.length;i+=2){
            temp[0]=chars[i];
            temp[1]=chars[i+1];
            CharCipher2.transform(temp,keyOne,keyTwo,keyThree,keyFour);
            result[i]=temp[0];
            result[i+1]=temp[1];
        }
        return new String(result,1,result[0]);
    }

    private final Pattern pattern;
    private static char keyOne='\u5aaa';
    private static char keyTwo='\uaece';
    private static char keyThree='\u4607';
    private static char keyFour='\ub711';

}
