/*
 * Comment screen for one dynamic item passed in the intent. It lists the item's comments through
 * the refresh-list base class and lets the user post a comment, reply to one, or toggle a praise.
 * The commentId field decides whether a send is a new comment or a reply. Tapping a row or
 * receiving a CommentReplayModel on the bus sets it, and hiding the keyboard clears it. After a
 * successful post the list is reloaded and a RefreshEvent is posted so other subscribers can
 * refresh too.
 */
package com.garvetra.app_brand.ui.comment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.ItemClick;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.comment.api.CommentApi;
import com.garvetra.app_brand.ui.comment.model.CommentModel;
import com.garvetra.app_brand.ui.comment.model.CommentReplayModel;
import com.garvetra.app_brand.ui.dynamic.model.DynamicModel;
import com.garvetra.app_brand.ui.dynamic.viewholder.DynamicCommentViewHolder;
import com.squareup.otto.Subscribe;
import com.wb.base.enums.RefreshEvent;

import function.base.activity.RefreshActivity;
import function.base.event.BusProvider;
import function.callback.ICallback;
import function.help.SoftKeyboardStateHelper;
import function.listener.SoftKeyBoardListener;
import function.utils.JSONUtils;
import function.utils.StringUtil;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;

public class CommentActivity extends RefreshActivity<CommentModel> {

    //获取输入框中的评论内容
    private String getCommentContent() {
        return etCommend.getText().toString();
    }

    /**
     * The DynamicModel travels as a Serializable extra under the key that setTitleBar reads back.
     */
    public static void showCommentActivity(Context context, DynamicModel dynamicModel) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("dynamicModel", dynamicModel);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }

    @Override
    public void loadListData() {
        getCommentList(dynamicModel);
    }

    @BindView(R.id.et_commend)
    EmojiconEditText etCommend;

    @Override
    protected void initView() {
        super.initView();
        // Without an item animator, the notifyItemChanged calls from praise toggles redraw rows
        // without the default change animation.
        mRecyclerView.setItemAnimator(null);
        findViewById(R.id.left_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Only the send action is handled. A non-empty commentId means a reply target was chosen,
        // so the text goes out as a reply to it; otherwise it is a new top-level comment.
        // Returning false leaves the event unconsumed.
        etCommend.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                //发送评论
                if (StringUtil.isNotEmpty(getCommentContent())) {
                    if (StringUtil.isEmpty(commentId)) {
                        addComment(getCommentContent());
                    } else {
                        addCommentReplay(getCommentContent(), commentId);
                    }
                } else {
                    showToast("请输入内容");
                }
            }
            return false;
        });
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Hiding the keyboard cancels any reply in progress, so the next send posts a
                // top-level comment.
                etCommend.setHint("评论");
                commentId = null;
            }
        });
    }

    private void getCommentList(DynamicModel dynamicModel) {
        // Without a dynamic item there is nothing to query, so the list is set empty and no
        // request is made.
        if (dynamicModel == null) {
            setListData(new ArrayList<CommentModel>());
            return;
        }
        new CommentApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                JSONArray jsonArray = JSONUtils.getJSONArray(api.responseData, "data", null);
                if (jsonArray != null) {
                    setListData(JSONUtils.getObjectList(jsonArray, CommentModel.class));
                    // The title then shows how many comments _dataSource holds after the load, not
                    // the count carried on dynamicModel.
                    setTopTitle(_dataSource.size());
                }
            }
        }).listComment(false, kPage, 10, dynamicModel.getDynamicBizId(), dynamicModel.getDynamicType());
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new DynamicCommentViewHolder(inflateContentView(R.layout.item_dynamic_comment_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int i, int viewType, Object model) {
        DynamicCommentViewHolder viewHolder = (DynamicCommentViewHolder) holder;
        final CommentModel comment = (CommentModel) model;
        viewHolder.updateUI(this, comment);
        viewHolder.itemView.setOnClickListener(v -> setReplay(comment.getCommentId(), comment.getUserName()));
        // The count is adjusted locally only after the praise request calls back: a praised
        // comment with 5 praises becomes unpraised with 4, and an unpraised one with 5 becomes
        // praised with 6; the checkbox is toggled to match.
        viewHolder.ckPrize.setOnClickListener(v -> ItemClick.getItemClick().commentPraise(this, 0, comment.getCommentId(), comment.getDynamicBizId(), comment.getDynamicType(), new ICallback() {
            @Override
            public void callback() {
                int value = comment.getPraiseCount();
                viewHolder.ckPrize.toggle();
                if (comment.isPraised()) {
                    comment.setPraised(false);
                    value -= 1;
                } else {
                    value += 1;
                    comment.setPraised(true);
                }
                comment.setPraiseCount(value);
                updateItem(comment);
            }
        }));
    }

    /**
     * Finds the first row whose commentId equals the changed comment's and refreshes just that
     * row; if none matches, nothing is redrawn.
     */
    final void updateItem(CommentModel comment) {
        for (int i = 0; i < _dataSource.size(); i++) {
            if (_dataSource.get(i).getCommentId().equals(comment.getCommentId())) {
                _adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @BindView(R.id.center_title)
    TextView mTxtTitle;
    @BindView(R.id.iv_expression)
    ImageView ivExpression;

    private DynamicModel dynamicModel;

    @Override
    protected void setTitleBar() {
        Serializable serializableExtra = getIntent().getSerializableExtra("dynamicModel");
        // dynamicModel is read here and stays null when the extra is absent; getCommentList checks
        // for that.
        dynamicModel = serializableExtra == null ? null : (DynamicModel) serializableExtra;
        setTopTitle(dynamicModel == null ? 0 : dynamicModel.getCommentCount());
    }

    @Override
    protected boolean showDivider() {
        return false;
    }

    private void setTopTitle(int total) {
        if (total == 0) {
            mTxtTitle.setText("全部评论");
        } else {
            // e.g. a total of 12 gives 全部评论（12); zero uses the plain title without a count.
            mTxtTitle.setText(String.format("全部评论（%s)", total));
        }
    }

    private void addComment(String content) {
        new CommentApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                // Only a new top-level comment raises the local comment count; replies in
                // addCommentReplay leave it unchanged.
                dynamicModel.setCommentCount(dynamicModel.getCommentCount() + 1);
                etCommend.setText("");
                getCommentList(dynamicModel);
                BusProvider.getInstance().post(RefreshEvent.刷新评论);
            }
        }).publishComment(dynamicModel.getDynamicBizId(), dynamicModel.getDynamicType(), content);
    }

    private void addCommentReplay(String content, String commentId) {
        new CommentApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                etCommend.setText("");
                getCommentList(dynamicModel);
                BusProvider.getInstance().post(RefreshEvent.刷新评论);
            }
        }).publishCommentReply(content, dynamicModel.getDynamicBizId(), dynamicModel.getDynamicType(), commentId, "", "");
    }

    //当前回复的评论id
    private String commentId;


    /**
     * Sets the reply target, shows the name being replied to as the hint, then opens the keyboard
     * on the input.
     */
    private void setReplay(String commentId, String userName) {
        this.commentId = commentId;
        etCommend.setHint("回复:" + userName);
        SoftKeyboardStateHelper.showSoftKeyboard(etCommend);
    }

    /**
     * Delivered by the event bus while the activity is registered; it points the reply at the
     * event's commentRid and sender name.
     */
    @Subscribe
    public void commentReplay(CommentReplayModel replayModel) {
        setReplay(replayModel.getCommentRid(), replayModel.getFromUserName());
    }
}
