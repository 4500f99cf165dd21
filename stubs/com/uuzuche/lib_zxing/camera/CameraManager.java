/* Stand-in for lib_zxing's camera (com.uuzuche.lib_zxing.camera.CameraManager), which no registry
 * serves; the host has no camera. A run or test gives it the frames the camera would see (images, with
 * feed); each is handed once, as its luminance plane (width in arg1, height in arg2), to the handler
 * that asked for a preview frame. A request made while no frame is waiting is served by the next feed. */
package com.uuzuche.lib_zxing.camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;

import java.util.LinkedList;

public final class CameraManager {
    private static final LinkedList<Bitmap> frames = new LinkedList<>();
    private static Handler pendingHandler;
    private static int pendingWhat;

    public static synchronized void feed(Bitmap frame) {
        frames.add(frame);
        if (pendingHandler != null) {
            Handler handler = pendingHandler;
            pendingHandler = null;
            requestPreviewFrame(handler, pendingWhat);
        }
    }

    public static synchronized boolean hasFrame() {
        return !frames.isEmpty();
    }

    public static synchronized void requestPreviewFrame(Handler handler, int what) {
        Bitmap frame = frames.poll();
        if (frame == null) {
            pendingHandler = handler;
            pendingWhat = what;
            return;
        }
        int width = frame.getWidth(), height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] luminance = new byte[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            luminance[i] = (byte) ((Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000);
        }
        handler.obtainMessage(what, width, height, luminance).sendToTarget();
    }

    /** Drops a request still waiting for a frame (the scanner is paused). */
    public static synchronized void stopPreview() {
        pendingHandler = null;
    }
}
