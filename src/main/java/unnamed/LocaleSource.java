/*
 * Interface that exposes a Locale through get and an untyped value through getValue.
 */
package unnamed;

import java.util.Locale;

public interface LocaleSource {
   Object getValue();
   Locale get();
}
