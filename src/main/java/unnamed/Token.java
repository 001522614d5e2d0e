package unnamed;

/**
 * A token of the device, as the token service opens it: its authentication modes (SeedType) and
 * its name, identifier and secret code (SeedRequest).
 */
public interface Token extends unnamed.SeedType, unnamed.SeedRequest {
}
