package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface ListenerEvents {

    public interface Event {
    
        void accept(Object a0);
    
        void cancelDismiss();
    
        Object execute();
    
        void onCancelAppointment();
    
        void onEvent();
    
        void onSaveState(android.os.Bundle a0);
    
        Object onTransform(Object a0);
    
        Object then(Object a0);
    }
}
