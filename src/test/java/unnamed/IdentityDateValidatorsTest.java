package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class IdentityDateValidatorsTest {

    private static Date daysFromNow(int years, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    @Test
    public void birthDateMustBePastAndOfAnAdult() {
        BirthDateValidator validator = new BirthDateValidator(null);
        assertEquals(BirthDateValidator.FUTURE, validator.validate(daysFromNow(0, 1)).message);
        assertEquals(BirthDateValidator.MINOR, validator.validate(daysFromNow(-18, 1)).message);
        assertFalse(validator.validate(daysFromNow(-18, 0)).error);
        assertFalse(validator.validate(null).error);
    }

    @Test
    public void issuingDateMustBePastAndBeforeExpiry() {
        Date expiry = daysFromNow(0, -10);
        IssuingDateValidator validator = new IssuingDateValidator(expiry);
        assertEquals(IssuingDateValidator.FUTURE, validator.validate(daysFromNow(0, 1)).message);
        assertEquals(IssuingDateValidator.AFTER_EXPIRY, validator.validate(expiry).message);
        assertFalse(validator.validate(daysFromNow(-10, 0)).error);
        assertFalse(new IssuingDateValidator(null).validate(daysFromNow(0, -1)).error);
    }

    @Test
    public void expiryDateMustNotHavePassed() {
        DateValidator validator = new DateValidator("Document expiré");
        Validator.Result expired = validator.validate(daysFromNow(0, -1));
        assertTrue(expired.error);
        assertEquals("Document expiré", expired.message);
        assertFalse(validator.validate(new Date()).error);
        validator.referenceDate = DateValidator.startOfDay(daysFromNow(1, 0));
        assertTrue(validator.validate(daysFromNow(0, 30)).error);
    }
}
