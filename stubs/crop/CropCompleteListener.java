// Stand-in for the image cropper's (android-image-cropper, not served here) crop-complete listener,
// under the name the project's files use for it. CropImageView hands each crop result to it.
package crop;

public interface CropCompleteListener {
    void onCropComplete(CropOutcome result);
}
