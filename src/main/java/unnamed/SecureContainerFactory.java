package unnamed;

/**
 * Makes the SDK's secure containers from plain values (SecurityHub.getSecureContainerFactory()).
 */
public interface SecureContainerFactory {

    unnamed.SecureString fromString(String a0);
}
