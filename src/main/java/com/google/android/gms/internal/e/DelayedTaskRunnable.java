/*
 * Is the runnable that DelayedTask posts to the main looper. When it runs there, it hands itself
 * to the context's worker. On the worker thread it clears the task's scheduledAt and calls the
 * task's run() only if scheduledAt was still set.
 */
package com.google.android.gms.internal.e;

final class DelayedTaskRunnable implements Runnable {
    private final DelayedTask task;
   private final TaskContext context;

    DelayedTaskRunnable(DelayedTask task, TaskContext context) {
      this.task = task;
      this.context = context;
   }

   @Override
   public final void run() {
      // beforeRun is called on both passes, once on the main thread and again on the worker.
      this.context.beforeRun();
      if(Threads.isMainThread()) {
         // Re-dispatch this runnable through the context instead of running it here.
         this.context.getWorker().execute(this);
      } else {
         // Clearing scheduledAt before run() lets run() schedule again; a run after cancel() finds
         // it zero and skips it.
         boolean wasScheduled = this.task.isScheduled();
         this.task.scheduledAt = 0L;
         if(wasScheduled) {
            this.task.run();
         }
      }

   }
}
