/*
 * Stand-in for the phone's camera, a device that can't be had here. It sees one picture, which a
 * test or a run sets with CameraSource.point(picture), and while started it hands that picture on
 * as each preview frame on the main thread, as a camera preview would.
 */
package camera;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public final class CameraSource {
  /** Gets each preview frame. */
  public interface FrameListener {
    void onFrame(Bitmap frame);
  }

  private static final long FRAME_INTERVAL_MS = 100;
  private static volatile Bitmap scene;

  private final Handler handler = new Handler(Looper.getMainLooper());
  private FrameListener listener;
  private final Runnable nextFrame = new Runnable() {
    @Override
    public void run() {
      if (listener == null) {
        return;
      }
      Bitmap frame = scene;
      if (frame != null) {
        listener.onFrame(frame);
      }
      handler.postDelayed(this, FRAME_INTERVAL_MS);
    }
  };

  /** Sets what the camera sees (null: nothing in front of the lens). */
  public static void point(Bitmap picture) {
    scene = picture;
  }

  public void start(FrameListener frameListener) {
    listener = frameListener;
    handler.removeCallbacks(nextFrame);
    handler.post(nextFrame);
  }

  public void stop() {
    listener = null;
    handler.removeCallbacks(nextFrame);
  }
}
