package util.client.session.engine;

/**
 * Written from its callers in util: only the members they use.
 */
public interface Engine {

    void configure(util.client.session.engine.EngineConfig a0);

    byte[] read(byte[] a0);

    void release();

    void update(byte[] a0, byte[] a1, int a2, int a3);

    void write(byte[] a0);
}
