package app.scan.decode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import java.util.Hashtable;

/**
 * Runs on the DecodeThread: decodes each camera frame (its luminance plane, width in arg1, height in
 * arg2) with the given hints and sends the Result, or a failure, to the fragment's handler.
 */
public final class DecodeHandler extends Handler {

    public final CaptureFragment fragment;
    public final MultiFormatReader multiFormatReader;

    public DecodeHandler(CaptureFragment fragment, Hashtable<DecodeHintType, Object> hints) {
        // Binds to the looper of the thread that builds it, so it must be created on the
        // DecodeThread.
        super(Looper.myLooper());
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == CaptureFragment.DECODE) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == CaptureFragment.QUIT) {
            // Ends the DecodeThread's loop; no later frames are decoded.
            Looper.myLooper().quit();
        }
    }

    public void decode(byte[] data, int width, int height) {
        Result rawResult = null;
        // The whole frame is used; no crop rectangle is applied.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            rawResult = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException re) {
            // Nothing readable in this frame; reported as a failure below.
        } finally {
            // Cleared after every frame so no state carries into the next decode.
            multiFormatReader.reset();
        }
        // On failure the message carries a null Result.
        Message.obtain(fragment.getHandler(),
                rawResult != null ? CaptureFragment.DECODE_SUCCEEDED : CaptureFragment.DECODE_FAILED, rawResult)
                .sendToTarget();
    }
}
