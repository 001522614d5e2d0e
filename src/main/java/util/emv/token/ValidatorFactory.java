/*
 * Hands out validators. forType returns shared instances held in a fixed map keyed by NodeKind,
 * while the other methods build a new validator on each call. Static setup runs in textual order:
 * initTables fills tables first, then the later static block decodes the regex sources with
 * decodeSequence, which needs tables already set.
 */
package util.emv.token;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import util.emv.core.cipher.BlockCipher;
import util.emv.parse.NodeKind;

public class ValidatorFactory
{
    public ValidatorFactory()
    {
    }

    static
    {
        initTables();
    }

    public Validator forType(final NodeKind type)
    {
        // Returns null both for UNCHECKED, which is stored as null, and for any kind missing from
        // the map, so callers must check the result for null.
        return validators.get(type);
    }

    public Validator rangeValidator(final int minValue, final int maxValue)
    {
        return new RangeValidator(minValue, maxValue);
    }

    public Validator lengthValidator(final int minLength, final int maxLength)
    {
        return new LengthValidator(minLength, maxLength);
    }

    public Validator regexValidator(final String regex)
    {
        return new RegexValidator(regex);
    }
    
    // Decodes an obfuscated string packed as two characters per int.
    private static String decodeSequence(int[] packed,final int len)
    {
        final char[] temp=new char[0x4];
        final char[] result = new char[packed.length<<1];
        // The key is a clone, so whatever transform does to it never reaches the shared tables.
        final int[] key=tables.clone();
        // Each step consumes two ints, which hold four characters. For example, i = 2 fills result
        // 4 to 7, so packed must have an even length.
        for(int i=0;(i<packed.length)?true:false;i+=2){
            temp[0]=(char)(packed[i]>>16);
            temp[1]=(char)packed[i];
            temp[2]=(char)(packed[i+1]>>16);
            temp[3]=(char)packed[i+1];
            BlockCipher.transform(temp,key,false);
            result[i<<1]=temp[0];
            result[(i<<1)+1]=temp[1];
            result[(i<<1)+2]=temp[2];
            result[(i<<1)+3]=temp[3];
        }
        return new String(result,0,len);
    }

    /**
     * The method is public, so calling it again replaces tables for later decodes only. Validators
     * already in the map keep their patterns.
     */
    public static void initTables()
    {
        tables = new int[]{};
    }
    
    private static int[] tables;
    private static final Map<NodeKind, Validator> validators;

    static
    {
        final Map<NodeKind, Validator> map = new HashMap<>();
        map.put(NodeKind.SHORT_PATTERN, new RegexValidator(decodeSequence(new int[]{}, 0x3).intern()));
        map.put(NodeKind.LONG_PATTERN, new RegexValidator(decodeSequence(new int[]{}, 0x35).intern()));
        map.put(NodeKind.UNCHECKED, null);
        map.put(NodeKind.CONSTRUCTED, new NotEmptyMapValidator());
        validators = Collections.unmodifiableMap(map);
    }
}
