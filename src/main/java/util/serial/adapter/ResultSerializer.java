package util.serial.adapter;

/**
 * Written from its callers in util: only the members they use.
 */
public class ResultSerializer {

    public ResultSerializer() {}
}
