/*
 * Handlers are HandlerContext elements that get the route context and the thrown error, and they
 * may let reflective-call exceptions escape. DefaultHandler offers one shared INSTANCE, a key
 * typed to ExceptionHandler.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public interface ExceptionHandler extends HandlerContext.Element {

  void handleException(HandlerContext route, Throwable throwable)
      throws IllegalAccessException, InvocationTargetException;

  public final class DefaultHandler implements HandlerContext.Key<ExceptionHandler> {

    public static final DefaultHandler INSTANCE = new DefaultHandler();
  }
}
