/*
 * Ends one exposure of an ad unit on the session's worker thread. It decrements the unit's
 * open-exposure count in adUnitCounts, and when the count reaches zero it logs how long the unit
 * was exposed. If no unit is left open after that, it also logs how long any ad was exposed. Start
 * times come from adUnitStartTimes and firstExposureTime on the shared Session, so a matching
 * start must have set them first; an unknown unit id only logs an error.
 */
package unnamed;

/** Ends the exposure of an ad unit and logs its exposure time. */
public final class AdExposureEndTask implements Runnable {
    public final String adUnitId;
    public final long timestamp;
    public final Session tracker;

    public AdExposureEndTask(Session session, String adUnitId, long timestamp) {
        this.tracker = session;
        this.adUnitId = adUnitId;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        Session session = this.tracker;
        session.checkOnWorkerThread();
        CompactMap exposureCounts = session.adUnitCounts;
        String unitId = this.adUnitId;
        ArgumentChecks.checkNotEmpty(unitId);
        Integer count = (Integer) exposureCounts.getOrDefault(unitId, null);
        MeasurementService measurementService = (MeasurementService) session.service;
        if (count != null) {
            Owner owner = measurementService.owner;
            MeasurementService.checkOwner(owner);
            Request2 request2 = owner.getRequest(false);
            // Example: a count of 2 is stored back as 1 with nothing logged, while a count of 1
            // reaches 0 and closes the unit.
            int remaining = count.intValue() - 1;
            if (remaining == 0) {
                exposureCounts.remove(unitId);
                CompactMap startTimes = session.adUnitStartTimes;
                Long startTime = (Long) startTimes.getOrDefault(unitId, null);
                long endTime = this.timestamp;
                Logger2 logger2 = measurementService.logger;
                if (startTime == null) {
                    MeasurementService.checkLogger(logger2);
                    logger2.errors.log("First ad unit exposure time was never set");
                } else {
                    long longValue = startTime.longValue();
                    startTimes.remove(unitId);
                    // The duration is this task's timestamp minus the stored start, e.g. 4000 -
                    // 1000 = 3000.
                    session.logAdUnitExposure(unitId, endTime - longValue, request2);
                }
                if (exposureCounts.isEmpty()) {
                    long firstExposure = session.firstExposureTime;
                    if (firstExposure == 0) {
                        MeasurementService.checkLogger(logger2);
                        logger2.errors.log("First ad exposure time was never set");
                    } else {
                        session.logAdExposure(endTime - firstExposure, request2);
                        // Resetting to 0 matters because 0 is the value the check above treats as
                        // never set.
                        session.firstExposureTime = 0L;
                    }
                }
            } else {
                exposureCounts.put(unitId, Integer.valueOf(remaining));
            }
            return;
        }
        Logger2 unknownUnitLogger = measurementService.logger;
        MeasurementService.checkLogger(unknownUnitLogger);
        unknownUnitLogger.errors.logWithValue(unitId, "Call to endAdUnitExposure for unknown ad unit id");
    }
}
