/*
 * BaseTask subclass whose a method returns its input unchanged.
 */
package unnamed;

public final class ParameterizedTask extends BaseTask {

   public ParameterizedTask(TaskOwner owner, String first, String second) {
      super(owner, first, second);
   }

   @Override
   public final Object a(Object value) {
      return value;
   }
}
