/*
 * Links one layout anchor to a target and records the link in the target's dependents set, so the
 * link can be walked from either end. connect and reset keep both sides in step, getResolvedMargin
 * picks a gap from widget visibility, and addToSolver and hasConnectedOpposite walk the
 * dependents.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class ConstraintAnchor {
   public final LayoutWidget owner;
   public final AnchorType type;
   /**
    * Anchors targeting this one; null until the first connect here, and null again once the last
    * is removed.
    */
   public HashSet<ConstraintAnchor> dependents = null;
   public int margin;
   /**
    * Integer.MIN_VALUE means no gone margin was given, so getResolvedMargin falls back to
    * defaultMargin.
    */
   public int goneMargin = Integer.MIN_VALUE;
   public boolean hasMargin;
   public ConstraintAnchor target;
   public int defaultMargin = 0;
   public ScratchSlot solverVariable;

   public ConstraintAnchor(LayoutWidget owner, AnchorType type) {
      this.owner = owner;
      this.type = type;
   }

   /**
    * A null anchor clears the link instead; otherwise the margin lands in defaultMargin, not in
    * margin, which only setMargin fills.
    */
   public final void connect(ConstraintAnchor anchor, int margin, int goneMargin) {
      if (anchor == null) {
         this.reset();
      } else {
         this.target = anchor;
         if (anchor.dependents == null) {
            anchor.dependents = new HashSet<>();
         }

         HashSet<ConstraintAnchor> targetDependents = this.target.dependents;
         if (targetDependents != null) {
            targetDependents.add(this);
         }

         this.defaultMargin = margin;
         this.goneMargin = goneMargin;
      }
   }

   /**
    * Hands the widget of every anchor linked here to DirectResolver with the same mode, list and
    * system.
    */
   public final void addToSolver(int mode, ConstraintSystem system, ArrayList list) {
      HashSet<ConstraintAnchor> dependents = this.dependents;
      if (dependents != null) {
         for (ConstraintAnchor dependent : dependents) {
            DirectResolver.resolve(dependent.owner, mode, list, system);
         }
      }
   }

   public final int getMargin() {
      return !this.hasMargin ? 0 : this.margin;
   }

   /**
    * Example: defaultMargin 16 and goneMargin 4 give 4 while the target's widget has visibility 8,
    * and 16 once it is visible again; a gone owner gives 0 whatever the margins.
    */
   public final int getResolvedMargin() {
      // Visibility 8 means the widget is gone
      if (this.owner.visibility == 8) {
         return 0;
      } else {
         if (this.goneMargin != Integer.MIN_VALUE) {
            ConstraintAnchor connected = this.target;
            if (connected != null && connected.owner.visibility == 8) {
               return this.goneMargin;
            }
         }

         return this.defaultMargin;
      }
   }

   /**
    * True if some widget anchored here by a side is also tied on its opposite side, e.g. a LEFT
    * dependent whose widget's right anchor has a target; centre, baseline and NONE dependents
    * never count.
    */
   public final boolean hasConnectedOpposite() {
      if (this.dependents == null) {
         return false;
      } else {
         for (ConstraintAnchor dependent : this.dependents) {
            ConstraintAnchor opposite;
            switch (dependent.type) {
               case CENTER:
               case BASELINE:
               case CENTER_X:
               case CENTER_Y:
               case NONE:
                  opposite = null;
                  break;
               case LEFT:
                  opposite = dependent.owner.rightAnchor;
                  break;
               case RIGHT:
                  opposite = dependent.owner.leftAnchor;
                  break;
               case TOP:
                  opposite = dependent.owner.bottomAnchor;
                  break;
               case BOTTOM:
                  opposite = dependent.owner.topAnchor;
                  break;
               default:
                  throw new AssertionError(dependent.type.name());
            }
            if (opposite != null && opposite.isConnected()) {
               return true;
            }
         }

         return false;
      }
   }

   public final boolean isConnected() {
      return this.target != null;
   }

   /**
    * Removes this anchor from the target's dependents, dropping that set once empty, then clears
    * this anchor's own dependents and returns all margins to unset.
    */
   public final void reset() {
      ConstraintAnchor connected = this.target;
      if (connected != null) {
         HashSet<ConstraintAnchor> targetDependents = connected.dependents;
         if (targetDependents != null) {
            targetDependents.remove(this);
            if (this.target.dependents.size() == 0) {
               this.target.dependents = null;
            }
         }
      }

      this.dependents = null;
      this.target = null;
      this.defaultMargin = 0;
      this.goneMargin = Integer.MIN_VALUE;
      this.hasMargin = false;
      this.margin = 0;
   }

   public final void setMargin(int margin) {
      this.margin = margin;
      this.hasMargin = true;
   }

   @Override
   public final String toString() {
      return this.owner.debugName + ":" + this.type.toString();
   }

   /**
    * Reuses an existing slot through reset, so repeated calls keep the same object.
    */
   public final void createSolverVariable() {
      ScratchSlot variable = this.solverVariable;
      if (variable == null) {
         this.solverVariable = new ScratchSlot(ScratchSlot.Type.UNRESTRICTED);
      } else {
         variable.reset();
      }

   }

   public enum AnchorType {
      NONE,
      LEFT,
      TOP,
      RIGHT,
      BOTTOM,
      BASELINE,
      CENTER,
      CENTER_X,
      CENTER_Y;
   }
}
