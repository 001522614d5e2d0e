/*
 * Exposes one operation that returns a channel's response as BaseParameters.
 */
package util.provisioning;

public interface Channel {
    BaseParameters getResponse();
}
