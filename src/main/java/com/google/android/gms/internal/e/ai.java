package com.google.android.gms.internal.e;

import android.os.Handler;

import com.google.android.gms.common.internal.Preconditions;

abstract class ai {
      private static volatile Handler b;
   private final dd a;
      private final Runnable c;
    // Non-zero while a delayed post is pending.
    volatile long d;

    ai(dd context) {
      Preconditions.checkNotNull(context);
      this.a = context;
      this.c = new aj(this, context);
   }

   public abstract void a();

      /**
       * Cancels any pending post first, so at most one is queued; a negative delay only cancels.
       */
      public final void a(long delayMillis) {
      this.c();
      if(delayMillis >= 0L) {
         this.d = this.a.m().a();
         if(!this.d().postDelayed(this.c, delayMillis)) {
            this.a.r().y_().a("Failed to schedule delayed post. time", Long.valueOf(delayMillis));
         }
      }

   }

      public final boolean b() {
      return this.d != 0L;
   }

      /**
       * Zeroing d makes a run already dequeued skip a().
       */
      final void c() {
      this.d = 0L;
      this.d().removeCallbacks(this.c);
   }

      // Lazily creates the shared main-looper handler.
      private final Handler d() {
      // volatile b lets this unlocked read see a fully built handler.
      if(b != null) {
         return b;
      } else {
         synchronized(ai.class) {
            if(b == null) {
               b = new Handler(this.a.n().getMainLooper());
            }

            return b;
         }
      }
   }
}
