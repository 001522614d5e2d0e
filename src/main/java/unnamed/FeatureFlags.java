/*
 * Declares four state queries and an initialize call, with no implementation given here.
 */
package unnamed;

public interface FeatureFlags {
    boolean isReady();

    boolean isLoading();

    boolean isClosed();

    boolean isError();

    void initialize();
}
