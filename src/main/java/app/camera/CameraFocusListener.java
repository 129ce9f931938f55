/*
 * Handles the result of a camera autofocus according to mode. Mode 0 hands every result,
 * successful or not, to CameraPreview.handleAutoFocus. Any other mode acts only on success: it
 * cancels the finished focus, then sets the preview camera to continuous-picture focus, or to auto
 * focus on one named device model.
 */
package app.camera;

import android.hardware.Camera;
import android.os.Build;

import app.plant.identification.camera.cameraview.CameraPreview;

public final class CameraFocusListener implements Camera.AutoFocusCallback
{

    public final int mode;

    public final CameraPreview preview;


    public CameraFocusListener(CameraPreview preview, int mode)
    {
        this.mode = mode;
        this.preview = preview;
    }


    @Override
    public final void onAutoFocus(boolean success, Camera camera)
    {
        switch (mode)
        {
            case 0:
            {
                CameraPreview.handleAutoFocus(preview);
                break;
            }
            default:
            {
                // A failed focus changes nothing, so the camera stays in its current focus mode.
                if (success)
                {
                    // Ends the finished focus run before the focus mode is changed.
                    camera.cancelAutoFocus();

                    // Parameters come from the preview's camera rather than the callback argument,
                    // and edits only take effect through setParameters, which both branches call.
                    Camera.Parameters parameters = CameraPreview.getCamera(preview).getParameters();

                    // This device model falls back to plain auto focus
                    if (!Build.MODEL.equals("KORIDY H30"))
                    {
                        parameters.setFocusMode("continuous-picture");
                        CameraPreview.getCamera(preview).setParameters(parameters);
                    } else
                    {
                        parameters.setFocusMode("auto");
                        CameraPreview.getCamera(preview).setParameters(parameters);
                    }
                }
                break;
            }
        }
    }


}
