package function.base.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import function.base.event.BusProvider;
import function.help.ActivityManager;
import function.widget.LoadingHandler;
import function.widget.load.LoadingDialog;

/**
 * Base of the app's screens. onCreate runs, in this order: main (before any view), the content
 * view from getLayoutId, ButterKnife binding of the subclass's fields, setTitleBar, initView and
 * initData. The screen is the click listener its views are given. It also gives a loading dialog,
 * toasts, the Otto registration asked for by needRegisterEvent, and a loading cover
 * (statusLayoutManager) when showLoadingStatusLayout is true.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener {
    /** Log tag the screens and their nested classes use (FragmentActivity's own TAG is private). */
    protected static final String TAG = "BaseActivity";
    protected Context mContext;
    /** True once onDestroy has begun; late callbacks check it before touching views. */
    public boolean isDestroy;
    /** The loading cover over the content; shown at start when showLoadingStatusLayout returns true. */
    protected LoadingHandler statusLayoutManager;
    private LoadingDialog mLoadingDialog;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityManager.getInstance().addActivity(this);
        main(savedInstanceState);
        if (isTransparentStatusBar()) {
            setTransparentStatusBar();
        }
        if (getLayoutId() != 0 && isDataBinding()) {
            binding = DataBindingUtil.setContentView(this, getLayoutId());
            // The layout's clicks (its listener variable, as in BaseDialog) come to onClick.
            binding.setVariable(com.selmevia.foundation.BR.listener, (function.callback.ViewOnClickListener) this::onClick);
        } else if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        mUnbinder = ButterKnife.bind(this);
        // Screens that don't start covered still call showContent() when their data arrives.
        statusLayoutManager = new LoadingHandler((FrameLayout) getContentView());
        if (showLoadingStatusLayout()) {
            statusLayoutManager.showLoading();
        } else {
            statusLayoutManager.showContent();
        }
        if (needRegisterEvent()) {
            BusProvider.getInstance().register(this);
        }
        setTitleBar();
        initView();
        initData();
    }

    /** Runs first in onCreate, before the content view is set. */
    protected void main(Bundle savedInstanceState) {
    }

    protected abstract int getLayoutId();

    private B binding;

    /** True: the layout is set through data binding and getBinding() returns its binding. */
    protected boolean isDataBinding() {
        return false;
    }

    public B getBinding() {
        return binding;
    }

    /** Builds the screen's title bar; screens that draw their own leave it empty. */
    protected void setTitleBar() {
    }

    protected abstract void initView();

    protected abstract void initData();

    /** True lays the content under a transparent status bar. */
    protected boolean isTransparentStatusBar() {
        return false;
    }

    /** True registers the screen on BusProvider's bus for its @Subscribe methods. */
    protected boolean needRegisterEvent() {
        return false;
    }

    /** True covers the content with a loading view until statusLayoutManager.showContent(). */
    public boolean showLoadingStatusLayout() {
        return false;
    }

    /** The frame that holds the content view. */
    public ViewGroup getContentView() {
        return findViewById(android.R.id.content);
    }

    /** The screen is the click listener of its views; subclasses pick the clicks they handle. */
    @Override
    public void onClick(View v) {
    }

    /** Inflates a row with the content frame as parent, so the row keeps its layout params. */
    public View inflateContentView(int layoutId) {
        return LayoutInflater.from(this).inflate(layoutId, getContentView(), false);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        if (isDestroy || isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, "");
        }
        mLoadingDialog.showLoading();
    }

    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Shows the fragment in the container, hiding the one shown there before; a fragment already
     * added is shown again rather than added twice.
     */
    public void switchFragment(int containerId, Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment current : manager.getFragments()) {
            if (current != fragment && current.getId() == containerId && !current.isHidden()) {
                transaction.hide(current);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /** Shows the fragment in the container, in place of the one there. */
    public void replaceFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    private void setTransparentStatusBar() {
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDestroy() {
        isDestroy = true;
        hideLoading();
        if (needRegisterEvent()) {
            BusProvider.getInstance().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
