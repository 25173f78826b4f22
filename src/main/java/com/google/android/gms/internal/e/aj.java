package com.google.android.gms.internal.e;

final class aj implements Runnable {
    private final ai b;
   private final dd a;

    aj(ai task, dd context) {
      this.b = task;
      this.a = context;
   }

   @Override
   public final void run() {
      this.a.u();
      if(x.a()) {
         // Re-dispatch this runnable through the context instead of running it here.
         this.a.q().a(this);
      } else {
         // Clearing d before a() lets a() schedule again; a run after c() finds d zero and skips
         // it.
         boolean wasScheduled = this.b.b();
         this.b.d = 0L;
         if(wasScheduled) {
            this.b.a();
         }
      }

   }
}
