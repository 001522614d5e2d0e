package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * The holder's birth date: not in the future, and of an adult, since only adults may sign up. An
 * error is also reported to the form's analytics.
 */
public class BirthDateValidator implements Validator<Date> {

    public static final int MAJORITY_AGE = 18;
    public static final String FUTURE = "La date de naissance ne peut pas être dans le futur.";
    public static final String MINOR = "Vous devez être majeur pour vous inscrire.";

    public final FormTracker tracker;

    public BirthDateValidator(FormTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public Result validate(Date date) {
        if (date == null) {
            return Result.VALID;
        }
        Date day = DateValidator.startOfDay(date);
        Date today = DateValidator.startOfDay(new Date());
        Calendar adulthood = Calendar.getInstance();
        adulthood.setTime(day);
        adulthood.add(Calendar.YEAR, MAJORITY_AGE);
        String message = null;
        if (day.after(today)) {
            message = FUTURE;
        } else if (adulthood.getTime().after(today)) {
            message = MINOR;
        }
        if (message == null) {
            return Result.VALID;
        }
        if (tracker != null) {
            tracker.trackError("date_de_naissance", "message_erreur_verif_scan", "date_de_naissance", "verification_des_informations");
        }
        return Result.error(message);
    }
}
