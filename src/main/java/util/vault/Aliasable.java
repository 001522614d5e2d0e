/*
 * Lets an item report the alias under which it is filed.
 */
package util.vault;

public interface Aliasable {
   String getAlias();
}
