package util.formatting;

import static org.junit.Assert.assertArrayEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

import util.cache.EntryOptions;

/** Dynamic-signature decimal amounts are signed as their digits without separator, at most the last 12. */
public class DecimalDataFormatTest {
    @Test
    public void decimalDropsTheSeparatorAndKeepsTheLastTwelveDigits() {
        DecimalDataFormat amount = new DecimalDataFormat(0xD1, "amount", 4, 20, EntryOptions.Flag.DISABLED);
        assertArrayEquals("1234".getBytes(StandardCharsets.UTF_8), amount.encode("12,34"));
        assertArrayEquals("678901234567".getBytes(StandardCharsets.UTF_8), amount.encode("123456789012345.67"));
    }
}
