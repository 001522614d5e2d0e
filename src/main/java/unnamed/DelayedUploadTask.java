/*
 * Runs as a queued task that checks the upload helper's state, logs that an upload is starting,
 * and then tells the helper's worker thread to upload.
 */
package unnamed;

/**
 * Task that starts an upload through the upload helper's worker.
 */
public final class DelayedUploadTask extends AbstractTask {

  public final UploadHelper uploader;

  public DelayedUploadTask(UploadHelper uploader, MeasurementService service) {
    super(service);
    this.uploader = uploader;
  }

  @Override
  public final void execute() {
    this.uploader.checkState();
    Logger2 logger = ((MeasurementService) this.uploader.service).logger;
    // Ensures the logger is initialized before it is written to.
    MeasurementService.ensureInitialized(logger);
    logger.log.write("Starting upload from DelayedRunnable");
    SendingThread job = this.uploader.worker;
    job.upload();
  }
}
