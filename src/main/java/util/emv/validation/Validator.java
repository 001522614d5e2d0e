package util.emv.validation;

/**
 * Another name of {@link util.emv.mpm.validation.Validator}: checks a raw merchant-presented payload
 * and its data objects.
 */
public class Validator extends util.emv.mpm.validation.Validator {

    public Validator(util.emv.merchant.MpmComponents components) {
        super(components);
    }
}
