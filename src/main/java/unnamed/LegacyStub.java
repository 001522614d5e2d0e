/*
 * Final, deprecated subtype of CoreBase that adds no members.
 */
package unnamed;

@Deprecated
public final class LegacyStub extends CoreBase {}
