/*
 * A Runnable that sets the progress bar straight to the stored value with setProgressImmediate, so
 * the update can be handed to another thread to run.
 */
package unnamed;

import fr.mivaro.idn.ui.components.ProgressBar;

public final class ProgressUpdater implements Runnable {
          public final ProgressBar progressBar;
          public final int progress;

          public ProgressUpdater(ProgressBar progressBar, int progress) {
                    this.progressBar = progressBar;
                    this.progress = progress;
          }

          @Override
          public final void run() {
                    progressBar.setProgressImmediate(progress);
          }
 }
