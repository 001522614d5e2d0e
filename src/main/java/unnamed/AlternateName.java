/*
 * Marks a field or method with one primary name and optional alternate names, kept at runtime so
 * reflection can read them.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface AlternateName {
    String value();

    // Defaults to an empty array, so only the primary value applies unless alternates are listed.
    String[] alternate() default {};
}
