/*
 * Its p method makes two calls on the given path, each with start angle 180 and sweep 90, both
 * sized from radius times interpolation.
 */
package unnamed;

public final class ArcShape extends wy {

   public final float sweep;

   public ArcShape() {
      this.sweep = -1.0F;
   }

   @Override
   public final void p(float radius, float interpolation, mc2 path) {
      path.e(interpolation * radius, 180.0F, 90.0F);
      float diameter;
      // The box side is twice the scaled radius: radius 10 and interpolation 0.5 give a 10 by 10
      // box at the origin.
      float height = diameter = interpolation * 2.0F * radius;
      path.a(0.0F, 0.0F, diameter, height, 180.0F, 90.0F);
   }
}
