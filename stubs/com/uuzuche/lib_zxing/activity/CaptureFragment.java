/* Stand-in for lib_zxing's CaptureFragment (com.uuzuche.lib_zxing.activity), which no registry serves:
 * shows a ViewfinderView, runs the app's DecodeThread over the frames of the camera stand-in
 * (CameraManager) and tells its activity (a CodeUtils.AnalyzeCallback) the decoded text, or that the
 * last frame it was given could not be read. An InactivityTimer closes the scanner when left idle. */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.scan.decode.DecodeThread;
import app.scan.decode.InactivityTimer;
import app.scan.view.ViewfinderCallback;

import com.google.zxing.Result;
import com.uuzuche.lib_zxing.camera.CameraManager;
import com.uuzuche.lib_zxing.view.ViewfinderView;

public class CaptureFragment extends Fragment implements Handler.Callback {
    /** Message ids: to the decode thread (DECODE, QUIT) and back to this fragment's handler. */
    public static final int DECODE = 1;
    public static final int QUIT = 2;
    public static final int DECODE_SUCCEEDED = 3;
    public static final int DECODE_FAILED = 4;

    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private ViewfinderView viewfinderView;
    private DecodeThread decodeThread;
    private InactivityTimer inactivityTimer;

    /** The main-thread handler the decode thread reports to. */
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        analyzeCallback = (CodeUtils.AnalyzeCallback) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inactivityTimer = new InactivityTimer(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewfinderView = new ViewfinderView(getContext(), null);
        return viewfinderView;
    }

    @Override
    public void onResume() {
        super.onResume();
        decodeThread = new DecodeThread(this, null, null, new ViewfinderCallback(viewfinderView));
        decodeThread.start();
        CameraManager.requestPreviewFrame(decodeThread.getHandler(), DECODE);
    }

    @Override
    public void onPause() {
        CameraManager.stopPreview();
        Message.obtain(decodeThread.getHandler(), QUIT).sendToTarget();
        try {
            decodeThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        decodeThread = null;
        handler.removeMessages(DECODE_SUCCEEDED);
        handler.removeMessages(DECODE_FAILED);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    public boolean handleMessage(Message message) {
        if (decodeThread == null) return true;
        if (message.what == DECODE_SUCCEEDED) {
            inactivityTimer.onActivity();
            analyzeCallback.onAnalyzeSuccess(((Result) message.obj).getText());
        } else if (message.what == DECODE_FAILED) {
            // A live camera would go on sending frames: read the next one given, or fail when none is left.
            if (CameraManager.hasFrame()) CameraManager.requestPreviewFrame(decodeThread.getHandler(), DECODE);
            else analyzeCallback.onAnalyzeFailed();
        }
        return true;
    }
}
