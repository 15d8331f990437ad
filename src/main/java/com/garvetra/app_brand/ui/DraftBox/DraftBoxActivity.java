/*
 * Shows the signed-in user's locally cached drafts in a two-column staggered grid, limited to
 * video drafts or to image drafts by the flag passed to start. onResume reads one Reservoir entry
 * keyed by the user's phone number. It splits that list into video and image lists, gives the
 * matching list to the adapter, and switches between the grid and an empty-state layout. Deleting
 * a draft first asks for confirmation. It then removes the draft from the adapter's list and
 * writes the remaining shown drafts back together with the other kind's list, so the cache keeps
 * both kinds.
 */
package com.garvetra.app_brand.ui.DraftBox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.anupcowkur.reservoir.Reservoir;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.adapter.DraftBoxAdapter;
import com.garvetra.app_brand.ui.user.image.model.v1.ImageVideoDetailBean;
import com.tencent.qcloud.ugckit.dialog.PromptDialog;
import com.wb.base.util.json.JsonUtil;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;
import function.widget.decortion.StaggeredDividerItemDecoration2;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/*
 * 本地草稿
 * */
public class DraftBoxActivity extends BaseActivity {
    private RelativeLayout mLayoutEmpty;
    public RecyclerView mRecyclerView;
    private DraftBoxAdapter mDraftBoxAdapter;
    private boolean mIsVideo;
    /**
     * Holds whichever of the two split lists matches mIsVideo; it is rebuilt on each onResume and
     * is the list given to the adapter.
     */
    private List<ImageVideoDetailBean> mDraftBoxData = new ArrayList<>();//本地草稿数据
    /**
     * This list and the video list below are the two parts of the cached list; on delete, the part
     * not on screen is appended to what is written back, so saving the cache does not lose it.
     */
    private List<ImageVideoDetailBean> mDraftBoxImgData = new ArrayList<>();//图片本地草稿数据
    private List<ImageVideoDetailBean> mDraftBoxVideoData = new ArrayList<>();//视频本地草稿数据
    /**
     * Carries the generic List<ImageVideoDetailBean> type so that Reservoir.get in onResume can
     * deserialize the cached list.
     */
    Type cacheType = new JsonUtil.TypeToken<List<ImageVideoDetailBean>>() {
    }.getType();

