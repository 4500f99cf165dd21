/*
 * Routes a dialog click, a dialog cancel or a direct run to one action: finishing the wrapped
 * activity.
 */
package app.scan.decode;

import android.app.Activity;
import android.content.DialogInterface;

/**
 *
 * Simple listener that finishes the given activity when run, clicked or cancelled.
 */
public final class FinishListener
    implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener, Runnable {

  public final Activity activityToFinish;

  public FinishListener(Activity activityToFinish) {
    this.activityToFinish = activityToFinish;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    run();
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    run();
  }

  @Override
  public void run() {
    // InactivityTimer schedules this on its executor, so run can execute off the main thread.
    activityToFinish.finish();
  }

}
