package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PinRulesTest {
    @Test
    public void uniformRejectsOneDigitRepeated() {
        assertTrue(new UniformPinRule().isBrokenBy(null, "7777"));
        assertFalse(new UniformPinRule().isBrokenBy(null, "7778"));
    }

    @Test
    public void seriesRejectsSuccessiveDigitsBothWays() {
        SeriesPinRule rule = new SeriesPinRule();
        assertTrue(rule.isBrokenBy(null, "1234"));
        assertTrue(rule.isBrokenBy(null, "6543"));
        assertFalse(rule.isBrokenBy(null, "1235"));
        assertFalse(rule.isBrokenBy(null, "1212"));
        assertFalse(rule.isBrokenBy(null, "9012"));
    }

    @Test
    public void palindromeIdenticalAndLength() {
        assertTrue(new PalindromePinRule().isBrokenBy(null, "1221"));
        assertFalse(new PalindromePinRule().isBrokenBy(null, "1231"));
        assertTrue(new IdenticalPinRule().isBrokenBy("2580", "2580"));
        assertFalse(new IdenticalPinRule().isBrokenBy(null, "2580"));
        LengthPinRule length = new LengthPinRule(4, 4);
        assertTrue(length.isBrokenBy(null, "258"));
        assertTrue(length.isBrokenBy(null, "25801"));
        assertFalse(length.isBrokenBy(null, "2580"));
    }

    @Test
    public void defaultRulesLetAnOrdinaryCodeThrough() {
        for (PinRule rule : DefaultPinRules.RULES) {
            assertFalse(rule.getClass().getSimpleName(), rule.isBrokenBy("1357", "2580"));
        }
        assertTrue(DefaultPinRules.RULES.stream().anyMatch(r -> r.isBrokenBy(null, "0000")));
        assertTrue(DefaultPinRules.RULES.stream().anyMatch(r -> r.isBrokenBy(null, "4321")));
    }
}