    /**
     * Passing true shows video drafts and false shows image drafts.
     */
    public static void start(Context context, boolean isVideo) {
        Intent starter = new Intent(context, DraftBoxActivity.class);
        starter.putExtra("isVideo", isVideo);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // If the extra is missing, mIsVideo keeps its default of false and image drafts are shown.
        if (intent != null && intent.hasExtra("isVideo")) {
            mIsVideo = intent.getBooleanExtra("isVideo", false);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("本地草稿").builder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draft_box;
    }

    @Override
    protected void initView() {
        mLayoutEmpty = findViewById(R.id.layout_empty);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setHasFixedSize(true);
        // Two vertical columns; GAP_HANDLING_NONE keeps the layout manager from moving items
        // between spans to close gaps.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        // With no item animator, replacing the data through setList is not animated.
        mRecyclerView.setItemAnimator(null);
        // Guard so the spacing decoration is added only once, even if initView runs again on the
        // same RecyclerView.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration2(this, 8, 2));
        }
        mDraftBoxAdapter = new DraftBoxAdapter(this);
        mDraftBoxAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mDraftBoxAdapter);
        // Only taps on the delete icon reach the child click listener, which passes the adapter
        // position on to the confirmation dialog.
        mDraftBoxAdapter.addChildClickViewIds(R.id.img_delete);
        mDraftBoxAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.img_delete) {
                showDeleteDraftBoxTipDialog(position);
            }
        });
    }

    /*
     * 草稿箱删除提示框
     * */
    private void showDeleteDraftBoxTipDialog(int position) {
        // The positive button is labelled cancel and only dismisses. The negative button dismisses
        // and then deletes the draft at position. Back presses and outside taps are disabled, so
        // one of the two buttons must be chosen.
        PromptDialog.builder(this)
                .setAutoDismiss(true)
                .setNoTitle(false)
                .setTitle("提示")
                .setDimAmountAlpha(0.4f)
                .setMessage("确认删除草稿吗？", R.color.color_999999)
                .setPositiveBtnStyle(R.dimen.sp_18, R.color.color_black, R.color.white)
                .setNegativeBtnStyle(R.dimen.sp_18, R.color.color_ff6582, R.color.white)
                .setPositiveButton("取消", (dialog, which) -> dialog.dismiss())
                .setNegativeButton("删除", (dialog, which) -> {
                    dialog.dismiss();
                    showDeleteDraftBoxData(position);
                })
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .create().show();
    }

    /*
     * 删除选中的草稿数据
     * */
    private void showDeleteDraftBoxData(int position) {
        // The position must lie inside the adapter's current list; otherwise nothing is removed
        // and the empty layout is shown.
        if (mDraftBoxAdapter != null && mDraftBoxAdapter.getData().size() > 0 && mDraftBoxAdapter.getData().size() > position) {
            // The adapter's own list is edited in place and then passed back through setList to
            // refresh the grid.
            List<ImageVideoDetailBean> companyData = mDraftBoxAdapter.getData();
            companyData.remove(position);
            mDraftBoxAdapter.setList(companyData);
            if (companyData.size() > 0) {
                mLayoutEmpty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
            // 缓存中保留另一类型（图片/视频）的草稿
            List<ImageVideoDetailBean> cacheData = new ArrayList<>(companyData);
            // Example: viewing video drafts with 3 shown and 2 cached image drafts, deleting one
            // writes 2 videos followed by 2 images.
            cacheData.addAll(mIsVideo ? mDraftBoxImgData : mDraftBoxVideoData);
            try {
                // Uses the same key that onResume reads. If the write fails, the error is only
                // printed while the on-screen list stays changed.
                Reservoir.put("draft_box_cache_key_" + AppContext.getInstance().getAppPref().getUserInfoV1().getPhone(), cacheData);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            mLayoutEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // With no entry for this user, only the empty layout is shown and the adapter's data
            // is left as it was.
            boolean draftBoxCacheKey = Reservoir.contains("draft_box_cache_key_" + AppContext.getInstance().getAppPref().getUserInfoV1().getPhone());
            if (draftBoxCacheKey) {
                List<ImageVideoDetailBean> cacheDraftBoxData = Reservoir.get("draft_box_cache_key_" + AppContext.getInstance().getAppPref().getUserInfoV1().getPhone(), cacheType);
                if (cacheDraftBoxData != null && cacheDraftBoxData.size() > 0) {
                    // All three lists are cleared before splitting, so repeated onResume calls do
                    // not add duplicates.
                    mDraftBoxData.clear();
                    mDraftBoxVideoData.clear();
                    mDraftBoxImgData.clear();
                    for (ImageVideoDetailBean model : cacheDraftBoxData) {
                        if (model.isVideo) {
                            mDraftBoxVideoData.add(model);
                        } else {
                            mDraftBoxImgData.add(model);
                        }
                    }
                    if (mIsVideo) {
                        mDraftBoxData.addAll(mDraftBoxVideoData);
                    } else {
                        mDraftBoxData.addAll(mDraftBoxImgData);
                    }
                    if (mDraftBoxData.size() > 0) {
                        mLayoutEmpty.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mDraftBoxAdapter.setList(mDraftBoxData);
                    } else {
                        // Reached when the cache holds drafts of the other kind only;
                        // setList(null) empties the grid.
                        mDraftBoxAdapter.setList(null);
                        mLayoutEmpty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    mDraftBoxAdapter.setList(null);
                    mLayoutEmpty.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
            } else {
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
