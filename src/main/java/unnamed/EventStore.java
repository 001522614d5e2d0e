package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface EventStore {

    void recordDropped(int a0, Object a1, String a2);

    public interface CursorFunction {
    
        Object apply(Object a0);
    
        boolean commitContent(unnamed.InputContentWrapper a0, int a1, android.os.Bundle a2);
    
        void invoke(Object a0);
    
        void onAction();
    
        void onActivityResult(Object a0);
    
        void onCodeComplete();
    
        void onComplete(Object a0);
    
        void onEditClick();
    
        void onProviderAvailable(com.google.firebase.inject.Provider a0);
    
        Object then(Object a0);
    
        Object thenOnSuccess(Object a0);
    }

    public interface Function {
    
        Object apply(Object a0);
    
        default void invoke(Object a0) {
        }
    
        default void invoke(Object a0, Object a1) {
        }
    
        void onAction();
    
        default void onAddressClick(Object a0) {
        }
    
        default void onQueryChanged(String a0) {
        }
    
        default Object then(Object a0) {
            return null;
        }
    }

    public static class Metadata {
    
        public Metadata(String a0, String a1) {}
    }
}
