/*
 * Binds a DynamicDataModel as one row that holds a nested list of posts. Each bind looks up the
 * nested list, builds a new BaseRecyclerViewAdapter over the model's data, and binds every post
 * through DynamicViewHolder. The adapter adds a detail click to each post, plus praise and follow
 * taps that call ItemClick and change the post's model in its callback.
 */
package com.garvetra.app_brand.ui.dynamic.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.drakeet.multitype.ItemViewBinder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.ItemClick;
import com.garvetra.app_brand.ui.dynamic.DynamicDetailActivity;
import com.garvetra.app_brand.ui.dynamic.model.DynamicModel;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;
import function.utils.ToastUtils;
import function.widget.RecyclerViewEmptySupport;

import java.util.ArrayList;
import java.util.List;

public class HomeDynamicViewHolder extends ItemViewBinder<DynamicDataModel, BaseViewHolder> {
    /**
     * Shared by every bind: onBindViewHolder overwrites it and initData reads it right after, so
     * those two steps must run in that order.
     */
    private RecyclerViewEmptySupport recycleView;

    @Override
    public BaseViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated with no parent, so layout params from the XML root are not applied.
        View inflate = layoutInflater.inflate(R.layout.layout_listview, null);
        return new BaseViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, DynamicDataModel s) {
        recycleView = baseViewHolder.findViewById(R.id.recycle_view);
        initData(baseViewHolder.itemView.getContext(), s.getData());
    }

    private void initData(Context context, ArrayList<DynamicModel> data) {
        recycleView.setAdapter(new BaseRecyclerViewAdapter(context, data) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object object, List payloads) {
                DynamicModel dynamicModel = (DynamicModel) object;
                // The cast holds because onCreateViewHolder below always returns a
                // DynamicViewHolder.
                DynamicViewHolder dynamicViewHolder = (DynamicViewHolder) holder;
                dynamicViewHolder.updateUI(context, dynamicModel);

                dynamicViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A post with an empty business id opens no detail page.
                        if (!StringUtils.isEmpty(dynamicModel.getDynamicBizId())) {
                            DynamicDetailActivity.showDynamicDetailActivity(context, dynamicModel.getDynamicBizId());
                        }
                    }
                });

                dynamicViewHolder.ckPrize.setOnClickListener(view -> {
                    ItemClick.getItemClick().dynamicPraise(context, dynamicModel, () -> {
                        int praiseCount = dynamicModel.getPraiseCount();

                        // This runs only in the callback from dynamicPraise. It flips the praised
                        // flag and moves the count by one: a praised post with 10 becomes
                        // unpraised with 9, and an unpraised post with 10 becomes praised with 11.
                        if (dynamicModel.isPraised()) {
                            dynamicModel.setPraised(false);
                            praiseCount -= 1;
                        } else {
                            praiseCount += 1;
                            dynamicModel.setPraised(true);
                        }
                        dynamicModel.setPraiseCount(praiseCount);
                    });

                });

                dynamicViewHolder.ckAttention.setOnClickListener(view -> {

                    ItemClick.getItemClick().attentionUser(context, dynamicModel.getUserId() + "", (value) -> {
                        int attentionType = dynamicModel.getAttentionType();
                        ToastUtils.show("关注成功!");
                        // Only 0 becomes 1; any other value, including 2, becomes 0.
                        if (attentionType == 0) {
                            dynamicModel.setAttentionType(1);
                        }else{
                            dynamicModel.setAttentionType(0);
                        }
                    });

                });

            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new DynamicViewHolder(inflateItemView(R.layout.item_dynamic_layout, null));
            }
        });
    }
}
