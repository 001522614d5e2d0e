package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public enum FrameType {
    MSP_DATA, MSP_REG;
}
