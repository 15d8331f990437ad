package com.garvetra.app_brand.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 自定义Toast
 */
public class ToastDialog {
    /**
     * Holds the most recently built toast. A new show replaces the reference but does not cancel
     * the earlier toast.
     */
    private static Toast mToast;

    /**
     * An iconRes of -1 means no icon is shown, and offsetY 0 keeps the toast centered.
     */
    private static void show(CharSequence text, int duration) {
        show(-1, text, duration, 0);
    }

    private static void show(CharSequence text, int duration, int offsetY) {
        show(-1, text, duration, offsetY);
    }

    private static void show(int textRes, int duration) {
        show(-1, textRes, duration);
    }

    /**
     * 显示自定义的Toast
     *
     * @param iconRes 图标
     * @param textRes 文本
     * @param duration 显示时长
     */
    private static void show(int iconRes, int textRes, int duration) {
        // Resolves the string against the application instance. An unknown resource id throws
        // here, on the calling thread.
        final String text = AppContext.getInstance().getString(textRes);
        show(iconRes, text, duration, 0);
    }

    /**
     * 显示自定义的Toast
     *
     * @param iconRes 图标
     * @param textRes 文本
     * @param duration 显示时长
     * @param offsetY 显示位置的y偏移
     */
    private static void show(int iconRes, int textRes, int duration, int offsetY) {
        final String text = AppContext.getInstance().getString(textRes);
        show(iconRes, text, duration, offsetY);
    }

    /**
     * 显示自定义的Toast
     *
     * @param iconRes 图标
     * @param text 文本
     * @param duration 显示时长
     * @param offsetY 显示位置的y偏移
     */
    private static void show(final int iconRes, final CharSequence text, final int duration, int offsetY) {
        // Uses the application context, so these overloads do not depend on any live activity.
        show(AppContext.getInstance().getApplicationContext(), iconRes, text, duration, false, offsetY);
    }

    /**
     * 显示自定义的Toast
     *
     * @param context 上下文
     * @param iconRes 图标
     * @param text 文本
     * @param duration 显示时长
     * @param offsetY 显示位置的y偏移
     */
    private static void show(final Context context, final int iconRes, final CharSequence text, final int duration, int offsetY) {
        show(context, iconRes, text, duration, false, offsetY);
    }

    /**
     * 显示自定义的Toast（横屏模式）
     *
     * @param context 上下文
     * @param iconRes 图标
     * @param text 文本
     * @param duration 显示时长
     * @param offsetY 显示位置的y偏移
     */
    private static void showLandSpace(final Context context, final int iconRes, final CharSequence text, final int duration, int offsetY) {
        show(context, iconRes, text, duration, true, offsetY);
    }

