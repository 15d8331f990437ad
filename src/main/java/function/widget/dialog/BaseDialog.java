package function.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selmevia.foundation.BR;
import com.selmevia.foundation.R;

import function.callback.ViewOnClickListener;

/**
 * A bottom dialog over a data-bound layout (getLayoutRes). initBaseData inflates it, passes the
 * dialog as the layout's click listener (onClick) and then calls bindView.
 */
public abstract class BaseDialog<B extends ViewDataBinding> extends Dialog implements ViewOnClickListener {
    protected Context mContext;
    protected B binding;

    public BaseDialog(Context context) {
        super(context, R.style.BaseDialog);
        mContext = context;
    }

    protected abstract int getLayoutRes();

    /** Window animation style; 0 for none. */
    protected int getAnim() {
        return 0;
    }

    protected void initBaseData() {
        // Inflated for a frame like the window's content, so the layout's own width and height hold in the window.
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutRes(), new FrameLayout(mContext), false);
        setContentView(binding.getRoot(), binding.getRoot().getLayoutParams());
        binding.setVariable(BR.listener, this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (getAnim() != 0) {
                window.setWindowAnimations(getAnim());
            }
        }
        bindView();
    }

    /** Runs once the binding exists. */
    protected void bindView() {
    }

    public B getBinding() {
        return binding;
    }

    @Override
    public void onClick(View view) {
    }
}
