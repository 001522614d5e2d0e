/*
 * Abstract base joining callback, navigation, task-stack and lifecycle interfaces, adding no
 * members.
 */
package unnamed;

public abstract class BaseCallbackHandler
        implements AppCallback, NavigationHost.Provider, TaskStack.ParentProvider, LifecycleHost {}
