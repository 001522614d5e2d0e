package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface ContentPayload {

    public static class CompatBuilder {
    
        public CompatBuilder(android.content.ClipData a0, int a1) {}
    
        public Object build() {
            return null;
        }
    
        public void setExtras(android.os.Bundle a0) {
        }
    
        public void setLinkUri(Object a0) {
        }
    }

    public static class PlatformBuilder {
    
        public PlatformBuilder(android.content.ClipData a0, int a1) {}
    
        public Object build() {
            return null;
        }
    
        public void setExtras(android.os.Bundle a0) {
        }
    
        public void setLinkUri(Object a0) {
        }
    }
}
