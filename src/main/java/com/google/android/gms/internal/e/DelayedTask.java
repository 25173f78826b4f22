/*
 * Runs a subclass's run() once after a delay. The runnable is posted through one main-looper
 * Handler that all instances share. schedule cancels, stamps scheduledAt from the context clock
 * and posts. cancel zeroes scheduledAt and removes the post. DelayedTaskRunnable reads and clears
 * scheduledAt before calling run(), so that field is the state the two classes share.
 */
package com.google.android.gms.internal.e;

import android.os.Handler;

import com.google.android.gms.common.internal.Preconditions;

abstract class DelayedTask {
      /**
       * Static and shared by every instance; getHandler builds it on first use.
       */
      private static volatile Handler handler;
   private final TaskContext context;
      private final Runnable runnable;
    // Non-zero while a delayed post is pending.
    volatile long scheduledAt;

    DelayedTask(TaskContext context) {
      // A null context fails here, before any field is set.
      Preconditions.checkNotNull(context);
      this.context = context;
      this.runnable = new DelayedTaskRunnable(this, context);
   }

   public abstract void run();

      /**
       * Cancels any pending post first, so at most one is queued; a negative delay only cancels.
       */
      public final void schedule(long delayMillis) {
      this.cancel();
      if(delayMillis >= 0L) {
         this.scheduledAt = this.context.getClock().currentTimeMillis();
         if(!this.getHandler().postDelayed(this.runnable, delayMillis)) {
            this.context.getLog().error().log("Failed to schedule delayed post. time", Long.valueOf(delayMillis));
         }
      }

   }

      public final boolean isScheduled() {
      return this.scheduledAt != 0L;
   }

      /**
       * Zeroing scheduledAt makes a run already dequeued skip run().
       */
      final void cancel() {
      this.scheduledAt = 0L;
      this.getHandler().removeCallbacks(this.runnable);
   }

      // Lazily creates the shared main-looper handler.
      private final Handler getHandler() {
      // volatile handler lets this unlocked read see a fully built handler.
      if(handler != null) {
         return handler;
      } else {
         // The class lock lets only one thread build the handler. The second null check catches a
         // thread that was waiting on the lock while another one built it.
         synchronized(DelayedTask.class) {
            if(handler == null) {
               // The Handler uses the main looper of whichever instance's context asks first.
               handler = new Handler(this.context.getContext().getMainLooper());
            }

            return handler;
         }
      }
   }
}
