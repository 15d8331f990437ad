/*
 * Shows a dimmed, full-width dialog anchored to the bottom of the screen, with a title, a
 * single-choice list of DialogItemBean rows, and confirm and cancel buttons. Callers fill a
 * Builder with rows, a title and a listener, then call show(). show() constructs the dialog, whose
 * constructor inflates and wires every view, and displays it. mResult starts at a fixed default,
 * is replaced by the first preselected row, and then by each tapped row. Confirm hands mResult to
 * the listener and dismisses; cancel only dismisses.
 */
package com.wb.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.wb.base.R;
import com.wb.base.adapter.PopSexAdapter;
import com.wb.base.bean.DialogItemBean;

import function.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectSingleDialog extends Dialog {

    private Activity mActivity;
    private Builder mBuilder;
    /**
     * Confirming without tapping a row returns the row marked selected beforehand, or this default
     * if none was.
     */
    private String mResult = "男";

    SelectSingleDialog(Context context, Builder builder) {
        super(context, R.style.redpackage);

        // The context must be an Activity, or this cast fails. The Activity supplies the inflation
        // context and the display size.
        mActivity = (Activity) context;
        mBuilder = builder;
        initViews();
    }

    private void initViews() {
        View view = View.inflate(mActivity, R.layout.dialog_bottom_select_content, null);
        setContentView(view);

        // After setContentView, the inflated view's parent is the dialog's content frame; making
        // it transparent lets the layout's own background show. Any exception is only printed, and
        // the dialog still opens.
        try {
            ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Window dialogWindow = this.getWindow();
        @SuppressWarnings("deprecation")
        Display d = mActivity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值

        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT; // 高度自适应内容

        lp.width = d.getWidth(); // 宽度设置为屏幕

        // Width is the full display width in pixels and height wraps the content. With
        // FLAG_DIM_BEHIND, the content behind the dialog is dimmed by 0.4.
        lp.dimAmount = 0.4f;

        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Tapping outside or pressing back dismisses without calling the listener.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.RecyclerView);
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvSure = (TextView) findViewById(R.id.tv_sure);
        // With a null or empty title, the layout's own title text stays.
        if (EmptyUtil.isNotEmpty(mBuilder.mTitle)) {
            tvTitle.setText(mBuilder.mTitle);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        PopSexAdapter mAdapter = new PopSexAdapter(mBuilder.getData());
        // Picks the first row whose selected flag is true; the break keeps the first when several
        // are flagged. Example: rows A(false), B(true), C(true) give mResult = B's tagName. With
        // no row flagged, the default stays.
        for (Object item : mAdapter.getData()) {
            if (((DialogItemBean) item).selected) {
                mResult = ((DialogItemBean) item).tagName;
                break;
            }
        }
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Keeps the choice single: clears every row's flag, flags the tapped row, then
                // refreshes all rows. The tagName comes from the Builder's list at the same
                // position, so that list and the adapter's data must keep the same order.
                List<?> data = adapter.getData();
                for (Object item : data) {
                    ((DialogItemBean) item).selected = false;
                }
                ((DialogItemBean) data.get(position)).selected = true;
                mResult = mBuilder.getData().get(position).tagName;
                adapter.notifyDataSetChanged();
            }

        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the choice is dropped and the dialog just closes.
                if (mBuilder.getSelectListener() != null) {
                    mBuilder.getSelectListener().onItemSelect(mResult);
                }
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    public interface OnItemSelectListener {
        /**
         * Receives the chosen row's tagName; if no row was tapped, the row marked selected
         * beforehand, or the default.
         */
        void onItemSelect(String id);
    }

    public static class Builder {

        private Activity mContext;
        private List<DialogItemBean> mListData = new ArrayList<>();
        private String mTitle;
        private OnItemSelectListener mSelectListener;

        public Builder(Activity activity) {
            mContext = activity;
        }

        public Context getContext() {
            return mContext;
        }

        public SelectSingleDialog show() {
            // The constructor already sized and placed the window. The same bottom, full-width,
            // dimmed settings are applied again before show(). The dialog is returned so the
            // caller can dismiss it.
            SelectSingleDialog dialog = new SelectSingleDialog(mContext, this);
            Window dialogWindow = dialog.getWindow();
            @SuppressWarnings("deprecation")
            Display d = mContext.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用

            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值

            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT; // 高度自适应内容

            lp.width = d.getWidth(); // 宽度设置为屏幕

            lp.dimAmount = 0.4f;

            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setAttributes(lp);
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.show();
            return dialog;
        }

        /**
         * Stores the list reference as given; rows flagged selected here decide the initial
         * result.
         */
        public Builder setData(List<DialogItemBean> data) {
            mListData = data;
            return this;
        }

        public List<DialogItemBean> getData() {
            return mListData;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setOnSelectListener(OnItemSelectListener listener) {
            mSelectListener = listener;
            return this;
        }

        public OnItemSelectListener getSelectListener() {
            return mSelectListener;
        }

    }

}
