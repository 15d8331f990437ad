/*
 * Wraps Glide loading into an ImageView with a few presets: plain, with a placeholder, rounded
 * corners, circle, and a centre-cropped cover. Each public method first asks usable and quietly
 * returns when the context or view cannot take a load. It then builds the request through request,
 * adds that preset's options and starts the load into the view.
 */
package function.utils.imageloader;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import android.graphics.drawable.Drawable;

/** Loads images (url, file path, uri or resource id) into ImageViews through Glide. */
public class ImageLoader {

    private static boolean usable(Context context, ImageView imageView) {
        if (context == null || imageView == null) {
            return false;
        }
        // Glide refuses to start a load for a destroyed activity, so finishing or destroyed
        // activities are skipped; any other non-null context passes.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    private static RequestBuilder<Drawable> request(Context context, Object model) {
        // An empty string becomes null, so Glide treats it as a missing model and shows the
        // fallback drawable instead of attempting a load.
        if (model instanceof String && ((String) model).isEmpty()) {
            model = null;
        }
        return Glide.with(context).load(model);
    }

    public static void loadImage(Context context, ImageView imageView, Object model) {
        if (!usable(context, imageView)) {
            return;
        }
        request(context, model).into(imageView);
    }

    /** Shows {@code placeholder} while loading and when the image is missing or fails. */
    public static void loadImage(Context context, ImageView imageView, Object model, int placeholder) {
        if (!usable(context, imageView)) {
            return;
        }
        // The same drawable is used while loading, on error, and for a null model.
        request(context, model)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).fallback(placeholder))
                .into(imageView);
    }

    /** Centre-cropped, with corners rounded by {@code radiusDp}. */
    public static void loadRoundImage(Context context, ImageView imageView, Object model, int radiusDp) {
        if (!usable(context, imageView)) {
            return;
        }
        // Converts dp to px with the screen density, e.g. 8 dp at density 3 gives 24 px; the floor
        // of 1 avoids a zero radius, which RoundedCorners rejects.
        int radius = Math.max(1, Math.round(radiusDp * context.getResources().getDisplayMetrics().density));
        request(context, model)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius)))
                .into(imageView);
    }

    public static void loadCircleImage(Context context, ImageView imageView, Object model) {
        if (!usable(context, imageView)) {
            return;
        }
        // Crops the image to a circle inscribed in its bounds.
        request(context, model).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /** A cover (image or the first frame of a video url), centre-cropped over {@code placeholder}. */
    public static void loadCover(Context context, ImageView imageView, String url, int placeholder) {
        if (!usable(context, imageView)) {
            return;
        }
        // frameOf(0) requests the frame at time zero, so a video url yields its first frame while
        // images load as usual.
        request(context, url)
                .apply(RequestOptions.frameOf(0).centerCrop().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }
}
