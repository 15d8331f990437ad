/*
 * Shows the review left on one order. It is launched with an order id, posts that id to the review
 * endpoint, and fills a rating bar, a verdict label, the review text, a three-column photo grid
 * and a list of replies. initDatas reads the id and then calls onReload, which calls setPullAction
 * and then doLoad. initAdapter binds the reply list to mData, which doLoad clears and refills
 * before notifying the adapter. A failed or empty response shows the server message as a toast and
 * switches the state layout to its empty view.
 */
package com.garvetra.app_brand.ui.client.mine.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.client.mine.order.bean.vo.AppraiseDetailListVO;
import com.garvetra.app_brand.ui.client.mine.order.bean.vo.AppraiseDetailVO;
import com.garvetra.app_brand.ui.client.mine.vh.AppraiseDetailVH;
import com.wb.base.bean.result.RSBase;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.basic.util.Utils;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.request.IRequest;

import function.utils.DimensUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.decortion.GridSpaceItemDecoration;
import function.widget.imageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class AppraiseDetailActivity extends BaseActivity<AppraiseDetailVH> {
    /**
     * The order id travels under the "orderId" extra, which initDatas reads back, so both keys
     * must match.
     */
    public static void showAppraiseDetailActivity(Context context, String orderId) {
        Intent intent = new Intent(context, AppraiseDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    private String orderId;
    /**
     * Backing list shared with mAdapter; doLoad changes it in place rather than replacing it, so
     * the adapter keeps seeing the same list.
     */
    private List<AppraiseDetailListVO> mData = new ArrayList<>();
    private CommonAdapter mAdapter;

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_appraise_detail;
    }

    @Override
    protected void initDatas() {
        setTitle("查看评价");
        // This must be set before onReload runs, because doLoad appends it to the request's query
        // string.
        orderId = getIntent().getStringExtra("orderId");
        onReload();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initAdapter() {
        super.initAdapter();

        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        // Each reply row shows its modification time and content, both passed through Utils.noNull
        // before display.
        mAdapter = new CommonAdapter<AppraiseDetailListVO>(R.layout.activity_appraise_detail_item, mData) {
            @Override
            protected void convert(BaseViewHolder helper, AppraiseDetailListVO item) {
                helper.setText(R.id.tv_time, Utils.noNull(item.getGmtModify()));
                helper.setText(R.id.tv_content, Utils.noNull(item.getContent()));
            }
        };
        // All replies arrive in a single response, so paging is switched off.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mVH.swipe_target.setAdapter(mAdapter);

    }


    private void doLoad() {
        // The order id goes in the query string of a POST, and the loading indicator is shown
        // while the request runs.
        IRequest.post(mContext, ApiConstants.商品评价获取.getUrl() + "?orderId=" + orderId).loading(true).execute(new AbstractResponse<RSBase<AppraiseDetailVO>>() {
            @Override
            public void onSuccess(RSBase<AppraiseDetailVO> response) {
                // Only a success flag together with non-null data fills the screen; anything else
                // takes the toast-and-empty branch.
                if (response.isSuccess() && response.getData() != null) {
                    //显示内容
                    mStateLayoutManager.showContent();
                    // Clearing before addAll makes a reload replace the previous replies instead
                    // of appending to them; a null reply list leaves the list empty.
                    mData.clear();
                    if (response.getData().getGoodsCommentReply() != null) {
                        mData.addAll(response.getData().getGoodsCommentReply());
                    }

                    mAdapter.notifyDataSetChanged();

                    mVH.rating_bar.setRating(response.getData().getScore());

                    // The score maps to a verdict: 5 or more gives 好评, 1 or less gives 差评, and
                    // anything between, such as 3, gives 中评.
                    if (response.getData().getScore() >= 5) {
                        mVH.appraise_result_tv.setText("好评");
                    } else if (response.getData().getScore() <= 1) {
                        mVH.appraise_result_tv.setText("差评");
                    } else {
                        mVH.appraise_result_tv.setText("中评");
                    }
                    mVH.appraise_content_tv.setText(Utils.noNull(response.getData().getContent()));
                    mVH.album_recyleView.setLayoutManager(new GridLayoutManager(mContext, 3));
                    // The count check adds the 5dp grid spacing only once; without it, each reload
                    // would stack another decoration and widen the gaps.
                    if (mVH.album_recyleView.getItemDecorationCount() == 0) {
                        mVH.album_recyleView.addItemDecoration(new GridSpaceItemDecoration(3, DimensUtils.dip2px(mContext, 5), false));
                    }
                    // The grid is shown only when there is at least one image path, and each load
                    // builds a new adapter over the response's own list.
                    if (response.getData().getImagePathList() != null && response.getData().getImagePathList().size() > 0) {
                        mVH.album_recyleView.setVisibility(View.VISIBLE);
                        CommonAdapter<String> commonAdapter = new CommonAdapter<String>(R.layout.item_appraise_img, response.getData().getImagePathList()) {
                            @Override
                            protected void convert(BaseViewHolder helper, String item) {
                                RoundedImageView iv_user_head = helper.getView(R.id.iv_user_head);
                                ImageLoader.loadImage(mContext, iv_user_head, item);
                            }
                        };
                        // The full image list is already present, so both load-more flags are
                        // turned off.
                        commonAdapter.getLoadMoreModule().setAutoLoadMore(false);
                        commonAdapter.getLoadMoreModule().setEnableLoadMore(false);
                        mVH.album_recyleView.setAdapter(commonAdapter);
                    } else {
                        mVH.album_recyleView.setVisibility(View.GONE);
                    }

                } else {
                    IShowToast(response.getMsg());
                    mStateLayoutManager.showEmpty();
                }
            }
        });


    }

    @Override
    public void onReload() {
        super.onReload();
        // This runs at startup from initDatas and wherever BaseActivity invokes onReload;
        // setPullAction comes first and the request follows.
        setPullAction();
        doLoad();
    }
}
