package function.bindingconfig;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Binding adapters the generated bindings call: image loading, view height and top margin.
 */
public class BindingConfig {

    /**
     * Loads url into imageView through Glide; placeholder (a drawable id, 0 for none) shows while
     * loading and when url is empty or fails; circle crops the image round.
     */
    @BindingAdapter(value = {"imageUrl", "placeholder", "circle"}, requireAll = false)
    public static void loadImage(ImageView imageView, String url, int placeholder, boolean circle) {
        RequestOptions options = new RequestOptions();
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        if (circle) {
            options = options.circleCrop();
        }
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }

    /**
     * Sets the view's height in pixels.
     */
    @BindingAdapter("layoutHeight")
    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Sets the view's top margin in pixels (inside a parent whose children have margins).
     */
    @BindingAdapter("layoutMarginTop")
    public static void setTopMargin(View view, int topMargin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = topMargin;
            view.setLayoutParams(params);
        }
    }
}
