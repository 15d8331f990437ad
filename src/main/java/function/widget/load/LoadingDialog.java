package function.widget.load;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selmevia.foundation.R;

/**
 * A small modal dialog with a spinner and an optional message, shown while a request runs.
 */
public class LoadingDialog extends Dialog {
    private final TextView mTvMessage;

    public LoadingDialog(Context context, String message) {
        super(context, R.style.LoadingDialog);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        mTvMessage = findViewById(R.id.tv_loading_message);
        setMessage(message);
    }

    public void setMessage(String message) {
        mTvMessage.setText(message);
        mTvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    /** Shows the dialog with this message, unless it is already showing. */
    public void showLoading(String message) {
        setMessage(message);
        showLoading();
    }

    /** Shows the dialog unless it is already showing. */
    public void showLoading() {
        if (!isShowing()) {
            show();
        }
    }
}
