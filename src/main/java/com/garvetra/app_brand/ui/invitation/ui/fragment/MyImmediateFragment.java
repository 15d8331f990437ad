/*
 * Shows a pull-to-refresh list of invitation records, each row with an avatar, nickname and
 * invitation code. The records come from a POST to the ApiConstants.获取邀请我的人的信息 URL with "/1"
 * appended. The hooks fill fields shared with BaseListFragment: mAdapter is built over the
 * inherited mData, and swipe_to_load_layout is pointed at the view holder's layout. Becoming
 * visible runs doLoad, and a pull-to-refresh calls the inherited onReload. The request callbacks
 * hand success, failure and response state back to base methods.
 */
package com.garvetra.app_brand.ui.invitation.ui.fragment;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.invitation.bean.vo.InvitationMeListVO;
import com.garvetra.app_brand.ui.invitation.ui.vh.MyImmediateVH;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseListFragment;
import com.yuanshenbin.basic.delegate.BaseFragmentDelegate;
import com.yuanshenbin.basic.util.Utils;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;

import function.utils.imageloader.ImageLoader;

public class MyImmediateFragment extends BaseListFragment<MyImmediateVH, InvitationMeListVO> {

    public static MyImmediateFragment getInstance() {
        MyImmediateFragment fragment = new MyImmediateFragment();
        return fragment;
    }

    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_my_immediate_invitation_list;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // Rows stack vertically, and the adapter wraps mData itself, so rows follow whatever the
        // base puts in that list.
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CommonAdapter<InvitationMeListVO>(R.layout.fragment_my_invitation_list_item, mData) {

            @Override
            protected void convert(BaseViewHolder holder, InvitationMeListVO vo) {
                ImageLoader.loadImage(getActivity(), (ImageView) holder.getView(R.id.iv_avatar), vo.getAvatar());
                holder.setText(R.id.tv_name, Utils.noNull(vo.getNickName()));
                holder.setText(R.id.tv_code, Utils.noNull(vo.getInvitationCode()));
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    @Override
    protected void initDatas() {
        // Points the inherited swipe_to_load_layout field at the same layout object this
        // fragment's refresh listener is attached to.
        swipe_to_load_layout = mVH.swipe_to_load_layout;

    }

    @Override
    protected void initEvents() {
        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onReload();
            }
        });
    }

    @Override
    protected void onSupportVisible() {
        super.onSupportVisible();
        // Picks the load mode on every visible event: 1 when mData is empty (for example, on first
        // open), otherwise 3. For example, with 4 rows already shown the mode is 3.
        doLoad(mData.size() == 0 ? 1 : 3);
    }

    /**
     * The mode is final because the anonymous callback reads it after the response arrives. It
     * sets the loading indicator through isLoading, is passed to setFill, and gates
     * setStateLayout.
     */
    private void doLoad(final int loading) {
        IRequest.post(getActivity(),
                ApiConstants.获取邀请我的人的信息.getUrl()+"/1")
                .loading(isLoading(loading))
                .execute(new AbstractResponse<RSBaseList<InvitationMeListVO>>() {

                    @Override
                    public void onSuccess(RSBaseList<InvitationMeListVO> vos) {
                        // Hands the list result to the base's setFill together with the same mode
                        // and the number 10.
                        setFill(vos, loading, 10);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        // Runs after the base callback's own failure handling, then reports the
                        // failed list load to the base fragment.
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(ResponseModel model) {
                        super.onResponseState(model);
                        // Only mode 1, the load that started with an empty list, updates the state
                        // layout from the response model. Mode 3 skips it.
                        if (1 == loading) {
                            setStateLayout(model);
                        }
                    }
                });
    }
}
