/*
 * Binds one review row to its views: avatar, nickname, date, the star count as text and as up to
 * five star icons, the review text, the image count, an optional merchant reply block, and a
 * three-column grid of thumbnails. initView looks up every view once, and updateUI fills them for
 * each bound item. Each bind resets every view it touches, including visibility and the grid
 * adapter, so a reused holder keeps nothing from the previous item. Thumbnails come from a new
 * EvaluationImageAdapter built for each bind. Tapping any thumbnail opens EvaluationDetailActivity
 * for the reviewer.
 */
package com.garvetra.app_shop.evaluation.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_shop.bean.AppraiseListModell;
import com.garvetra.app_shop.evaluation.EvaluationDetailActivity;
import com.garvetra.app_shop.evaluation.adapter.EvaluationImageAdapter;
import com.wb.base.R;

import de.hdodenhof.circleimageview.CircleImageView;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.NumberUtil;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

//评论内容显示
public class EvaluationContentViewHolder extends CommonViewHolder<AppraiseListModell.ListResponseBean.ListBean> {

    private TextView tv_pvaluation_name;//评论人名字
    private CircleImageView img_avatar;//用户头像
    private TextView tv_pvaluation_date;//评论时间
    private TextView tv_pvaluation_score;//评论的分数
    private ImageView evaluation_start1;
    private ImageView evaluation_start2;
    private ImageView evaluation_start3;
    private ImageView evaluation_start4;
    private ImageView evaluation_start5;
    private TextView tv_pvaluation_content;//评论人的内容
    private RecyclerView img_evaluation_recycler;//评论的图片显示
    private TextView tv_pvaluation_reply;//回复商家
    /**
     * This field is public, unlike the others, so code outside the holder can reach the delete
     * button.
     */
    public TextView tv_pvaluation_delete;//删除评论
    private TextView tv_reply_content;//商家回复的内容
    private LinearLayout ll_stor_reply;//商家回复布局存在判断
    /**
     * This view shows the full image count from the bean, not the number of thumbnails shown,
     * which is capped at three.
     */
    private TextView img_num;

