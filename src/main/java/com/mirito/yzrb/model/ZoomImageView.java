/*
 * An ImageView that draws its bitmap through a matrix and supports clamped zooming, panning, and
 * animated zoom or vertical scroll. The drawn transform is baseMatrix followed by supportMatrix.
 * Zoom and pan steps post-apply their changes to supportMatrix and reassign the image matrix, and
 * the current scale is read back from it. After each zoomTo, fitToBounds centres the image or
 * pushes it to close gaps at the view edges. Animations are runnables posted to the view's handler
 * that repost themselves until done.
 */
package com.mirito.yzrb.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ImageView;

public class ZoomImageView extends ImageView {
    /**
     * Upper zoom limit, 4 by default; zoomTo clamps to it.
     */
    float maxScale;
    /**
     * Lower zoom limit, 1 until computeFitScale replaces it with the fit scale.
     */
    float minScale;
    private Context context;
    protected Bitmap bitmap;
    private int imageWidth;
    private int imageHeight;
    private int screenWidth;
    private int screenHeight;
    private float scaleRate;// 初始化缩放比例
    protected Matrix baseMatrix;
    protected Matrix supportMatrix;
    /**
     * Reused for every getImageViewMatrix result, so callers share this one instance, which is
     * overwritten on the next call.
     */
    private final Matrix displayMatrix;
    private final float[] matrixValues;

    /**
     * Created on the thread that builds the view; both animators repost themselves to it.
     */
    protected Handler handler;

    int selectedIndex = -1;
    int pendingIndex = -1;
    /**
     * Cumulative vertical shift of the current fling, reset by fling and advanced by
     * ScrollAnimator.
     */
    float scrollOffset = 0;

    public ZoomImageView(Context context) {
        super(context);
        this.baseMatrix = new Matrix();
        this.supportMatrix = new Matrix();
        this.displayMatrix = new Matrix();
        this.matrixValues = new float[9];
        this.bitmap = null;
        this.maxScale = 4;
        this.minScale = 1;
        this.handler = new Handler();
        this.context = context;
        initDisplay();
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.baseMatrix = new Matrix();
        this.supportMatrix = new Matrix();
        this.displayMatrix = new Matrix();
        this.matrixValues = new float[9];
        this.bitmap = null;
        this.maxScale = 4;
        this.minScale = 1;
        this.handler = new Handler();
        this.context = context;
        initDisplay();
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.baseMatrix = new Matrix();
        this.supportMatrix = new Matrix();
        this.displayMatrix = new Matrix();
        this.matrixValues = new float[9];
        this.bitmap = null;
        this.maxScale = 4;
        this.minScale = 1;
        this.handler = new Handler();
        this.context = context;
        initDisplay();
    }

    private void computeFitScale()// 计算图片适应屏幕的缩放比例
    {
        // Takes the smaller axis ratio so the whole image fits: a 1000x2000 image on a 720x1280
        // screen gives min(0.72, 0.64) = 0.64. A zero dimension makes the float division Infinity
        // instead of throwing.
        scaleRate = Math.min((float) screenWidth / imageWidth,
                (float) screenHeight / imageHeight);
        minScale = scaleRate;
    }

    private void initDisplay() {
        setScaleType(ScaleType.MATRIX);
        // Precondition: the context must be an Activity, or this cast throws ClassCastException.
        // The sizes are the display's, not the view's.
        screenWidth = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        if (bitmap != null) {
            imageHeight = bitmap.getHeight();
            imageWidth = bitmap.getWidth();
        }
    }

    protected float getValue(Matrix matrix) {
        return getValue(matrix, 0);
    }

    protected float getValue(Matrix matrix, int index) {
        // Index 0 of the 9 values is the x scale, which getScale treats as the scale for both
        // axes.
        matrix.getValues(this.matrixValues);
        return this.matrixValues[index];
    }

    public void centerImage() {
        float displayWidth = imageWidth * getScale();// 当前缩放比例下图片的长和宽
        float displayHeight = imageHeight * getScale();

        float deltaX = screenWidth - displayWidth;// 图片未填充满屏幕的长度和宽度
        float deltaY = screenHeight - displayHeight;
        // Centres only along an axis where the image is smaller than the screen; a 640 px wide
        // image on a 720 px screen gives 40. The shift is added to supportMatrix, not set
        // absolutely.
        float translateX = deltaX > 0 ? deltaX / 2 : 0;
        float translateY = deltaY > 0 ? deltaY / 2 : 0;

        translate(translateX, translateY);
        setImageMatrix(getImageViewMatrix());
    }

    protected void zoomTo(float scale)// 根据中心点进行缩放
    {
        this.zoomTo(scale, getWidth() / 2.0F, getHeight() / 2.0F);
    }

