package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public enum BaseAlgorithm {
    BASE_CAP, BASE_GPF, BASE_OATH;
}
