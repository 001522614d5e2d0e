package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface VersionComponent {

    public interface VersionExtractor {
    
        Object[] createExtractors(android.net.Uri a0, java.util.Map a1);
    
        String extract(android.content.Context a0);
    
        String format(unnamed.CalendarDay a0);
    
        java.util.List getComponents(com.google.firebase.components.ComponentRegistrar a0);
    
        void onEvent(Object a0);
    
        Object parse(android.util.JsonReader a0);
    }
}
