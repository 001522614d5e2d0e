package unnamed;

import android.app.job.JobParameters;

/**
 * Logs that the last upload request was processed and hands the job parameters back to the
 * completion handler.
 */
public final class UploadCompletionRunnable implements Runnable {

  public final JobService service;

  /** For logging */
  public final Logger2 logger;

  /** Parameters of the finished job. */
  public final JobParameters params;

  public UploadCompletionRunnable(
      JobService service,
      Logger2 logger,
      JobParameters params) {
    this.service = service;
    this.logger = logger;
    this.params = params;
  }

  @Override
  public final void run() {
    // Throws a NullPointerException early if the service is null.
    this.service.getClass();
    this.logger.log.write(
        "AppMeasurementJobService processed last upload request.");
    ((JobCompletionHandler) this.service.completionHandler).finishJob(this.params);
  }
}
