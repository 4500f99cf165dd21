package app.scan.view;

import app.scan.point.DetectedPoint;
import app.scan.point.PointCallback;

import com.uuzuche.lib_zxing.view.ViewfinderView;

/**
 * Forwards each point found during decoding to the viewfinder view.
 */
public final class ViewfinderCallback implements PointCallback {

  public final ViewfinderView viewfinder;

  public ViewfinderCallback(ViewfinderView viewfinder) {
    this.viewfinder = viewfinder;
  }

  @Override
  public void onPointFound(DetectedPoint point) {
    // Runs on whatever thread reports the point.
    viewfinder.a(point);
  }

}
