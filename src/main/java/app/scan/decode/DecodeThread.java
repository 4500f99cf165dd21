/*
 * Runs a dedicated Looper thread whose DecodeHandler handles decoding for a capture fragment. The
 * constructor builds the zxing hints. run creates the handler on this thread and then releases a
 * latch, and getHandler blocks until that happens, so start() must come before any caller waits.
 */
package app.scan.decode;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.ResultPointCallback;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * This thread does all the heavy lifting of decoding the images.
 */
public final class DecodeThread extends Thread {

  public Handler handler;
  public final CaptureFragment fragment;
  public final CountDownLatch handlerReady;
  public final Hashtable<DecodeHintType, Object> hints;

  public DecodeThread(CaptureFragment fragment, Vector<BarcodeFormat> decodeFormats, String characterSet,
      ResultPointCallback resultPointCallback) {

    this.fragment = fragment;
    handlerReady = new CountDownLatch(1);

    hints = new Hashtable<DecodeHintType, Object>(3);

    // Without requested formats, fall back to all 1D, QR and Data Matrix formats.
    if (decodeFormats == null || decodeFormats.isEmpty()) {
      // A fresh Vector is built, so the shared static lists in ScanFormats are copied, not
      // modified.
      decodeFormats = new Vector<BarcodeFormat>();
      decodeFormats.addAll(ScanFormats.allOneDFormats);

      decodeFormats.addAll(ScanFormats.qrFormats);
      decodeFormats.addAll(ScanFormats.dataMatrixFormats);
    }
    hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);

    if (characterSet != null) {
      hints.put(DecodeHintType.CHARACTER_SET, characterSet);
    }

    // Hashtable refuses null values, so resultPointCallback must not be null or this put throws.
    hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);


  }

  public Handler getHandler() {
    try {
      // The latch countdown in run makes the handler written there visible to the caller once
      // await returns.
      handlerReady.await();
    } catch (InterruptedException ie) {
    }
    return handler;
  }

  @Override
  public void run() {
    Looper.prepare();
    handler = new DecodeHandler(fragment, hints);
    handlerReady.countDown();
    Looper.loop();
  }

}
