/*
 * Declares only getBlockSize, the view that KeyFactory's public-key methods return.
 */
package util.a.y.nativebridge;

public interface KeyLimits {
    int getBlockSize();
}
