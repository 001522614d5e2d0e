/*
 * Wraps a platform LocaleList behind LocaleListImpl. equals, hashCode and toString all delegate to
 * the wrapped list, and get picks a Locale through LocaleHelper.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleListImpl {
   public final LocaleList localeList;

   public LocaleListWrapper(Object localeList) {
      this.localeList = (LocaleList) localeList;
   }

   @Override
   public final Object getLocaleList() {
      return this.localeList;
   }

   @Override
   public final boolean equals(Object other) {
      // other is cast without a type check, so a non-LocaleListImpl argument throws
      // ClassCastException and null throws NullPointerException.
      return this.localeList.equals(((LocaleListImpl) other).getLocaleList());
   }

   @Override
   public final Locale get() {
      return LocaleHelper.getLocale(this.localeList);
   }

   @Override
   public final int hashCode() {
      return this.localeList.hashCode();
   }

   @Override
   public final String toString() {
      return this.localeList.toString();
   }
}
