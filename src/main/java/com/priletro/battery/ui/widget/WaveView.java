/*
 * Draws a filled, moving sine wave whose level follows progress out of maxProgress. onSizeChanged
 * must run before any frame: it sizes the wave arrays to the view width, fills baseWave with one
 * sine period and derives the per-frame speeds. Each onDraw rotates baseWave into waveA and waveB
 * at their own offsets and paints every pixel column from the wave surface down to the bottom. It
 * then advances and wraps the offsets, and while amplitude is above zero it posts another
 * invalidate, so the animation keeps running. Frames are counted, and long gaps between frames or
 * slow draws are logged.
 */
package com.priletro.battery.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import app.battery.ble.AppLogger;

import com.priletro.battery.R;

/**
 * 水波进度型控件
 * 可根据属性定制相应波浪效果。
 */

public class WaveView extends View {
    public Context context;
    public int waveColor;
    public float amplitude;
    public Paint paint;
    public DrawFilter drawFilter;
    //最大的进度
    public int maxProgress = 100;
    //当前进度
    public int progress;
    //view的宽
    public int viewWidth;
    //view的高
    public int viewHeight;
    //基线波
    public float[] baseWave;
    public int offsetB;
    //两条波，waveA是一条，waveB是另一条
    public float[] waveA, waveB;
    public Path clipPath;
    public int offsetA;
    public int speedA;
    public int speedB;
    public int frameCount = 0;
    public long drawStart = 0;
    public long drawEnd = 0;

    public WaveView(Context context) {
        super(context);
        init(context, null);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        this.context = context;
        //初始化属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaveProgressView);
        waveColor = a.getColor(R.styleable.WaveProgressView_wpv_15_wave_color, -938099581);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(waveColor);
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        // Progress defaults to 30 and amplitude to 50 when the attribute is absent. setProgress
        // here also posts the first redraw.
        int progress = a.getInt(R.styleable.WaveProgressView_wpv_08_progress, 30);
        amplitude = a.getDimension(R.styleable.WaveProgressView_wpv_16_wave_amplitude, 50);
        setProgress(progress);
        clipPath = new Path();
        a.recycle();
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        frameCount++;
        drawStart = System.currentTimeMillis();
        // Logs only when more than 100 ms passed since the previous frame ended. drawEnd is 0 on
        // the first frame, so that frame is always logged.
        if (drawStart - drawEnd > 100)
            AppLogger.logInfo(frameCount + "--start--->" + drawStart + "--->" + (drawStart - drawEnd));
        canvas.setDrawFilter(drawFilter);
        // 每次onDraw都要clip一个path出来，保证背景一致，
        canvas.save();
        canvas.clipPath(clipPath);
        //不能在这里初始化,该方法会多次调用，会造成卡
        shiftWaves();
        //得到当前的波峰的y值
        float currentY = viewHeight - (float) progress / maxProgress * (viewHeight - 2);
        // Each column gets two vertical lines from its wave height down to the bottom. The area
        // under both waves is painted twice and the band between them once. baseWave values lie
        // between -2·amplitude and 0, so subtracting them keeps each wave at or below currentY.
        for (int i = 0; i < viewWidth; i++) {
            //计算wave在currentY基础上时的y，相当于在currentY下面加了一个层叠
            canvas.drawLine(i, currentY - waveA[i], i, viewHeight, paint);
            canvas.drawLine(i, currentY - waveB[i], i, viewHeight, paint);
        }
        canvas.restore();
        //位移
        offsetA += speedA;
        offsetB += speedB;
        // offsetA wraps when it reaches the width, which keeps it a valid rotation for shiftWaves.
        // offsetB wraps only after passing the width, and an offset equal to the width gives the
        // unshifted wave.
        if (offsetA >= viewWidth)
            offsetA = 0;
        if (offsetB > viewWidth)
            offsetB = 0;
        // With amplitude 0 the loop stops, and the view redraws only when setProgress or the
        // system asks for it.
        if (amplitude > 0) {
            postInvalidate();
        }
        drawEnd = System.currentTimeMillis();
        if (drawEnd - drawStart > 100)
            AppLogger.logInfo(frameCount + "--end--->" + drawEnd + "--->" + (drawEnd - drawStart));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        baseWave = new float[viewWidth];
        waveA = new float[viewWidth];
        waveB = new float[viewWidth];
        // The waves start again at offset 0, so a narrower view never shifts past its arrays.
        offsetA = 0;
        offsetB = 0;
        //把基线波设置为一个完整的正弦波
        float waveGrow = (float) (Math.PI * 2 / viewWidth);
        for (int i = 0; i < viewWidth; i++) {
            // Shifting down by amplitude makes the values run from -2·amplitude to 0. Example:
            // with width 360 and amplitude 50, index 90 gives 0 (the crest) and index 270 gives
            // -100.
            baseWave[i] = (float) (amplitude * (Math.sin(waveGrow * i)) - amplitude);
        }

        clipPath.addRect(0, 0, viewWidth, viewHeight, Path.Direction.CW);
        // 按330dp的宽度等比换算每帧的位移
        speedA = dpToPx(context, 2) * viewWidth / dpToPx(context, 330);
        speedB = dpToPx(context, 1) * viewWidth / dpToPx(context, 330);
    }

    @SuppressLint("DefaultLocale")
    public void setProgress(int progress) {
        // Progress is not clamped: a value above maxProgress puts the line above the top of the
        // view, and a negative value puts it below the bottom.
        this.progress = progress;
        postInvalidate();
    }


    /**
     * Converts with the display density and truncates toward zero, so 2.5 px becomes 2.
     */
    public final int dpToPx(Context context, float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, context.getResources().getDisplayMetrics());
    }

    /**
     * Rotates each wave left by its offset. Example: with width 360 and offsetA 100, waveA[0..259]
     * takes baseWave[100..359] and waveA[260..359] takes baseWave[0..99]. Both offsets must lie
     * between 0 and the array length, and the arrays must already exist.
     */
    public final void shiftWaves() {
        // 把基线波按偏移量循环移位，得到两条流动的波
        System.arraycopy(baseWave, offsetA, waveA, 0, baseWave.length
                - offsetA);
        System.arraycopy(baseWave, 0, waveA, baseWave.length - offsetA, offsetA);

        System.arraycopy(baseWave, offsetB, waveB, 0, baseWave.length
                - offsetB);
        System.arraycopy(baseWave, 0, waveB, baseWave.length - offsetB, offsetB);

    }

    /**
     * Only the paint changes. The new color appears on the next frame, which comes at once only
     * while the animation loop runs.
     */
    public void setWavePaintColor(int color) {
        waveColor = color;
        paint.setColor(waveColor);
    }

}
