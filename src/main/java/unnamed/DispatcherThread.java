/*
 * Worker thread that drains a blocking queue of PriorityTask items for a DispatcherPool. Before
 * running anything it must take a permit from the pool's semaphore. quit releases that permit and
 * clears the pool's worker or network reference. When the queue is empty, the thread waits on its
 * own lock for up to 30 seconds, and wakeUp notifies that lock. The thread exits only if the queue
 * is still empty when rechecked under the pool's thread lock.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

public final class DispatcherThread extends Thread {
   public final BlockingQueue queue;
   public final Object lock;
   public boolean stopped = false;
   public final DispatcherPool owner;

   public final void wakeUp() {
      synchronized(this.lock) {
         this.lock.notifyAll();
      }
   }

   /**
    * The stopped flag lets quit run its body once, so run's finally block cannot release a second
    * permit after the idle exit has already called quit.
    */
   public final void quit() {
      synchronized(this.owner.threadLock) {
         if(!this.stopped) {
            this.owner.threadSemaphore.release();
            this.owner.threadLock.notifyAll();
            if(this == this.owner.workerThread) {
               this.owner.workerThread = null;
            } else if(this == this.owner.networkThread) {
               this.owner.networkThread = null;
            } else {
               Logger2 logger = ((MeasurementService)this.owner.service).logger;
               MeasurementService.ensureInitialized(logger);
               logger.error.log("Current scheduler thread is neither worker nor network");
            }

            this.stopped = true;
         }
      }
   }

   public DispatcherThread(DispatcherPool owner, String name, BlockingQueue queue) {
      this.owner = owner;
      ArgumentChecks.checkNotNull(queue);
      this.lock = new Object();
      this.queue = queue;
      this.setName(name);
   }

   public final void logInterrupted(InterruptedException exception) {
      Logger2 logger = ((MeasurementService)this.owner.service).logger;
      MeasurementService.ensureInitialized(logger);
      StringBuilder message = new StringBuilder(String.valueOf(this.getName()));
      message.append(" was interrupted");
      logger.warn.logWithArgument(exception, message.toString());
   }

   @Override
   public final void run() {
      boolean acquired = false;

      // Keeps retrying until it gets a permit; an interrupt is logged and never ends the wait.
      while(!acquired) {
         try {
            this.owner.threadSemaphore.acquire();
            acquired = true;
         } catch (InterruptedException e) {
            this.logInterrupted(e);
         }
      }

      try {
         // Keeps the starting priority so that a high priority task gets it back after a low
         // priority task lowered the thread to 10.
         int threadPriority = Process.getThreadPriority(Process.myTid());

         while(true) {
            PriorityTask task = (PriorityTask)this.queue.poll();
            if(task == null) {
               synchronized(this.lock) {
                  if(this.queue.peek() == null) {
                     this.owner.getClass();

                     try {
                        // The timeout ends an idle thread about 30 s after its queue empties,
                        // unless wakeUp or a new task comes first.
                        this.lock.wait(30000L);
                     } catch (InterruptedException e) {
                        this.logInterrupted(e);
                     }
                  }
               }

               // Checking the queue and quitting happen under the pool lock so no task is missed.
               synchronized(this.owner.threadLock) {
                  if(this.queue.peek() == null) {
                     this.quit();
                     return;
                  }
               }
               continue;
            }

            // High priority tasks run at the captured priority; all others run at 10, Android's
            // background priority.
            Process.setThreadPriority(task.highPriority?threadPriority:10);
            task.run();
         }
      } finally {
         this.quit();
      }
   }
}
