/*
 * Creates a new SessionWorker on each create call. With counter at 1, i is 14, which is even, so
 * create returns the worker.
 */
package util.provisioning;

import util.cipher.SessionWorker;

public class ParamsFactory
{
    private static int counter = 1;
    private static int lastIndex;

    public SessionWorker create()
    {
        SessionWorker worker = new SessionWorker();
        int i = counter + 14 - 1;
        lastIndex = i % 128;
        if (i % 2 == 0) {
            return worker;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
