/*
 * Shows a paged, pull-to-refresh list of comments for one goods id, plus a summary view filled
 * from a separate count request. getInstance stores the id in the arguments bundle,
 * initIntentExtras copies it into query_goods_id, and initDatas then calls onReload, so every
 * request is built with that id. onReload sends the list request and the count request together,
 * while the adapter's load-more callback sends only the list request. The loadingType given to
 * doLoadList decides the loading indicator, what setFill receives and whether the state layout is
 * set: 1 when the list is empty, 3 when it already has rows, 2 for load more.
 */
package com.garvetra.app_brand.ui.goods.ui.fragment;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.brand.bean.param.CommentListDTO;
import com.garvetra.app_brand.ui.client.shop.ShopCarActivity;
import com.garvetra.app_brand.ui.goods.ui.vh.GoodsDetailsCommentVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.bean.result.RSCommentListModel;
import com.wb.base.bean.result.RSGoodsCommenModel;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.wb.base.util.RecyclerViewUtils;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseListFragment;
import com.yuanshenbin.basic.delegate.BaseFragmentDelegate;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;
import com.yuanshenbin.network.request.PostRequest;

import function.utils.imageloader.ImageLoader;

import java.util.Map;

public class GoodsDetailsCommentTabFragment extends BaseListFragment<GoodsDetailsCommentVH, RSCommentListModel> {

    /**
     * Argument key written by getInstance and read back by initIntentExtras; both must use this
     * same string, or the id comes back as null.
     */
    private static final String RESULT_GOODS_ID = "goods_id";

    /**
     * Passes the goods id through the arguments bundle rather than a constructor parameter, so
     * initIntentExtras can read it back from there.
     */
    public static GoodsDetailsCommentTabFragment getInstance(String goodsId) {
        GoodsDetailsCommentTabFragment newFragment = new GoodsDetailsCommentTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_GOODS_ID, goodsId);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    /**
     * Seven ids are bound to this handler, but the switch has a case only for details_cart, which
     * opens the cart screen; a click on any other id leaves the switch without an action.
     */
    @OnClick({R.id.haoping, R.id.zhongping, R.id.chaping, R.id.details_kefu, R.id.details_cart, R.id.details_jrgwc, R.id.details_ljgm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.details_cart:
                ShopCarActivity.start(getContext());
                break;
        }
    }

    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }

    /**
     * Goods id used as the filter in both the list request and the count request; it is set once
     * from the arguments.
     */
    private String query_goods_id;

    @Override
    protected void initIntentExtras(Bundle data) {
        super.initIntentExtras(data);
        // Bundle.getString returns null when the key is absent, and that null would then be sent
        // in both requests.
        query_goods_id = data.getString(RESULT_GOODS_ID);
    }

    @Override
    protected void initDatas() {
        // Stores the layout's swipe container in the base-class field swipe_to_load_layout ahead
        // of the first onReload.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        mVH.ll_comment.getAllComment().setVisibility(View.GONE);
        // First load: mData is still empty here, so onReload picks loading type 1.
        onReload();
    }

    @Override
    protected void initEvents() {
        /** 加载更多 */
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // Switches the base class into load-more mode and then requests with type 2, so
                // onResponseState does not call setStateLayout for this page.
                setPushAction();
                doLoadList(2);
            }
        });
        /** 刷新 */
        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh goes through onReload, so it also refetches the comment summary,
                // not just the list.
                onReload();
            }
        });
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();

        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 添加自定义分割线
        mVH.swipe_target.addItemDecoration(RecyclerViewUtils.getDivider1px(getActivity()));
        // The adapter is backed by mData, the same list whose size onReload checks; convert binds
        // one row with the time, nickname, text, a star rating from getScore and a circular
        // avatar.
        mAdapter = new CommonAdapter<RSCommentListModel>(R.layout.fragment_goodsevaluate_item, mData) {

            @Override
            protected void convert(BaseViewHolder holder, RSCommentListModel item) {
                holder.setText(R.id.tv_comment_time, item.getGmtCreate());
                holder.setText(R.id.tv_comment_name, item.getNickName());
                holder.setText(R.id.tv_comment_desc, item.getContent());
                ((AppCompatRatingBar) holder.getView(R.id.ratingbar)).setRating(item.getScore());
                ImageView img = holder.getView(R.id.iv_comment_avatar);


                ImageLoader.loadCircleImage(getActivity(), img, item.getPhoto());
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }


    /**
     * 加载列表
     *
     * @param loadingType 加载方式
     */
    private void doLoadList(final int loadingType) {
        CommentListDTO commentListDTO = new CommentListDTO();
        commentListDTO.setGoodsId(query_goods_id);
        // mPage is read at call time, so the page requested is whatever value the base class holds
        // when this runs.
        commentListDTO.setPage(mPage);

        // The loading flag comes from isLoading(loadingType), so whether an indicator shows
        // depends on the load type passed in.
        PostRequest request = IRequest.post(getActivity(), ApiConstants.单个商品评论列表.getUrl(),
                new BaseDTO(commentListDTO))
                .loading(isLoading(loadingType));
        request.execute(new AbstractResponse<RSBaseList<RSCommentListModel>>() {


            @Override
            public void onSuccess(RSBaseList<RSCommentListModel> result) {
                // The same loadingType goes to setFill along with 10, so one success handler
                // serves first loads, refreshes and load-more pages.
                setFill(result, loadingType, 10);
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                setListLoadFail();
            }

            @Override
            public void onResponseState(ResponseModel result) {
                super.onResponseState(result);
                // 设置状态布局
                if (1 == loadingType) {
                    // Only type 1, a load started with an empty list, sets the state layout;
                    // refreshes (3) and load-more pages (2) never call setStateLayout.
                    setStateLayout(result);
                }
            }
        });
    }

    /**
     * 加载多个评论总数
     */
    private void doLoadCommentCount() {
        // The summary request has no loading flag and no failure override, and ll_comment is
        // updated only in onSuccess.
        Map<String, String> map = new ArrayMap<>();
        map.put("goodsId", query_goods_id);
        PostRequest request = IRequest.post(getActivity(), ApiConstants.多个评论总数.getUrl(),
                new BaseDTO(map));
        request.execute(new AbstractResponse<RSBase<RSGoodsCommenModel>>() {
            @Override
            public void onSuccess(RSBase<RSGoodsCommenModel> result) {
                // Data is applied only when the response reports success; otherwise the summary
                // view keeps what it showed before.
                if (result.isSuccess()) {
                    mVH.ll_comment.setData(result.getData());

                }
            }
        });
    }

    @Override
    public void onReload() {
        super.onReload();
        // 设置为下拉刷新
        setPullAction();
        // Example: on first open mData.size() is 0, so type 1 is used; once rows exist, a
        // pull-to-refresh uses type 3 and skips the state layout.
        int load_type = mData.size() == 0 ? 1 : 3;
        doLoadList(load_type);
        // The summary is refetched on every reload, whatever happens to the list request.
        doLoadCommentCount();
    }


    @Override
    protected int initLayoutId() {
        // Same layout id as GoodsDetailsCommentVH.initLayoutId; this fragment reads that holder's
        // fields through mVH.
        return R.layout.fragment_goodsevaluate;
    }


}
