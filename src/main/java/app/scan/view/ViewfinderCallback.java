/*
 * Forwards each possible result point reported by the zxing decoder to the viewfinder view, adding
 * no filtering or threading of its own.
 */
package app.scan.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import com.uuzuche.lib_zxing.view.ViewfinderView;

public final class ViewfinderCallback implements ResultPointCallback {

  public final ViewfinderView viewfinder;

  public ViewfinderCallback(ViewfinderView viewfinder) {
    this.viewfinder = viewfinder;
  }

  @Override
  public void foundPossibleResultPoint(ResultPoint point) {
    viewfinder.addPossibleResultPoint(point);
  }

}
