package app.plant.identification.camera.cameraview;

import app.camera.CameraFocusListener;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Preview surface for one open camera. Autofocus requests are accepted only while the preview is
 * running, and only one at a time.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = CameraPreview.class.getSimpleName();

    private Context mContext;
    private SurfaceHolder mHolder;
    private Camera mCamera;
    private Camera.AutoFocusCallback myAutoFocusCallback = null;

    /**
     * Volatile so flag writes from handleAutoFocus and the surface callbacks are seen by the thread
     * calling autoFocus.
     */
    private volatile boolean isFocusing;
    private volatile boolean canAutoFocusing;


    public static Camera getCamera(CameraPreview cameraPreview) {
        return cameraPreview.mCamera;
    }

    /**
     * Clears the pending-focus flag. Until this is called after a request, autoFocus stays a
     * no-op.
     */
    public static void handleAutoFocus(CameraPreview cameraPreview) {
        cameraPreview.isFocusing = false;
    }

    /**
     * The camera must already be open: its parameters are read and written here, before any
     * surface exists.
     */
    public CameraPreview(Context context, Camera camera) {
        super(context);
        mCamera = camera;
        mContext = context;
        mHolder = getHolder();
        mHolder.addCallback(this);
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        Camera.Parameters params = mCamera.getParameters();
        params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        params.setPictureFormat(ImageFormat.JPEG);
        mCamera.setParameters(params);
        isFocusing = false;
    }

    private void doAutoFocus() {
        Camera.Parameters parameters = mCamera.getParameters();
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        mCamera.setParameters(parameters);
        //设置自动对焦回调
        mCamera.autoFocus(new CameraFocusListener(this, 1));

    }

    /**
     * Ignored while a request is pending or while the preview is stopped for reconfiguration.
     * isFocusing stays true until handleAutoFocus runs.
     */
    public void autoFocus() {
        if (!this.isFocusing && canAutoFocusing) {
            isFocusing = true;
            this.mCamera.autoFocus(new CameraFocusListener(this, 0));
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // If your preview can change or rotate, take care of those events here.
        // Make sure to stop the preview before resizing or reformatting it.
        if (mHolder.getSurface() == null) {
            return;
        }

        // stop preview before making changes
        try {
            // Blocks autoFocus while the preview is stopped. It is re-enabled only after
            // startPreview succeeds.
            canAutoFocusing = false;
            // Preview size may only be changed while the preview is stopped.
            mCamera.stopPreview();
            mCamera.setPreviewDisplay(mHolder);
            Camera.Parameters parameters = mCamera.getParameters();
            List<Camera.Size> psList = parameters.getSupportedPreviewSizes();
            List<Camera.Size> picList = parameters.getSupportedPictureSizes();

            // keep only the preview sizes that are also supported picture sizes
            List<String> ppsList = new ArrayList<>();
            for (Camera.Size size : psList) {
                // Key is width and height joined as text, e.g. 1280x720 gives "1280720".
                ppsList.add(size.width + "" + size.height);
            }
            // psList is refilled in picture-size order, holding only sizes valid for both preview
            // and capture.
            psList.clear();
            for (Camera.Size size : picList) {
                if (ppsList.contains(size.width + "" + size.height)) {
                    psList.add(size);
                }
            }

            int p_width = 0;
            int p_height = 0;
            // Picks the size whose area is closest to the surface area w*h. Stops at the first
            // size that is farther than the best so far, so it relies on the list being ordered by
            // area. Example: a 1080x1920 surface has area 2,073,600, so 1920x1080 gives diff 0.
            if (psList.size() > 0) {
                int diff = -1;
                for (Camera.Size size : psList) {
                    int newDiff = Math.abs(w * h - (size.width * size.height));

                    //找出 宽高乘积 最接近预览区域的
//                    当前宽高乘积 newDiff > diff 表示差距变大，可以直接退出循环了
                    if (diff < 0 || (diff > newDiff)) {
                        diff = newDiff;
                        p_width = size.width;
                        p_height = size.height;
                    } else {
                        break;
                    }
                }
            }

            // Preview and picture use the same size, so the captured image matches what was shown.
            parameters.setPreviewSize(p_width, p_height);
            parameters.setPictureSize(p_width, p_height);
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            mCamera.setParameters(parameters);
            // align the back camera's orientation with the current display rotation
            Camera.CameraInfo info = new Camera.CameraInfo();
            // Orientation is read for camera id 0, whichever camera mCamera is.
            Camera.getCameraInfo(0, info);
            int rotation = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
            int degrees;
            // Display rotation constants 0..3 stand for 0, 90, 180 and 270 degrees.
            switch (rotation) {
                case 1:
                    degrees = 90;
                    break;
                case 2:
                    degrees = 180;
                    break;
                case 3:
                    degrees = 270;
                    break;
                default:
                    degrees = 0;
                    break;
            }
            // Adding 360 keeps the result non-negative. Example: sensor 90, display rotation 90
            // gives (90-90+360)%360 = 0; display rotation 0 gives 90.
            mCamera.setDisplayOrientation((info.orientation - degrees + 360) % 360);
            // start preview with new settings
            mCamera.startPreview();
            // A focus request left over from before the restart must not block later ones, so
            // isFocusing is cleared as well.
            canAutoFocusing = true;
            isFocusing = false;
        } catch (Exception e) {
            e.printStackTrace();
            // Restart the preview with the settings still in effect so the screen does not freeze.
            try {
                mCamera.startPreview();
                canAutoFocusing = true;
                isFocusing = false;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The Surface has been created, now tell the camera where to draw the preview.
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            // Autofocus becomes allowed only once the preview is actually running.
            canAutoFocusing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