    public EvaluationContentViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        tv_pvaluation_name = findViewById(R.id.tv_pvaluation_name);
        img_avatar = findViewById(R.id.img_avatar);
        tv_pvaluation_date = findViewById(R.id.tv_pvaluation_date);
        tv_pvaluation_score = findViewById(R.id.tv_pvaluation_score);
        evaluation_start1 = findViewById(R.id.evaluation_start1);
        evaluation_start2 = findViewById(R.id.evaluation_start2);
        evaluation_start3 = findViewById(R.id.evaluation_start3);
        evaluation_start4 = findViewById(R.id.evaluation_start4);
        evaluation_start5 = findViewById(R.id.evaluation_start5);
        tv_pvaluation_content = findViewById(R.id.tv_pvaluation_content);
        img_evaluation_recycler = findViewById(R.id.img_evaluation_recycler);
        img_num = findViewById(R.id.img_num);
        tv_pvaluation_reply = findViewById(R.id.tv_pvaluation_reply);
        tv_pvaluation_delete = findViewById(R.id.tv_pvaluation_delete);
        tv_reply_content = findViewById(R.id.tv_reply_content);
        ll_stor_reply = findViewById(R.id.ll_stor_reply);
    }


    @Override
    public void updateUI(final Context context, final AppraiseListModell.ListResponseBean.ListBean listBean) {

        ImageLoader.loadImage(context, img_avatar, listBean.avatar, R.mipmap.icon_anonymous);
        tv_pvaluation_name.setText(listBean.nickName);
        tv_pvaluation_date.setText(listBean.createTime);
        // starCount is a string: it is shown here as is and parsed to an int on the next line to
        // choose how many star icons appear.
        tv_pvaluation_score.setText(listBean.starCount + "");
        refreshStartCount(NumberUtil.stringToInt(listBean.starCount));
        tv_pvaluation_content.setText(listBean.content);

        // When the bean has no image list, the count shows 0.
        if (listBean.imageList != null) {
            img_num.setText(listBean.imageList.size() + "");
        } else {
            img_num.setText("0");
        }
        // Both branches set the visibility, so a reused holder never keeps the reply block of an
        // earlier review. A null or empty reply hides the block.
        if(TextUtils.isEmpty(listBean.merchantReplyContent)){
            ll_stor_reply.setVisibility(View.GONE);
        }else{
            ll_stor_reply.setVisibility(View.VISIBLE);
            tv_reply_content.setText(listBean.merchantReplyContent);
        }

        // A new three-column GridLayoutManager is set on every bind.
        img_evaluation_recycler.setLayoutManager(new GridLayoutManager(context, 3));
        if (listBean.imageList != null) {

            // The grid gets a new list holding at most the first three URLs. For example, five
            // images show three thumbnails while img_num reads 5.
            final List<String> list = new ArrayList<>();
            list.clear();
            if (listBean.imageList.size() > 3) {
                list.addAll(listBean.imageList.subList(0, 3));
            } else {
                list.addAll(listBean.imageList);
            }

            // A fresh adapter per bind holds this item's trimmed list and its own click listener.
            EvaluationImageAdapter pictureSelectAdapter = new EvaluationImageAdapter(context, list);
            img_evaluation_recycler.setAdapter(pictureSelectAdapter);
            pictureSelectAdapter.setOnItemClickListener(new EvaluationImageAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos, View view, String imageUrl) {
                    // Every thumbnail opens the same detail screen and passes the reviewer's
                    // appraiserId; pos and imageUrl are not used.
                    EvaluationDetailActivity.startActivity(context,listBean.appraiserId);
                }
            });
        } else {
            // Clearing the adapter keeps a reused holder from showing the previous review's
            // thumbnails when this item has no image list.
            img_evaluation_recycler.setAdapter(null);
        }





    }


    /**
     * Shows the first n star icons and sets the rest to GONE, which frees their space. For
     * example, 3 shows icons 1 to 3 and hides 4 and 5; 0 hides all five.
     */
    private void refreshStartCount(int startCount) {
        if (startCount == 0) {
            evaluation_start1.setVisibility(View.GONE);
            evaluation_start2.setVisibility(View.GONE);
            evaluation_start3.setVisibility(View.GONE);
            evaluation_start4.setVisibility(View.GONE);
            evaluation_start5.setVisibility(View.GONE);
        } else if (startCount == 1) {
            evaluation_start1.setVisibility(View.VISIBLE);
            evaluation_start2.setVisibility(View.GONE);
            evaluation_start3.setVisibility(View.GONE);
            evaluation_start4.setVisibility(View.GONE);
            evaluation_start5.setVisibility(View.GONE);
        } else if (startCount == 2) {
            evaluation_start1.setVisibility(View.VISIBLE);
            evaluation_start2.setVisibility(View.VISIBLE);
            evaluation_start3.setVisibility(View.GONE);
            evaluation_start4.setVisibility(View.GONE);
            evaluation_start5.setVisibility(View.GONE);
        } else if (startCount == 3) {
            evaluation_start1.setVisibility(View.VISIBLE);
            evaluation_start2.setVisibility(View.VISIBLE);
            evaluation_start3.setVisibility(View.VISIBLE);
            evaluation_start4.setVisibility(View.GONE);
            evaluation_start5.setVisibility(View.GONE);
        } else if (startCount == 4) {
            evaluation_start1.setVisibility(View.VISIBLE);
            evaluation_start2.setVisibility(View.VISIBLE);
            evaluation_start3.setVisibility(View.VISIBLE);
            evaluation_start4.setVisibility(View.VISIBLE);
            evaluation_start5.setVisibility(View.GONE);
        } else if (startCount == 5) {
            evaluation_start1.setVisibility(View.VISIBLE);
            evaluation_start2.setVisibility(View.VISIBLE);
            evaluation_start3.setVisibility(View.VISIBLE);
            evaluation_start4.setVisibility(View.VISIBLE);
            evaluation_start5.setVisibility(View.VISIBLE);
        }else{
            evaluation_start1.setVisibility(View.VISIBLE);
            evaluation_start2.setVisibility(View.VISIBLE);
            evaluation_start3.setVisibility(View.VISIBLE);
            evaluation_start4.setVisibility(View.VISIBLE);
            evaluation_start5.setVisibility(View.VISIBLE);
        }
    }


}
