/*
 * Finishes an activity after a period with no reported activity, using one daemon scheduler
 * thread. Construction starts the countdown, each onActivity call cancels and reschedules it, and
 * shutdown cancels it and stops the executor.
 */
package app.scan.decode;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class InactivityTimer {

  public final Activity activity;
  public final ScheduledExecutorService executor;
  public ScheduledFuture<?> pendingTask;

  public InactivityTimer(Activity activity) {
    executor = Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory());
    pendingTask = null;
    this.activity = activity;
    onActivity();
  }

  public final void cancelPending() {
    if (pendingTask != null) {
      // Passing true interrupts the finish task if it is already running.
      pendingTask.cancel(true);
      pendingTask = null;
    }
  }

  /**
   *
   *  Restarts the 300-second timeout after which the activity is finished.
   */
  public void onActivity() {
    cancelPending();
    pendingTask = executor.schedule(new FinishListener(activity), 300L,
        TimeUnit.SECONDS);
  }

  public void shutdown() {
    cancelPending();
    // After this the stopped executor would reject the schedule call in onActivity, so onActivity
    // must not be called again.
    executor.shutdown();
  }

  private static final class DaemonThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
      Thread thread = new Thread(runnable);
      thread.setDaemon(true);
      return thread;
    }
  }

}
