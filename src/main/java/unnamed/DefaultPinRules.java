package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The rules a secret code meets unless others are set: four digits, not the old code, not the same
 * digit four times, not four successive digits.
 */
public final class DefaultPinRules {
    public static final List<PinRule> RULES = Collections.unmodifiableList(Arrays.asList(
        new LengthPinRule(4, 4),
        new IdenticalPinRule(),
        new UniformPinRule(),
        new SeriesPinRule()
    ));

    private DefaultPinRules() {
    }
}
