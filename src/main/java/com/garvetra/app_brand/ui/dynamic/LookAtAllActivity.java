/*
 * Shows all replies to one comment. The comment arrives as a Serializable intent extra and is
 * drawn into a header above the reply list. Replies are fetched page by page through LookAtAllApi,
 * with pull-to-refresh and load-more. A shared page counter decides whether a response replaces or
 * extends mList, which backs the adapter directly. Sending a reply posts it, raises the reply
 * count in the title and reloads from page one.
 */
package com.garvetra.app_brand.ui.dynamic;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.comment.model.CommentModel;
import com.garvetra.app_brand.ui.comment.model.CommentReplayModel;
import com.garvetra.app_brand.ui.dynamic.api.LookAtAllApi;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.ugckit.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class LookAtAllActivity extends AppCompatActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smallLabel)
    SmartRefreshLayout smallLabel;
    @BindView(R.id.input_content)
    EditText input_content;
    @BindView(R.id.title_tv)
    TextView title_tv;
    private View head_look_at;
    /**
     * Backing list handed to the adapter, which reads it directly, so changes here appear after
     * notifyDataSetChanged.
     */
    private List<CommentReplayModel> mList = new ArrayList<>();
    private BaseQuickAdapter<CommentReplayModel, BaseViewHolder> mAdapter;
    /**
     * One-based page number of replies to request. Refresh and a sent reply reset it to 1,
     * load-more increments it, and a failed load-more rolls it back.
     */
    private int page=1;
    private CircleImageView iv_user_head;
    private TextView tv_name;
    private TextView tv_content;
    private LinearLayout ll_praise;
    private ImageView iv_action_praise;
    private TextView tv_praise;
    /**
     * Comment being viewed; setData and every request dereference it, so it must be present in the
     * intent.
     */
    private CommentModel mCommentModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_at_all);
        ButterKnife.bind(this);
        mCommentModel= (CommentModel) getIntent().getSerializableExtra("CommentModel");
        // setData must run before initAdapter, because it inflates the header view that
        // initAdapter attaches; the first load then fetches page 1.
        setData();
        initAdapter();
        setListener();
        getNearLive(true);
    }


    @OnClick({R.id.img_back, R.id.iv_expression})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_expression:
                // TextUtils.isEmpty rejects only an empty string, so text made only of spaces is
                // still sent.
                String content = input_content.getText().toString();
                if (TextUtils.isEmpty(content)){
                    ToastUtil.toastLongMessage("请输入内容");
                }else {
                    // The empty string is passed through as the second argument of
                    // LookAtAllApi.publishCommentReply.
                    publishCommentReply("",content,true);
                }
                break;
            default:
                break;
        }
    }

    private void setData() {
        // Inflated without a parent; the view is attached later as the adapter's header.
        head_look_at = LayoutInflater.from(this).inflate(R.layout.head_look_at_all, null);
        iv_user_head = head_look_at.findViewById(R.id.iv_user_head);
        tv_name = head_look_at.findViewById(R.id.tv_name);
        tv_content = head_look_at.findViewById(R.id.tv_content);
        ll_praise = head_look_at.findViewById(R.id.ll_praise);
        iv_action_praise = head_look_at.findViewById(R.id.iv_action_praise);
        tv_praise = head_look_at.findViewById(R.id.tv_praise);

        ImageLoader.loadImage(this,iv_user_head,mCommentModel.getAvatar());
        tv_name.setText(mCommentModel.getUserName());
        tv_content.setText(mCommentModel.getContent());
        // The praise icon follows the comment's isPraised flag, and the count is shown as plain
        // text, e.g. 7 becomes "7".
        if (mCommentModel.isPraised()) {
            iv_action_praise.setImageResource(R.mipmap.icon_prize_check);
        } else {
            iv_action_praise.setImageResource(R.mipmap.icon_prize_normal);
        }
        tv_praise.setText(mCommentModel.getPraiseCount()+"");
        // The title is the reply count followed by "条回复", e.g. 12 gives "12条回复".
        title_tv.setText(mCommentModel.getReplyCount()+"条回复");
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        (mAdapter = new BaseQuickAdapter<CommentReplayModel, BaseViewHolder>(R.layout.item_look_at_all, mList) {
            @Override
            protected void convert(BaseViewHolder helper, CommentReplayModel item) {
                // This local shadows the header's iv_user_head field and refers to the row's own
                // avatar view.
                CircleImageView iv_user_head = helper.getView(R.id.iv_user_head);
                ImageLoader.loadImage(LookAtAllActivity.this,iv_user_head,item.getAvatar());
                helper.setText(R.id.tv_name, item.getFromUserName());
                helper.setText(R.id.time_tv, item.getPublishTime());
                helper.setText(R.id.tv_content, item.getContent());
            }
        }).setHeaderView(head_look_at);
        recyclerView.setAdapter(mAdapter);
    }

    private void setListener() {
        //下拉刷新
        smallLabel.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response replace the list instead of being appended to
                // it.
                page = 1;
                getNearLive(false);
            }
        });
        //上拉加载
        smallLabel.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request, so each load-more asks for the next page
                // after the last one loaded.
                page++;
                getNearLive(false);
            }
        });
    }


    private void getNearLive(boolean isShow) {
        new LookAtAllApi(this, (api) -> {
            // Only a response that passes ApiHelper.filterError is parsed; a missing "data" array
            // leaves the list unchanged.
            if (ApiHelper.filterError(api)) {
                Log.e("推荐数据", api.responseData.toString());
                JSONArray data = JSONUtils.getJSONArray(api.responseData, "data", null);
                if (data != null) {
                    List<CommentReplayModel> list = JSONUtils.getObjectList(data, CommentReplayModel.class);
                    // Page 1 replaces the list and later pages append, so after pages 1 and 2 of
                    // 10 replies each, mList holds 20.
                    if (page == 1) {
                        mList.clear();
                    }
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
            } else if (page > 1) {
                page--;
            }
            // Both indicators are finished, because the same method serves refresh, load-more and
            // the initial load.
            smallLabel.finishLoadMore();
            smallLabel.finishRefresh();
        }).listCommentReplies(page,mCommentModel.getCommentId(),isShow);
    }

    private void publishCommentReply(String id, String content, boolean b) {
        new LookAtAllApi(this, (api) -> {
            if (ApiHelper.filterError(api)) {
                Log.e("推荐数据", api.responseData.toString());
                try {
                    // Success means code 200 in the body. A missing "code" throws JSONException,
                    // which is only printed and changes nothing.
                    int code=api.responseData.getInt("code");
                    if (code==200){
                        // The count is raised locally by one without waiting for the reload, e.g.
                        // 4 becomes 5 and the title shows "5条回复".
                        int noReadCount=mCommentModel.getReplyCount();
                        noReadCount=noReadCount+1;
                        mCommentModel.setReplyCount(noReadCount);
                        input_content.setText("");
                        title_tv.setText(noReadCount+"条回复");
                        // reload from the first page so the list is replaced, not appended to
                        page = 1;
                        getNearLive(true);
                    }else {
                        // Any other code shows the server message and keeps the typed text in the
                        // input.
                        ToastUtil.toastLongMessage(api.msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }).publishCommentReply(mCommentModel.getCommentId(),id,content,mCommentModel.getDynamicBizId(),
                mCommentModel.getDynamicType(),b);
    }
}
