/*
 * Image helpers. One builds a fading, upside-down copy of a bitmap's lower half. The other returns
 * a view's drawing cache as a bitmap.
 */
package app.battery.ble;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.View;

public class BitmapUtil {
    /**
     * 获得倒影
     */
    public static Bitmap createReflection(Bitmap originalImage) {
        final int reflectionGap = 0;
        // 获得图片的宽、高
        int width = originalImage.getWidth();
        int height = originalImage.getHeight();

        Matrix matrix = new Matrix();
        // Scaling y by -1 flips the copied rows upside down.
        matrix.preScale(1, -1);
        // 倒影为原图的1 / 2
        Bitmap reflectionImage = Bitmap.createBitmap(originalImage,
                0, height / 2, width, height / 2, matrix, false);

        // Height is halved with integer division. For a 200x101 input, rows 50 to 99 are flipped
        // into a 200x50 image, and the result bitmap is the same 200x50 size, so the reflection
        // fills it exactly.
        Bitmap bitmapWithReflection = Bitmap.createBitmap(width,
                (height / 2), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapWithReflection);
        Paint paint = new Paint();
        canvas.drawRect(0, 0, width, 0, paint);
        canvas.drawBitmap(reflectionImage, 0, 0, null);
        paint = new Paint();

        // 从上到下渐变为透明
        LinearGradient shader = new LinearGradient(0,
                0, 0, bitmapWithReflection.getHeight() + reflectionGap, 0x50ffffff, 0x00ffffff,
                Shader.TileMode.MIRROR);
        // The gradient runs from alpha 0x50 at the top to fully transparent at the bottom. DST_IN
        // keeps the drawn reflection only as opaque as the gradient at each row, so it fades out
        // downward.
        paint.setShader(shader);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawRect(0, 0, width, bitmapWithReflection.getHeight()
                + reflectionGap, paint);
        return bitmapWithReflection;
    }

    // 获取 View 的绘图缓存
    public static Bitmap captureView(View view) {
        // The returned bitmap is the view's own cache, not a copy. Rebuilding or destroying that
        // cache affects it.
        view.buildDrawingCache();
        return view.getDrawingCache();
    }
}
