package util.msp.frame;

/**
 * Written from its callers in util: only the members they use.
 */
public class CapMspData implements unnamed.MspData {

    public CapMspData(unnamed.BaseAlgorithm a0, int a1, byte a2, String a3, long a4, java.util.List<unnamed.MspToken> a5, int a6, int a7) {}
}
