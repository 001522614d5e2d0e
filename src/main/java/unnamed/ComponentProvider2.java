/*
 * Provider whose get call builds a new SharedComponent each time; Holder keeps one provider,
 * created when Holder is first used.
 */
package unnamed;

public final class ComponentProvider2 implements Provider2 {

   @Override
   public final Object get() {
      return new SharedComponent();
   }

   public static final class Holder {

      public static final ComponentProvider2 INSTANCE = new ComponentProvider2();
   }
}
