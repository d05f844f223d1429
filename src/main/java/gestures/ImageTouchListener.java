/*
 * Pinch zoom and one-finger drag for an image, built up in one Matrix that is set back as the
 * ImageView's image matrix after every event. On first touch the view's current image matrix is
 * copied and the scale type is switched to MATRIX, so the image does not jump. Each event goes to
 * the scale detector first, then drives panning.
 */
package gestures;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Pinch to zoom (1x to 5x) and drag for a full-screen image.
 */
public class ImageTouchListener implements View.OnTouchListener {

    public final ScaleGestureDetector scaleDetector;
    public final Matrix matrix = new Matrix();
    /**
     * Zoom relative to the starting matrix, kept between 1 and 5.
     */
    public float scale = 1f;
    public float lastX;
    public float lastY;
    public ImageView imageView;

    public ImageTouchListener(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // For example, at scale 4 a gesture factor of 1.5 is clamped to 1.25, giving 5. At
                // scale 1 a factor of 0.8 is raised to 1, so the scale stays 1.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), 5f / scale));
                scale *= factor;
                // Scaling around the focus point keeps the spot between the fingers in place.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!(view instanceof ImageView)) {
            return false;
        }
        imageView = (ImageView) view;
        if (imageView.getScaleType() != ImageView.ScaleType.MATRIX) {
            matrix.set(imageView.getImageMatrix());
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning is skipped during a pinch or with more than one pointer. The last
                // position is still updated, so the next drag step does not jump.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        imageView.setImageMatrix(matrix);
        // Consuming every touch, including the down event, makes the view receive the rest of the
        // gesture.
        return true;
    }
}
