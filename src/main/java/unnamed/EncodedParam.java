package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a parameter whose value is represented in the specified encoding.
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface EncodedParam {

  /**
   * Defaults to an empty string when not given.
   */
  String value() default "";

  /** Encoded representation format. By default it is binary. */
  String encoding() default "binary";
}
