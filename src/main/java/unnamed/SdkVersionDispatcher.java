/*
 * Chooses a RandomSource by platform level. The nested holder reads Build.VERSION.SDK_INT
 * reflectively once, during its static initialization. createRandom returns LegacyRandomSource
 * below 34, and CurrentRandomSource at 34 and above or when no level could be read.
 */
package unnamed;

public class SdkVersionDispatcher extends PlatformSupport {
    @Override
    public final RandomSource createRandom() {
        Integer sdkInt = IntentSupportCheck.sdkInt;
        return sdkInt != null && sdkInt < 34 ? new LegacyRandomSource() : new CurrentRandomSource();
    }

    public static final class IntentSupportCheck {
        public static final Integer sdkInt;

        static {
            // The static initializer runs once, so every later createRandom call sees the same
            // value.
            sdkInt = getSdkInt();
        }

        // Read reflectively; a missing or non-positive value yields null
        private static final Integer getSdkInt() {
            Integer result;
            try {
                Object o = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                result = o instanceof Integer ? (Integer) o : null;
            } catch (Throwable e) {
                result = null;
            }
            int value = 1;
            // For example, a value of 0 or -5 becomes null, the same result as a failed lookup.
            if (result != null && result > 0) {
                value = 1;
            } else {
                value = 0;
            }

            if(value == 1){
                return result;
            }
            else return null;

        }

    }

}
