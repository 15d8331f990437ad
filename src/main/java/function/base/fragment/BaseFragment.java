package function.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import function.base.event.BusProvider;

/**
 * Base of the app's fragments: the view comes from getLayoutId; once it exists the subclass's
 * ButterKnife fields are bound and initView then initData run. needRegisterEvent puts the fragment
 * on BusProvider's bus while its view exists.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    /** True once the view is destroyed; late callbacks check it before touching views. */
    public boolean isDestory;
    private Unbinder mUnbinder;
    private boolean mRegistered;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isDestory = false;
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        if (needRegisterEvent() && !mRegistered) {
            BusProvider.getInstance().register(this);
            mRegistered = true;
        }
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /** True registers the fragment on BusProvider's bus for its @Subscribe methods. */
    protected boolean needRegisterEvent() {
        return false;
    }

    /** Inflates a row with the activity's content frame as parent, so the row keeps its layout params. */
    public View inflateContentView(int layoutId) {
        return LayoutInflater.from(getActivity()).inflate(layoutId, getActivity().findViewById(android.R.id.content), false);
    }


    /** Puts the fragment into the container of this fragment's view, in place of what was there. */
    public void replaceFragment(int containerId, Fragment fragment) {
        getChildFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    @Override
    public void onDestroyView() {
        isDestory = true;
        if (mRegistered) {
            BusProvider.getInstance().unregister(this);
            mRegistered = false;
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }
}
