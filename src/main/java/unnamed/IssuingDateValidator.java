package unnamed;

import java.util.Date;

/**
 * The issuing date of a document: not in the future, and before its expiry date when that is known.
 */
public class IssuingDateValidator implements Validator<Date> {

    public static final String FUTURE = "La date de délivrance ne peut pas être dans le futur.";
    public static final String AFTER_EXPIRY = "La date de délivrance doit précéder la date d'expiration.";

    public final Date expiryDate;

    public IssuingDateValidator(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    @Override
    public Result validate(Date date) {
        if (date == null) {
            return Result.VALID;
        }
        Date day = DateValidator.startOfDay(date);
        if (day.after(DateValidator.startOfDay(new Date()))) {
            return Result.error(FUTURE);
        }
        if (expiryDate != null && !day.before(DateValidator.startOfDay(expiryDate))) {
            return Result.error(AFTER_EXPIRY);
        }
        return Result.VALID;
    }
}
