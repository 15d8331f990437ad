/*
 * Shows a bottom sheet with delete and cancel actions for a comment, built and shown through the
 * nested Builder. The dialog keeps a reference to its Builder and, on delete, calls the Builder's
 * callback before closing; cancel only closes.
 */
package com.garvetra.app_brand.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garvetra.app_brand.R;

public class DeleteCommentBottomDialog extends BottomSheetDialog implements View.OnClickListener {


    private Activity mActivity;
    private Builder mBuilder;


    /**
     * The context is cast to Activity, so passing any other Context type throws
     * ClassCastException.
     */
    protected DeleteCommentBottomDialog(Context context, Builder builder) {
        super(context);
        this.mActivity = (Activity) context;
        this.mBuilder = builder;
        init(context);
    }

    private void init(Context context) {

        View root = View.inflate(context, R.layout.dialog_delete, null);
        setContentView(root);

        // The sheet container with this id exists only after setContentView has run, so this
        // lookup must follow it. Clearing its background leaves only the inflated layout's own
        // background visible.
        FrameLayout parent = getWindow().findViewById(R.id.design_bottom_sheet);
        parent.setBackgroundResource(android.R.color.transparent);

        initViews();

    }


    private void initViews() {

        findViewById(R.id.tv_delete).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Delete notifies the callback first and then dismisses. With no callback set, it only
        // dismisses.
        if (id == R.id.tv_delete) {
            if (mBuilder.mCallBack!=null){
                mBuilder.mCallBack.deleteComment();
            }
            dismiss();

        }
        if (id == R.id.tv_cancel) {
            dismiss();

        }
    }


    /**
     * Collects settings for the dialog. The dialog itself reads only mCallBack. The id and type
     * default to empty strings and are kept so callers can read them back.
     */
    public static class Builder {
        public String getDynamicBizId() {
            return mDynamicBizId;
        }

        public Builder setDynamicBizId(String mDynamicBizId) {
            this.mDynamicBizId = mDynamicBizId;
            return this;
        }

        public String getDynamicType() {
            return mDynamicType;
        }

        public Builder setDynamicType(String mDynamicType) {
            this.mDynamicType = mDynamicType;
            return this;
        }

        private String mDynamicType = "";
        private String mDynamicBizId = "";
        private Context mContext;
        public deleteCallBack mCallBack;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setDeleteCallBack(deleteCallBack callBack) {
            mCallBack = callBack;
            return this;
        }

        /**
         * Each call builds and shows a new dialog, so calling it twice stacks two sheets.
         */
        public DeleteCommentBottomDialog show() {
            DeleteCommentBottomDialog DeleteCommentBottomDialog = new DeleteCommentBottomDialog(mContext, this);
            DeleteCommentBottomDialog.show();
            return DeleteCommentBottomDialog;
        }
        public interface deleteCallBack {
            void deleteComment();
        }
    }
}
