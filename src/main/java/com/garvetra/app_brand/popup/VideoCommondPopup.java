/*
 * Shows a bottom popup with a two-level comment list and an input field that reports sends through
 * a callback. onCreate runs initView, which binds the views, wires the close button and the send
 * action, then builds the parent list. Each parent row builds its own nested reply list whenever
 * it is bound. Tapping a parent row stores that comment in childCommentModel, and the send action
 * later reads it to choose between childBack and parentBack.
 */
package com.garvetra.app_brand.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.ui.comment.model.CommentModel;
import com.garvetra.app_brand.ui.dynamic.VideoAllCommentActivity;
import com.tamsiree.rxkit.view.RxToast;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;
import function.utils.StringUtil;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import java.util.ArrayList;
import java.util.List;

public class VideoCommondPopup extends BottomPopupView {

    private VideoCommondCallBack commondCallBack = null;
    private Context context = null;
    private TextView mTvCommondNum;
    private RecyclerView mRecycleCommond;
    private BaseRecyclerViewAdapter parentAdapter = null;
    /**
     * Reassigned each time a parent row is bound, so it refers to the reply adapter of the most
     * recently bound row.
     */
    private BaseRecyclerViewAdapter childAdapter = null;
    private EmojiconEditText mEtCommend;
    private int commentId = 0;
    /**
     * Stays null until a parent row is tapped, and once set it stays set, so every later send goes
     * to childBack.
     */
    private CommentModel childCommentModel = null;

    public VideoCommondPopup(Context context, VideoCommondCallBack commondCallBack) {
        super(context);
        this.context = context;
        this.commondCallBack = commondCallBack;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        mTvCommondNum = findViewById(R.id.tv_commondNum);
        mRecycleCommond = findViewById(R.id.recycle_commond);
        mEtCommend = findViewById(R.id.et_commend);
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.iv_emoj).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Only the IME send action is handled, and returning false leaves the event unconsumed so
        // the editor's default handling still runs.
        mEtCommend.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // The callbacks receive no text; this check only decides whether one is called,
                // and empty input shows a toast instead.
                if (StringUtil.isNotEmpty(mEtCommend.getText().toString())) {
                    if (childCommentModel == null) {
                        commondCallBack.parentBack();
                    } else {
                        commondCallBack.childBack(childCommentModel);
                    }
                } else {
                    RxToast.showToast("请输入内容");
                }
            }
            return false;
        });
        initParentList();
    }

    private void initParentList() {
        // Fills the list with two models, each carrying only a user name ending in its index, 0 or
        // 1.
        ArrayList<CommentModel> mParentList = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            CommentModel commentModel = new CommentModel();
            commentModel.setUserName("测试  " + i);
            mParentList.add(commentModel);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRecycleCommond.setLayoutManager(layoutManager);
        parentAdapter = new BaseRecyclerViewAdapter(context, mParentList) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object bean, List list) {
                BaseViewHolder viewHolder = (BaseViewHolder) holder;
                CommentModel model = (CommentModel) bean;
                // Each parent item layout holds its own nested RecyclerView for replies.
                RecyclerView replayList = (RecyclerView) viewHolder.findViewById(R.id.replay_list);
                viewHolder.itemView.setOnClickListener(view1 -> {
                    // Recording the tapped comment before opening the activity is what routes
                    // later sends to childBack.
                    childCommentModel = model;
                    IntentHelper.startActivity(VideoCommondPopup.this.context, VideoAllCommentActivity.class);
                });
                // Runs on every bind, so a recycled row gets a fresh layout manager and adapter
                // each time.
                initChildList(replayList);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflating with attachToRoot false leaves attaching the row to the RecyclerView.
                return new BaseViewHolder(LayoutInflater.from(VideoCommondPopup.this.context).inflate(R.layout.item_video_commond, parent, false));
            }
        };
        mRecycleCommond.setAdapter(parentAdapter);
    }

    private void initChildList(RecyclerView childList) {
        ArrayList<CommentModel> mChildList = new ArrayList<>();
        // Builds a single reply model, named with index 0.
        for (int i = 0; i < 1; i++) {
            CommentModel commentModel = new CommentModel();
            commentModel.setUserName("测试  " + i);
            mChildList.add(commentModel);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        childList.setLayoutManager(layoutManager);
        childAdapter = new BaseRecyclerViewAdapter(context, mChildList) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object bean, List list) {
                BaseViewHolder viewHolder = (BaseViewHolder) holder;
                CommentModel model = (CommentModel) bean;
                // Reply rows open the same activity as parent rows but leave childCommentModel
                // unchanged.
                viewHolder.itemView.setOnClickListener(view1 -> IntentHelper.startActivity(VideoCommondPopup.this.context, VideoAllCommentActivity.class));
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(LayoutInflater.from(VideoCommondPopup.this.context).inflate(R.layout.item_video_commond_child, parent, false));
            }
        };
        childList.setAdapter(childAdapter);
    }

    @Override
    protected int getImplLayoutId() {
        // BottomPopupView inflates this layout, so every id looked up in initView must exist in
        // it.
        return R.layout.video_commond_popup;
    }

    /**
     * The popup reports sends through this interface. childBack receives the last tapped parent
     * comment; parentBack is called if none was tapped.
     */
    public interface VideoCommondCallBack {

        void parentBack();

        void childBack(CommentModel model);
    }
}
