/*
 * Binds the evaluation detail screen's views into fields of an EvaluationDetailActivity and
 * connects two of them to its click handler. The constructor looks up every view by id in a source
 * view, casting each one to its field's type. It keeps the target and the two clickable views so
 * that unbind can later clear the fields and detach the listeners. Construction must come first,
 * and unbind may run only once, because a second call throws.
 */
package com.garvetra.app_shop.evaluation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.wb.base.R;
import com.wb.base.custom.RoundAngleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Keeps the untyped views of the two clickable controls in fields so that unbind can remove their
 * listeners after the target fields are cleared.
 */
public class EvaluationDetailActivity_ViewBinding implements Unbinder {
    private EvaluationDetailActivity target;
    private View viewEvaluationSure;
    private View viewEvaluationEdit;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set; otherwise each required lookup below fails.
     */
    public EvaluationDetailActivity_ViewBinding(EvaluationDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType throws IllegalStateException if the id is absent under source or
     * the view has another type, so a layout lacking any of these views fails at bind time. The
     * quoted text only names the field in that error message.
     */
    public EvaluationDetailActivity_ViewBinding(EvaluationDetailActivity target, View source) {
        this.target = target;

        target.mLayoutPoint = Utils.findRequiredViewAsType(source, R.id.layout_point, "field 'mLayoutPoint'", LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
        target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'txtPoint'", TextView.class);
        target.mTvPointCounter = Utils.findRequiredViewAsType(source, R.id.tv_point_counter, "field 'mTvPointCounter'", TextView.class);
        target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", RelativeLayout.class);
        // Some ids come from com.garvetra.app_brand.R while the rest use com.wb.base.R. The layout
        // must hold each view under the id from the class named here.
        target.ll_head_view = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.ll_head_view, "field 'll_head_view'", LinearLayout.class);
        target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", CircleImageView.class);
        target.tv_pvaluation_name = Utils.findRequiredViewAsType(source, R.id.tv_pvaluation_name, "field 'tv_pvaluation_name'", TextView.class);
        target.tv_pvaluation_date = Utils.findRequiredViewAsType(source, R.id.tv_pvaluation_date, "field 'tv_pvaluation_date'", TextView.class);
        target.tv_pvaluation_content = Utils.findRequiredViewAsType(source, R.id.tv_pvaluation_content, "field 'tv_pvaluation_content'", TextView.class);
        target.tv_pvaluation_score = Utils.findRequiredViewAsType(source, R.id.tv_pvaluation_score, "field 'tv_pvaluation_score'", TextView.class);
        // The five star image views are bound one by one under separate ids, so the layout must
        // contain all five.
        target.evaluation_start1 = Utils.findRequiredViewAsType(source, R.id.evaluation_start1, "field 'evaluation_start1'", ImageView.class);
        target.evaluation_start2 = Utils.findRequiredViewAsType(source, R.id.evaluation_start2, "field 'evaluation_start2'", ImageView.class);
        target.evaluation_start3 = Utils.findRequiredViewAsType(source, R.id.evaluation_start3, "field 'evaluation_start3'", ImageView.class);
        target.evaluation_start4 = Utils.findRequiredViewAsType(source, R.id.evaluation_start4, "field 'evaluation_start4'", ImageView.class);
        target.evaluation_start5 = Utils.findRequiredViewAsType(source, R.id.evaluation_start5, "field 'evaluation_start5'", ImageView.class);
        target.tv_pvaluation_people = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.tv_pvaluation_people, "field 'tv_pvaluation_people'", TextView.class);
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", RoundAngleImageView.class);
        target.tv_evaluation_name = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.tv_evaluation_name, "field 'tv_evaluation_name'", TextView.class);
        target.tv_pvaluation_score2 = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.tv_pvaluation_score2, "field 'tv_pvaluation_score2'", TextView.class);
        target.edt_evaluation_reply = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.edt_evaluation_reply, "field 'edt_evaluation_reply'", EditText.class);
        // The view is fetched untyped first, because it serves both as the field value after
        // castView and as the holder of the click listener.
        viewEvaluationSure = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.tv_evaluation_sure, "field 'tv_evaluation_sure' and method 'onClick'");
        target.tv_evaluation_sure = Utils.castView(viewEvaluationSure, com.garvetra.app_brand.R.id.tv_evaluation_sure, "field 'tv_evaluation_sure'", TextView.class);
        // A DebouncingOnClickListener drops a click that comes while an earlier debounced click is
        // still being handled. The flag it uses is shared by all such listeners, so quick taps on
        // the sure and edit controls pass only the first one.
        viewEvaluationSure.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both listeners call the same target.onClick, so the activity tells the two
                // controls apart by the id of the view it receives.
                target.onClick(v);
            }
        });
        viewEvaluationEdit = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.tv_evaluation_edit, "field 'tv_evaluation_edit' and method 'onClick'");
        target.tv_evaluation_edit = Utils.castView(viewEvaluationEdit, com.garvetra.app_brand.R.id.tv_evaluation_edit, "field 'tv_evaluation_edit'", TextView.class);
        viewEvaluationEdit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_evaluation_reply = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.tv_evaluation_reply, "field 'tv_evaluation_reply'", TextView.class);
        target.ll_appriase_reply_edit = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.ll_appriase_reply_edit, "field 'll_appriase_reply_edit'", LinearLayout.class);
        target.ll_appriase_reply = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.ll_appriase_reply, "field 'll_appriase_reply'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before any field is cleared, so
        // a repeated unbind hits the null check and throws instead of clearing twice.
        EvaluationDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutPoint = null;
        target.banner = null;
        target.txtPoint = null;
        target.mTvPointCounter = null;
        target.imageLayout = null;
        target.ll_head_view = null;
        target.img_avatar = null;
        target.tv_pvaluation_name = null;
        target.tv_pvaluation_date = null;
        target.tv_pvaluation_content = null;
        target.tv_pvaluation_score = null;
        target.evaluation_start1 = null;
        target.evaluation_start2 = null;
        target.evaluation_start3 = null;
        target.evaluation_start4 = null;
        target.evaluation_start5 = null;
        target.tv_pvaluation_people = null;
        target.iv_image = null;
        target.tv_evaluation_name = null;
        target.tv_pvaluation_score2 = null;
        target.edt_evaluation_reply = null;
        target.tv_evaluation_sure = null;
        target.tv_evaluation_edit = null;
        target.tv_evaluation_reply = null;
        target.ll_appriase_reply_edit = null;
        target.ll_appriase_reply = null;

        // Removing the listeners drops the anonymous listeners that point back to the activity,
        // and nulling the view fields leaves the binding holding no views.
        viewEvaluationSure.setOnClickListener(null);
        viewEvaluationSure = null;
        viewEvaluationEdit.setOnClickListener(null);
        viewEvaluationEdit = null;
    }
}
