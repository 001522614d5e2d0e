/*
 * Builds a space-separated list of scopes. The fixed entries are joined once in the constructor.
 * On each getScopes call, any scopes currently in the ScopeRegistry are appended.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class ScopeHeader implements ScopeProvider {
   /**
    * Writes each entry as name/value, with one space between entries. For example, a/1 and b/2
    * give "a/1 b/2", and an empty set gives "".
    */
   public static String joinScopes(Set<ScopeEntry> entries) {
      StringBuilder builder = new StringBuilder();
      Iterator<ScopeEntry> iterator = entries.iterator();

      while (iterator.hasNext()) {
         ScopeEntry entry = iterator.next();
         builder.append(entry.getName());
         builder.append('/');
         builder.append(entry.getValue());
         if (iterator.hasNext()) {
            builder.append(' ');
         }
      }

      return builder.toString();
   }

   public final ScopeRegistry scopeSource;

   public final String scopes;

   public ScopeHeader(Set<ScopeEntry> entries, ScopeRegistry scopeSource) {
      this.scopes = joinScopes(entries);
      this.scopeSource = scopeSource;
   }

   @Override
   public final String getScopes() {
      ScopeRegistry source = this.scopeSource;
      Set registered;
      // The emptiness check reads the registry's set through a view obtained while holding that
      // set's lock.
      synchronized (source.scopes) {
         registered = Collections.unmodifiableSet(source.scopes);
      }
      String result;
      // With no registered scopes, the fixed string is returned as is. Otherwise the registry's
      // joined scopes follow it after one space.
      if (registered.isEmpty()) {
         result = this.scopes;
      } else {
         StringBuilder builder = new StringBuilder();
         builder.append(this.scopes);
         builder.append(" ");
         builder.append(joinScopes(source.getScopes()));
         result = builder.toString();
      }

      return result;
   }
}
