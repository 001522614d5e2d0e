/*
 * A position transform that returns every position unchanged.
 */
package unnamed;

public final class IdentityTransform
implements PositionTransform {
         @Override
         public final Position apply(Position position) {
                    return position;
          }
 }
