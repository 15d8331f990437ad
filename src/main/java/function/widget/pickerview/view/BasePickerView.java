/*
 * A subclass must call initContent first, to build contentContainer, and style its wheels with
 * styleWheel before show() is called. show() puts that container into a new Dialog, or into a
 * full-size dimmed FrameLayout added to the decor view, where it slides in from the bottom.
 * dismiss() detaches it again, and a shared showing flag makes repeated show or dismiss calls
 * return early. Confirming in the default layout calls returnData, then dismiss.
 */
package function.widget.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garvetra.app_brand.R;

import function.widget.pickerview.configure.PickerOptions;
import function.widget.pickerview.utils.PickerViewAnimateUtil;

/**
 * Shows a picker's content at the bottom of the decor view (over a dimmed backdrop), or in a
 * dialog with {@code isDialog}. The content is the builder's custom layout or the default one
 * with cancel/title/confirm; the wheels are found by id in it (added when it has none).
 */
public abstract class BasePickerView {

    /**
     * The builder's options object, kept by reference.
     */
    protected final PickerOptions mOptions;
    protected final Context context;
    protected ViewGroup contentContainer;
    private FrameLayout rootView;
    private Dialog mDialog;
    private boolean showing;

    protected BasePickerView(PickerOptions options) {
        mOptions = options;
        context = options.context;
    }

    /** Inflates the content; {@code defaultLayout} when no custom layout, {@code wheelsLayout} holds the wheels. */
    protected View initContent(int defaultLayout, int wheelsId, int wheelsLayout) {
        // The content is wrapped in its own container so show() can move one view between a dialog
        // and the overlay.
        contentContainer = new FrameLayout(context);
        View content;
        if (mOptions.layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(mOptions.layoutRes, contentContainer, false);
            // A custom layout without the wheels id gets the wheels layout appended to its root,
            // which happens only when that root is a ViewGroup.
            if (content.findViewById(wheelsId) == null && content instanceof ViewGroup) {
                LayoutInflater.from(context).inflate(wheelsLayout, (ViewGroup) content, true);
            }
        } else {
            content = LayoutInflater.from(context).inflate(defaultLayout, contentContainer, false);
            // defaultLayout must contain tvTitle, btnSubmit, btnCancel and rv_topbar; the calls
            // below use them without a null check.
            TextView title = content.findViewById(R.id.tvTitle);
            TextView submit = content.findViewById(R.id.btnSubmit);
            TextView cancel = content.findViewById(R.id.btnCancel);
            title.setText(mOptions.textContentTitle);
            title.setTextColor(mOptions.textColorTitle);
            title.setTextSize(mOptions.textSizeTitle);
            submit.setText(mOptions.textContentConfirm);
            submit.setTextColor(mOptions.textColorConfirm);
            cancel.setText(mOptions.textContentCancel);
            cancel.setTextColor(mOptions.textColorCancel);
            content.findViewById(R.id.rv_topbar).setBackgroundColor(mOptions.bgColorTitle);
            // The selection goes to the listener first, then the picker closes.
            submit.setOnClickListener(v -> {
                returnData();
                dismiss();
            });
            cancel.setOnClickListener(v -> dismiss());
        }
        View wheels = content.findViewById(wheelsId);
        if (wheels != null) {
            wheels.setBackgroundColor(mOptions.bgColorWheel);
        }
        // The content is attached before customListener runs, so the listener gets a view already
        // inside its container.
        contentContainer.addView(content);
        if (mOptions.customListener != null) {
            mOptions.customListener.customLayout(content);
        }
        return content;
    }

    /** Styles a wheel from the options. */
    protected void styleWheel(WheelView wheel) {
        wheel.setTextSize(mOptions.textSizeContent);
        wheel.setTextColorOut(mOptions.textColorOut);
        wheel.setTextColorCenter(mOptions.textColorCenter);
        wheel.setDividerColor(mOptions.dividerColor);
        wheel.setDividerType(mOptions.dividerType);
        wheel.setLineSpacingMultiplier(mOptions.lineSpacingMultiplier);
        wheel.isCenterLabel(mOptions.isCenterLabel);
    }

    /** Hands the selection to the listener. */
    public abstract void returnData();

    public void show() {
        // Without this guard, a second show would add a second overlay or dialog.
        if (showing) {
            return;
        }
        showing = true;
        if (mOptions.isDialog) {
            mDialog = new Dialog(context);
            mDialog.setCancelable(mOptions.cancelable);
            mDialog.setCanceledOnTouchOutside(mOptions.cancelable);
            // After an overlay show, the container may still have a parent. A view that has a
            // parent cannot become dialog content: Android throws IllegalStateException.
            if (contentContainer.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentContainer.getParent()).removeView(contentContainer);
            }
            mDialog.setContentView(contentContainer);
            // Closing by back press or an outside touch also clears showing, so a later show()
            // works.
            mDialog.setOnDismissListener(d -> showing = false);
            mDialog.show();
            return;
        }
        ViewGroup decor = mOptions.decorView;
        if (decor == null) {
            // With no decorView set, the context must be an Activity, and the picker goes into its
            // android.R.id.content view.
            decor = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        }
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(mOptions.outSideColor);
        // A clickable backdrop keeps taps from reaching the views below; it dismisses only when
        // cancelable is set.
        rootView.setClickable(true);
        rootView.setOnClickListener(v -> {
            if (mOptions.cancelable) {
                dismiss();
            }
        });
        // A clickable container uses up taps on the content, so they don't fall through to the
        // backdrop's dismiss listener.
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        decor.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Only an in-animation plays; dismiss() removes the overlay at once.
        contentContainer.startAnimation(AnimationUtils.loadAnimation(context,
                PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, true)));
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        // The dialog path clears mDialog, and the next show() creates a fresh one.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
            return;
        }
        if (rootView != null && rootView.getParent() instanceof ViewGroup) {
            // The container is taken off rootView first, so the next show() can add it to a new
            // root or a dialog without it still having a parent.
            rootView.removeView(contentContainer);
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        rootView = null;
    }
}
