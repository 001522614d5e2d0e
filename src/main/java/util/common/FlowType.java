package util.common;

/**
 * The flows a line A screen can start (Navigator.openFlow).
 */
public enum FlowType {
    FORGOT_SECURITY_CODE
}
