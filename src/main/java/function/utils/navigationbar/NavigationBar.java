/*
 * Builds a screen's title bar from values collected by chained setters, then writes them all onto
 * the bar's views in a single builder() call. attachBar finds the activity's bar by id or inflates
 * one and places it above the page. builder then sets the title, the left back button, and a right
 * action that shows either text or an icon. Unset optional values leave the layout's defaults in
 * place, and the setters take effect only when builder runs.
 */
package function.utils.navigationbar;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvetra.app_brand.R;

/**
 * The title bar a screen configures in its {@code setTitleBar()}: title, back button on the left,
 * a text or icon action on the right. {@link #builder()} puts the bar at the top of the
 * activity's content view (reusing it when the screen already has one), so call it after
 * setContentView.
 */
public class NavigationBar {

    /**
     * Pairs of a resource-name fragment and the word used as the icon's content description; the
     * first pair whose fragment the name contains wins, so order matters.
     */
    private static final String[][] ICON_WORDS = {{"search", "搜索"}, {"delete", "删除"}, {"qrcode", "二维码"}, {"share", "分享"}};

    private final Activity mActivity;
    private CharSequence mTitle;
    private CharSequence mRightText;
    /**
     * Zero means no icon, since no valid resource id is zero.
     */
    private int mRightIcon;
    /**
     * The boxed Integer fields use null for "not set", so builder leaves the layout's own colours
     * alone for them.
     */
    private Integer mRightTextColor;
    private Drawable mRightTextBg;
    private Integer mBackgroundColor;
    private Integer mStatusBarColor;
    private boolean mHideLeft;
    private View.OnClickListener mLeftClickListener;
    private View.OnClickListener mRightClickListener;

    private NavigationBar(Activity activity) {
        mActivity = activity;
    }

    public static NavigationBar getInstance(Activity activity) {
        return new NavigationBar(activity);
    }

    public NavigationBar setTitle(CharSequence title) {
        mTitle = title;
        return this;
    }

    public NavigationBar setRightText(CharSequence text) {
        mRightText = text;
        return this;
    }

    public NavigationBar setRightIcon(int resId) {
        mRightIcon = resId;
        return this;
    }

    /** A colour resource id or a colour value. */
    public NavigationBar setRightTextColor(int colorOrResId) {
        mRightTextColor = colorOrResId;
        return this;
    }

    public NavigationBar setRightTextBg(Drawable background) {
        mRightTextBg = background;
        return this;
    }

    public NavigationBar setBackgroundColor(int color) {
        mBackgroundColor = color;
        return this;
    }

    public NavigationBar setStatusBarColor(int color) {
        mStatusBarColor = color;
        return this;
    }

    public NavigationBar hideLeftContent() {
        mHideLeft = true;
        return this;
    }

    /** Replaces the default left action, which closes the screen. */
    public NavigationBar setLeftClickListener(View.OnClickListener listener) {
        mLeftClickListener = listener;
        return this;
    }

    public NavigationBar setRightClickListener(View.OnClickListener listener) {
        mRightClickListener = listener;
        return this;
    }

    /** Builds the bar into the activity and returns its view. */
    public View builder() {
        // Must run after setContentView, because attachBar looks up the content view and the bar
        // by id.
        View bar = attachBar();
        TextView title = bar.findViewById(R.id.navigation_bar_title);
        ImageView left = bar.findViewById(R.id.navigation_bar_left);
        TextView rightText = bar.findViewById(R.id.navigation_bar_right_text);
        ImageView rightIcon = bar.findViewById(R.id.navigation_bar_right_icon);

        // A null title clears any text the layout might carry.
        title.setText(mTitle == null ? "" : mTitle);
        left.setVisibility(mHideLeft ? View.GONE : View.VISIBLE);
        // Without a custom listener the back button behaves like the system back key.
        left.setOnClickListener(mLeftClickListener != null ? mLeftClickListener : v -> mActivity.onBackPressed());

        // Text takes priority: when there is non-empty text, the icon is hidden even if one was
        // set.
        boolean hasText = mRightText != null && mRightText.length() > 0;
        rightText.setVisibility(hasText ? View.VISIBLE : View.GONE);
        rightText.setText(hasText ? mRightText : "");
        if (mRightTextColor != null) {
            rightText.setTextColor(resolveColor(mRightTextColor));
        }
        if (mRightTextBg != null) {
            rightText.setBackground(mRightTextBg);
        }
        // Both right views get the same listener; only one of them is visible at a time.
        rightText.setOnClickListener(mRightClickListener);

        boolean hasIcon = mRightIcon != 0 && !hasText;
        rightIcon.setVisibility(hasIcon ? View.VISIBLE : View.GONE);
        if (hasIcon) {
            rightIcon.setImageResource(mRightIcon);
            // The resource entry name decides the description, e.g. ic_product_search contains
            // "search" and gets that pair's word; with no match it is null and no description is
            // set.
            rightIcon.setContentDescription(iconWord(mActivity.getResources().getResourceEntryName(mRightIcon)));
        }
        rightIcon.setOnClickListener(mRightClickListener);

        if (mBackgroundColor != null) {
            bar.setBackgroundColor(mBackgroundColor);
        }
        if (mStatusBarColor != null) {
            // The status bar colour is set directly on the window; no flags are touched here.
            mActivity.getWindow().setStatusBarColor(mStatusBarColor);
        }
        return bar;
    }

    /** The word the right icon's placeholder art shows, told by its resource name (ic_product_search: 搜索). */
    private static String iconWord(String name) {
        for (String[] word : ICON_WORDS) {
            if (name.contains(word[0])) {
                return word[1];
            }
        }
        return null;
    }

    private int resolveColor(int colorOrResId) {
        try {
            // A colour resource id resolves through the theme; a raw colour such as 0xFF333333 is
            // not a resource, so the lookup throws and the value itself is returned.
            return mActivity.getResources().getColor(colorOrResId, mActivity.getTheme());
        } catch (Resources.NotFoundException e) {
            return colorOrResId;
        }
    }

    /** The screen's bar, or a new one placed above the content view. */
    private View attachBar() {
        // Reusing a bar already in the layout stops repeated builder calls from stacking several
        // bars.
        View existing = mActivity.findViewById(R.id.navigation_bar);
        if (existing != null) {
            return existing;
        }
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        // Inflated without attaching, so it can be inserted into whichever parent fits below.
        View bar = LayoutInflater.from(mActivity).inflate(R.layout.layout_navigation_bar, content, false);
        View page = content.getChildCount() > 0 ? content.getChildAt(0) : null;
        // A vertical LinearLayout page can take the bar directly as its first child, with no extra
        // wrapping.
        if (page instanceof LinearLayout && ((LinearLayout) page).getOrientation() == LinearLayout.VERTICAL) {
            ((LinearLayout) page).addView(bar, 0);
            return bar;
        }
        // Otherwise the page is wrapped in a new vertical column with the bar on top.
        LinearLayout column = new LinearLayout(mActivity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(bar);
        if (page != null) {
            ViewGroup.LayoutParams pageParams = page.getLayoutParams();
            content.removeView(page);
            // Height 0 with weight 1 makes the page fill whatever height the bar leaves; its width
            // comes from its old params, or matches the parent if it had none.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    pageParams == null ? ViewGroup.LayoutParams.MATCH_PARENT : pageParams.width, 0, 1f);
            column.addView(page, params);
        }
        // If there was no page, the column holds only the bar.
        content.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return bar;
    }
}
