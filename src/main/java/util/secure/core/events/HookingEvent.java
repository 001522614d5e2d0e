package util.secure.core.events;

/**
 * Written from its callers in util: only the members they use.
 */
public class HookingEvent {

    public HookingEvent() {}
}
