/*
 * A Registrar implementation that declares no members of its own.
 */
package unnamed;

public final class NoOpRegistrar implements Registrar {
 }
