package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class TrackSelectionConfig {
    public static unnamed.TrackSelectionConfig DEFAULT;

    public TrackSelectionConfig(unnamed.TrackSelectionConfig.Builder a0) {}

    public static class Builder implements util.crypto5.SessionConfigurator {
    
        public Builder(android.os.Bundle a0) {}
    }
}
