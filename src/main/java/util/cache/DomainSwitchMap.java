/*
 * Maps each EntryOptions.Flag ordinal to a switch case number, DISABLED to 1 and ENABLED to 2, and
 * leaves any other ordinal at 0. The static initializer fills the table once at class load and
 * also steps two private counters.
 */
package util.cache;

// Ordinal lookup table for switches over a text field's EntryOptions.Flag.
class DomainSwitchMap {
    static final int[] $SwitchMap$util$common$core$cache$Domains$Domain = new int[EntryOptions.Flag.values().length];

    private static int tempValue = 1;
    private static int lastValue = 0;

    static {
        // A NoSuchFieldError leaves that slot at 0, so the class still loads when a constant is
        // missing at run time.
        try {
            $SwitchMap$util$common$core$cache$Domains$Domain[EntryOptions.Flag.DISABLED.ordinal()] = 1;
            int temp = lastValue + 101 - 1;
            int sum = (temp & ~0) + (temp | 0xffffffff);
            tempValue = sum % 128;
            int mod = sum % 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$util$common$core$cache$Domains$Domain[EntryOptions.Flag.ENABLED.ordinal()] = 2;
            int v = tempValue;
            int t = (v & 0x23) + (v | 0x23);
            lastValue = t % 128;
            int mod = t % 2;
        } catch (NoSuchFieldError e) {
        }
        int temp = tempValue;
        int sum = ((temp | 0xA) << 1) - (temp ^ 0xA) - 1;
        lastValue = sum % 128;
        int mod = sum % 2;
    }
}
