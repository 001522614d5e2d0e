package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface RdvDialog {

    void dismiss();

    public interface Listener {
    
        void accept(Object a0);
    
        void addListener(Object a0);
    
        Object[] createExtractors(android.net.Uri a0, java.util.Map a1);
    
        Object execute();
    
        void onComplete(Object a0);
    
        void onDateChanged(com.prolificinteractive.materialcalendarview.MaterialCalendarView a0, Object a1, boolean a2);
    
        void onError(Exception a0);
    
        void onEvent(Object a0);
    
        void run();
    
        long scaleTimestamp(long a0);
    }
}
