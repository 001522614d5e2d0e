package util.startup;

import java.io.File;

/**
 * Start-up housekeeping off the main thread: the temporary files a previous run left in the
 * app's private temporary directory are deleted.
 */
public class StartupTask {

    public void execute() {
        final String tmpDir = System.getProperty("java.io.tmpdir");
        new Thread(() -> {
            File[] files = tmpDir != null ? new File(tmpDir).listFiles() : null;
            if (files == null) {
                return;
            }
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }, "StartupTask").start();
    }
}
