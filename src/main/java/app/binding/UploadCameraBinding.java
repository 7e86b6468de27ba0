/*
 * Looks up the camera screen's preview, buttons and overlay views once by id and exposes them for
 * the screen to drive; the binding itself writes nothing into them.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_upload_camera (UploadCameraActivity): finds its views by id.
 */
public class UploadCameraBinding extends RowBinding {

    public final android.widget.Button captureButton;
    public final android.widget.Button flipCameraButton;
    public final android.widget.Button galleryButton;
    /**
     * PreviewView is the CameraX view that a preview use case renders into.
     */
    public final androidx.camera.view.PreviewView previewView;
    public final android.widget.TextView titleText;
    public final android.view.ViewGroup cameraContainer;
    public final android.widget.ImageView captureFrame;
    /**
     * Set through setCaptured. Storing it updates no view, so anything that should reflect the
     * capture has to be updated by the caller.
     */
    public Object captured;

    public UploadCameraBinding(DataBindingComponent component, View root) {
        super(component, root, false);
        captureButton = root.findViewById(R.id.capture_button);
        flipCameraButton = root.findViewById(R.id.flip_camera_button);
        galleryButton = root.findViewById(R.id.gallery_button);
        previewView = root.findViewById(R.id.preview_view);
        titleText = root.findViewById(R.id.title_text);
        cameraContainer = root.findViewById(R.id.camera_container);
        captureFrame = root.findViewById(R.id.capture_frame);
    }

    public void setCaptured(Object captured) {
        this.captured = captured;
    }
}
