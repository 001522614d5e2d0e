package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public enum TitleBinding {
    STYLE;
    public Object binding;
    public int service;

    public enum Service {
        AMELI, ANTS, ASSURANCE_RETRAITE, IMPOTS_GOUV;
        public int logo;
    }
}
