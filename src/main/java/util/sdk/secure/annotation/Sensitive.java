package util.sdk.secure.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Written from its callers in util: only the members they use.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Sensitive {
}
