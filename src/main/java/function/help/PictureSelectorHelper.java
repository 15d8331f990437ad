/*
 * Builds PictureSelector requests in three steps: a gallery or camera model is made, single or
 * multiple sets its selection rules, and start launches it for a result. Each image request gets
 * the shared Glide engine and compression this way. The video picker sets up its model in place.
 * The request code given to start is the one the calling activity or fragment gets back.
 */
package function.help;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Opens PictureSelector's gallery or camera. Every result comes back compressed to the caller's
 * onActivityResult, under PictureConfig.CHOOSE_REQUEST unless a request code is given.
 * With crop = true a single picture is picked and cropped square.
 */
public final class PictureSelectorHelper {
    /**
     * Has no fields, so one instance serves every request.
     */
    private static final ImageEngine GLIDE_ENGINE = new GlideEngine();

    private PictureSelectorHelper() {
    }

    /** Picks up to maxNum pictures. */
    public static void chooseImage(Activity activity, int maxNum) {
        // multiple raises a maxNum below 1 to 1, so chooseImage(activity, 0) still opens a gallery
        // that allows one picture.
        start(multiple(PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()), maxNum), PictureConfig.CHOOSE_REQUEST);
    }

    /** Picks one picture, cropped when crop is true. */
    public static void chooseImage(Activity activity, boolean crop) {
        chooseImage(activity, crop, PictureConfig.CHOOSE_REQUEST);
    }

    public static void chooseImage(Activity activity, boolean crop, int requestCode) {
        start(single(PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()), crop), requestCode);
    }

    public static void chooseImageFragment(Fragment fragment, boolean crop) {
        // Same rules as chooseImage(activity, crop), but built from the fragment, with
        // CHOOSE_REQUEST.
        start(single(PictureSelector.create(fragment).openGallery(PictureMimeType.ofImage()), crop), PictureConfig.CHOOSE_REQUEST);
    }

    /** Picks up to maxNum videos. */
    public static void chooseVideo(Activity activity, int maxNum) {
        // Allows several picks only when maxNum is above 1. For example, maxNum 3 gives MULTIPLE
        // with a limit of 3, and maxNum 0 gives SINGLE with a limit of 1. No compression is asked
        // for here.
        start(PictureSelector.create(activity).openGallery(PictureMimeType.ofVideo())
                .imageEngine(GLIDE_ENGINE)
                .selectionMode(maxNum > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .maxSelectNum(Math.max(1, maxNum))
                .isCamera(true), PictureConfig.CHOOSE_REQUEST);
    }

    /** Takes one picture with the camera, cropped when crop is true. */
    public static void openCamera(Activity activity, boolean crop) {
        // Applies the same single-picture rules as the gallery pickers, but to a camera model.
        start(single(PictureSelector.create(activity).openCamera(PictureMimeType.ofImage()), crop), PictureConfig.CHOOSE_REQUEST);
    }

    public static void openCameraFragment(Fragment fragment, boolean crop) {
        start(single(PictureSelector.create(fragment).openCamera(PictureMimeType.ofImage()), crop), PictureConfig.CHOOSE_REQUEST);
    }

    /** Opens the picker; the overloads of forResult(int) need a newer androidx.activity than the app's. */
    private static void start(PictureSelectionModel model, int requestCode) {
        // The enter animation is the library's fade-in; 0 means no exit animation.
        model.forResult(requestCode, com.luck.picture.lib.R.anim.picture_anim_fade_in, 0);
    }

    private static PictureSelectionModel multiple(PictureSelectionModel model, int maxNum) {
        // isCamera(true) adds a camera entry to the gallery so a new shot can join the selection.
        return model.imageEngine(GLIDE_ENGINE)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(Math.max(1, maxNum))
                .isCamera(true)
                .isCompress(true);
    }

    private static PictureSelectionModel single(PictureSelectionModel model, boolean crop) {
        // isSingleDirectReturn returns as soon as one picture is tapped, with no confirm step. The
        // 1:1 ratio only takes effect when isEnableCrop is true, which gives the square crop.
        return model.imageEngine(GLIDE_ENGINE)
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .isSingleDirectReturn(true)
                .isCamera(true)
                .isEnableCrop(crop)
                .withAspectRatio(1, 1)
                .isCompress(true);
    }

    /** Loads the gallery's thumbnails and previews through Glide. */
    private static class GlideEngine implements ImageEngine {
        /**
         * Each overload only loads the url into the ImageView, with no resizing and no
         * placeholder.
         */
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            // The long-image view and the callback are not used here; the picture goes into the
            // plain ImageView.
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }
    }
}
