/*
 * A centred confirm dialog with a message and cancel and sure buttons. The constructor inflates
 * the layout through initBaseData, then changes the window the base class placed at the bottom at
 * full width to be centred and sized to its content. Callers configure it with the chained setters
 * after create. Clicks reach onClick through the binding's listener variable.
 */
package function.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.selmevia.foundation.R;
import com.selmevia.foundation.databinding.DialogCommonPopBinding;

/**
 * A centred confirm dialog: a message with cancel and sure buttons. Either button closes it; the
 * sure button first runs its listener.
 */
public class CommonPopDialog extends BaseDialog<DialogCommonPopBinding> {
    private View.OnClickListener mSureListener;

    private CommonPopDialog(Context context) {
        super(context);
        initBaseData();
        // This must come after initBaseData, which sets the bottom gravity and full width; run
        // earlier, it would be overwritten.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static CommonPopDialog create(Context context) {
        return new CommonPopDialog(context);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_common_pop;
    }

    public CommonPopDialog setBodyMessage(int resId) {
        // binding already exists here because the constructor ran initBaseData.
        binding.commonPopDialogContent.setText(resId);
        return this;
    }

    public CommonPopDialog setSureButtonListener(View.OnClickListener listener) {
        mSureListener = listener;
        return this;
    }

    @Override
    public void onClick(View view) {
        // The listener runs only for the sure button and before the dismissal; any other view
        // routed here just closes the dialog.
        if (view == binding.commonPopDialogSureBtn && mSureListener != null) {
            mSureListener.onClick(view);
        }
        dismiss();
    }
}
