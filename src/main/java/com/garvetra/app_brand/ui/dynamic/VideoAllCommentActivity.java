/*
 * Shows replies to a comment: header views for the parent comment, an emoji-capable reply field
 * and a vertical list of replies. The layout, title and data come through BaseActivity hooks
 * (getLayoutId, setTitleBar, initData). initData builds eight CommentModel entries and shows them
 * through an anonymous BaseRecyclerViewAdapter that binds only the user name. Clicks on the
 * comment and praise views arrive at onViewClicked.
 */
package com.garvetra.app_brand.ui.dynamic;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.comment.model.CommentModel;

import de.hdodenhof.circleimageview.CircleImageView;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;
import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;
import function.widget.decortion.DividerItemDecoration;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import java.util.ArrayList;
import java.util.List;

//视频全部评论
public class VideoAllCommentActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_parentName)
    TextView tvParentName;
    @BindView(R.id.tv_priseNum)
    TextView tvPriseNum;
    @BindView(R.id.tv_timeAgo)
    TextView tvTimeAgo;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.et_commend)
    EmojiconEditText etCommend;
    @BindView(R.id.recycle_child)
    RecyclerView recycleChild;

    /**
     * Created in initData over arrayList; it stays null until then.
     */
    private BaseRecyclerViewAdapter baseRecyclerViewAdapter = null;
    private ArrayList<CommentModel> arrayList = new ArrayList<>();

    @Override
    protected void initView() {

    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("2条回复").builder();
    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleChild.setLayoutManager(layoutManager);
        // Builds eight entries named "测试 0" through "测试 7" from the loop index; only the user name
        // is set.
        for (int i = 0; i < 8; i++) {
            CommentModel commentModel = new CommentModel();
            commentModel.setUserName("测试 " + i);
            arrayList.add(commentModel);
        }
        baseRecyclerViewAdapter = new BaseRecyclerViewAdapter(this, arrayList) {

            @Override
            public void setUpData(final RecyclerView.ViewHolder holder, final int position, int viewType, final Object object, List dataList) {
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                CommentModel commentModel = (CommentModel) object;
                TextView txt_user_name = (TextView) baseViewHolder.findViewById(R.id.txt_user_name);
                txt_user_name.setText(commentModel.getUserName());
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
                return new BaseViewHolder(inflateContentView(R.layout.item_comment_replay_layout));
            }

        };
        recycleChild.setAdapter(baseRecyclerViewAdapter);
        recycleChild.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.divider_white));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call, so code that uses recycleChild or the
        // header views must run after it.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_allcomment;
    }


    @OnClick({R.id.tv_comment, R.id.tv_priseNum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //回复评论
            case R.id.tv_comment:

                break;
            //点赞
            case R.id.tv_priseNum:

                break;
        }
    }


}
