/*
 * Binds the header of the review list: the score as text and five star icons, using the same item
 * bean type as the review rows.
 */
package com.garvetra.app_shop.evaluation.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_shop.bean.AppraiseListModell;
import com.wb.base.R;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.NumberUtil;

//评论头部显示
public class EvaluationTitleViewHolder extends CommonViewHolder<AppraiseListModell.ListResponseBean.ListBean> {
    private TextView tv_pvaluation_score;//评论的分数
    private ImageView evaluation_start1;
    private ImageView evaluation_start2;
    private ImageView evaluation_start3;
    private ImageView evaluation_start4;
    private ImageView evaluation_start5;

    public EvaluationTitleViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        tv_pvaluation_score = findViewById(R.id.tv_pvaluation_score);

        evaluation_start1 = findViewById(R.id.evaluation_start1);
        evaluation_start2 = findViewById(R.id.evaluation_start2);
        evaluation_start3 = findViewById(R.id.evaluation_start3);
        evaluation_start4 = findViewById(R.id.evaluation_start4);
        evaluation_start5 = findViewById(R.id.evaluation_start5);
    }


    @Override
    public void updateUI(final Context context, final AppraiseListModell.ListResponseBean.ListBean listBean) {
        // The score text and the star views' visibility are set on every bind.
        // Adding the empty string keeps the int from being read as a resource id.
        tv_pvaluation_score.setText(listBean.starCount+"");
        // Icon k is visible when stars is at least k and INVISIBLE otherwise, so hidden icons keep
        // their space and the row keeps its width. For example, 4 shows icons 1 to 4 and leaves
        // icon 5 blank. Any value above 5 shows all five, and zero or a negative value shows none.
        int stars = NumberUtil.stringToInt(listBean.starCount);
        evaluation_start1.setVisibility(stars >= 1 ? View.VISIBLE : View.INVISIBLE);
        evaluation_start2.setVisibility(stars >= 2 ? View.VISIBLE : View.INVISIBLE);
        evaluation_start3.setVisibility(stars >= 3 ? View.VISIBLE : View.INVISIBLE);
        evaluation_start4.setVisibility(stars >= 4 ? View.VISIBLE : View.INVISIBLE);
        evaluation_start5.setVisibility(stars >= 5 ? View.VISIBLE : View.INVISIBLE);
    }
}