    public void translate(float deltaX, float deltaY) {
        supportMatrix.postTranslate(deltaX, deltaY);
        setImageMatrix(getImageViewMatrix());
    }

    protected void zoomTo(float scale, float px, float py) {
        if (scale > maxScale) {
            scale = maxScale;
        } else if (scale < minScale) {
            scale = minScale;
        }

        // Turns the absolute target into a factor relative to the current scale: from current 2 to
        // target 3 posts a 1.5 scale about (px, py).
        scale = scale / getScale();
        supportMatrix.postScale(scale, scale, px, py);
        setImageMatrix(getImageViewMatrix());
        // Rebounds after scaling, since scaling about an off-centre pivot can leave gaps at the
        // edges.
        fitToBounds(true, true);
    }

    protected void animateZoom(float targetScale, float pivotX, float pivotY,
                               float durationMs) {
        // Change per millisecond, which ZoomAnimator multiplies by elapsed time; the start scale
        // and time are fixed here, before the first frame runs.
        float deltaScale = (targetScale - getScale()) / durationMs;
        float startScale = getScale();
        long startTime = System.currentTimeMillis();
        handler.post(new ZoomAnimator(this, durationMs, startTime, startScale,  deltaScale, pivotX, pivotY));
    }

    protected void fitToBounds(boolean w, boolean h)// 填充边界
    {
        if (bitmap != null) {
            Matrix boundsMat = getImageViewMatrix();
            // Maps the bitmap's own bounds through the full display matrix to get where it is
            // drawn in view coordinates.
            RectF rectF = new RectF 	(0, 0, bitmap.getWidth(), bitmap.getHeight());
            boundsMat.mapRect(rectF);
            float height = rectF.height();
            float width = rectF.width();
            float deltaX = 0, deltaY = 0;
            float left = rectF.left;
            float right = rectF.right;
            float top = rectF.top;
            float bottom = rectF.bottom;

            if (h) {
                int viewHeight = getHeight();
                // A shorter image is centred; a taller one is shifted only to close a gap at the
                // top or bottom. Example: view height 1000 and image height 800 with top 50 give
                // deltaY = 100 - 50 = 50.
                if (height < viewHeight)
                    deltaY = (viewHeight - height) / 2 - top;
                else if (top > 0)
                    deltaY = -top;
                else if (bottom < viewHeight) {
                    deltaY = getHeight() - bottom;
                }
            }

            if (w) {
                int viewWidth = getWidth();
                // Same rule horizontally, using the view's size rather than the screen size that
                // centerImage uses.
                if (width < viewWidth)
                    deltaX = (viewWidth - width) / 2 - left;
                else if (left > 0)
                    deltaX = -left;
                else if (right < viewWidth)
                    deltaX = viewWidth - right;
            }
            translate(deltaX, deltaY); // 平移至填充边界
            setImageMatrix(getImageViewMatrix());
        }
    }

    protected void fling(float velocityY, float durationMs) {
        scrollOffset = 0;
        long startTime = System.currentTimeMillis();
        // The speed is per millisecond, so the full run moves velocityY pixels over durationMs ms.
        handler.post(new ScrollAnimator(this, durationMs, startTime, velocityY / durationMs));
    }

    public int getImageHeight() {
        return this.imageHeight;
    }

    protected Matrix getImageViewMatrix() {
        // Base first, then supportMatrix concatenated after it, so support transforms act on the
        // already based-transformed image.
        this.displayMatrix.set(this.baseMatrix);
        this.displayMatrix.postConcat(this.supportMatrix);
        return this.displayMatrix;
    }

    public int getImageWidth() {
        return this.imageWidth;
    }

    public float getMaxScale() {
        return this.maxScale;
    }

    protected float getScale() {
        // Reads only supportMatrix, so any scale held in baseMatrix is not counted.
        return getValue(this.supportMatrix);
    }

    public float getScaleRate() {
        return this.scaleRate;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Tracking the first back press lets onKeyUp see isTracking and decide whether the
            // release is consumed.
            event.startTracking();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking()
                && !event.isCanceled()) {
            // Back when zoomed above 1 (or above the fit scale, where that is larger) resets the
            // scale to it and is consumed; otherwise normal back handling runs.
            if (getScale() > Math.max(1.0F, minScale)) {
                zoomTo(1.0F);
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        if (bitmap != null) {
            imageHeight = bitmap.getHeight();
            imageWidth = bitmap.getWidth();
        }
        // Recomputes the fit scale, and with it minScale, from the new dimensions; a null bitmap
        // reuses the previous dimensions.
        computeFitScale();
        // Only posts the animation, which runs on a later handler pass, so centerImage below works
        // from the scale before the zoom starts.
        animateZoom(this.scaleRate, screenWidth / 2, screenHeight / 2, 200.0f); //居中翻页显示
        centerImage();
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }
}