    /**
     * 显示自定义的Toast
     *
     * @param context 上下文
     * @param iconRes 图标
     * @param text 文本
     * @param duration 显示时长
     * @param isLandSpace true横屏
     * @param offsetY 显示位置的y偏移
     */
    private static void show(final Context context, final int iconRes, final CharSequence text, final int duration, final boolean isLandSpace, final int offsetY) {
        // Posting to the main looper lets any thread call this. The toast is built and shown
        // later, not before the call returns.
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // makeText only supplies a toast object, and setView below replaces its view.
                // Custom toast views are not shown while the app is in the background on newer
                // Android versions.
                mToast = Toast.makeText(context.getApplicationContext(), text, duration);
                View view = View.inflate(context.getApplicationContext(), R.layout.dialog_toast, null);
                View toastRootView = view.findViewById(R.id.toastRoot);
                ImageView icon = (ImageView) view.findViewById(R.id.toastIcon);
                TextView toastText = (TextView) view.findViewById(R.id.toastText);
                //icon可以不显示
                if (iconRes != -1) {
                    icon.setVisibility(View.VISIBLE);
                    icon.setImageResource(iconRes);
                } else {
                    icon.setVisibility(View.GONE);
                }
                toastText.setText(text);
                toastText.setTextColor(Color.WHITE);//自定义Toast的字体颜色
                toastText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                if (isLandSpace) {
                    // In landscape, the text width is fixed at 396 dp converted to pixels, so long
                    // text wraps instead of stretching the toast.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(context, 396), ViewGroup.LayoutParams.WRAP_CONTENT);
                    toastText.setLayoutParams(params);
                }
                // "#b0000000" is black at alpha 0xb0, that is 176 of 255, or about 69% opaque.
                toastRootView.setBackground(tintIcon(getDrawable(context, R.drawable.shape_toast_frame), Color.parseColor("#b0000000")));//自定义Toast的背景色

                // Positive offsetY moves the toast down from the screen center, in pixels.
                mToast.setGravity(Gravity.CENTER, 0, offsetY);//自定义toast显示的位置(居中，然后y偏移)
                mToast.setDuration(duration);
                mToast.setView(view);
                mToast.show();
            }
        });
    }

    /**
     * SRC_IN keeps the drawable's shape and fills it with tintColor. The drawable passed in is
     * modified and returned, not copied.
     */
    static Drawable tintIcon(Drawable icon, int tintColor) {
        icon.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        return icon;
    }

    static Drawable getDrawable(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }
    //------------------------------ 文本类型   ---------------------------------

    /**
     * 显示短文字消息
     *
     * @param text 消息内容
     */
    public static void s(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    /**
     * 显示短文字消息(可以指定Context)
     *
     * @param text 消息内容
     */
    public static void s(final Context context, String text) {
        show(context, -1, text, Toast.LENGTH_SHORT, false, 0);
    }

    /**
     * 显示短文字消息
     *
     * @param context 上下文
     * @param textRes 消息资源
     */
    public static void s(final Context context, int textRes) {
        // Resolved with the caller's context, on the calling thread, before anything is posted.
        final String text = context.getString(textRes);
        show(context, -1, text, Toast.LENGTH_SHORT, false, 0);
    }

    /**
     * 显示短文字消息
     *
     * @param text 消息内容
     * @param offSet 偏移的像素值
     */
    public static void s(String text, int offSet) {
        // offSet is a y offset in pixels from the screen center.
        show(text, Toast.LENGTH_SHORT, offSet);
    }

    /**
     * 显示短文字消息(资源id)
     *
     * @param textRes 消息内容
     */
    public static void s(int textRes){
        show(textRes, Toast.LENGTH_SHORT);
    }

    /**
     * 显示长文字消息
     *
     * @param message 消息内容
     */
    public static void l(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    /**
     * 显示长资源文字消息
     *
     * @param textRes 消息资源
     */
    public static void l(int textRes) {
        show(textRes, Toast.LENGTH_LONG);
    }

//--------------------------------------------图标+文本 -----------------------

    /**
     * 显示短文字消息
     *
     * @param context 上下文环境
     * @param iconRes 图标资源
     * @param text 文本
     */
    public static void sIcon(Context context, final String text, int iconRes, int offsetY) {
        show(context, iconRes, text, Toast.LENGTH_SHORT, offsetY);
    }

    /**
     * 显示短文字消息
     *
     * @param iconRes 图标资源
     * @param text 文本
     */
    public static void sIcon(int iconRes, final String text) {
        show(iconRes, text, Toast.LENGTH_SHORT, 0);
    }

    /**
     * 显示短文字消息——横屏Toast
     *
     * @param context 上下文环境
     * @param text 文本
     */
    public static void showLandSpace(Context context, final String text, int offsetY) {
        showLandSpace(context, -1, text, Toast.LENGTH_SHORT, offsetY);
    }

//--------------------------------------------图标+文本 --end---------------------

    public static void success(String message) {
        show(R.drawable.ic_success, message, Toast.LENGTH_SHORT, 0);
    }

    public static void success(Context context, String message) {
        show(context, R.drawable.ic_success, message, Toast.LENGTH_SHORT, 0);
    }

    public static void success(int textRes) {
        show(R.drawable.ic_success, textRes, Toast.LENGTH_SHORT);
    }

    public static void error(String message) {
        show(R.drawable.ic_wx, message, Toast.LENGTH_SHORT, 0);
    }

    public static void error(Context context, String message) {
        show(context, R.drawable.ic_wx, message, Toast.LENGTH_SHORT, 0);
    }

    public static void error(int textRes) {
        show(R.drawable.ic_wx, textRes, Toast.LENGTH_SHORT);
    }

    public static void error(Context context, int textRes) {
        show(context, R.drawable.ic_wx, context.getString(textRes), Toast.LENGTH_SHORT, 0);
    }
}
