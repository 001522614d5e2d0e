package util.biometric2;

/**
 * Written from its callers in util: only the members they use.
 */
public interface BiometricType {
    util.biometric2.BiometricType value = null;
}
