/*
 * Screen that lists picture paths in a four-column grid through ImageAdapter, capped at nine, next
 * to license and card image views and a complete button. The starting paths come from the
 * launching intent's "paths" extra. The same list object is handed to the adapter, so its size
 * sets both the grid and how many more pictures may be picked. Tapping the adapter's add tile
 * calls onAddPicClick, which requests permissions and then opens the picture selector for the free
 * slots; the complete button opens ShopMainActivity.
 */
package com.garvetra.app_brand.ui.user;

import android.Manifest;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.ui.shop.main.ShopMainActivity;
import com.garvetra.app_brand.ui.user.adapter.ImageAdapter;
import com.garvetra.app_brand.ui.user.adapter.onAddPicClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import function.base.activity.BaseActivity;
import function.help.PictureSelectorHelper;
import function.utils.DimensUtils;
import function.utils.ToastUtils;
import function.utils.navigationbar.NavigationBar;
import function.widget.decortion.GridSpaceItemDecoration;

import java.io.File;
import java.util.ArrayList;

public class UserMetaExtraActivity extends BaseActivity implements onAddPicClickListener {

    @BindView(R.id.image_list)
    RecyclerView imageList;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    @BindView(R.id.iv_card_front)
    ImageView ivCardFront;
    @BindView(R.id.iv_card_front_hint)
    ImageView ivCardFrontHint;
    @BindView(R.id.iv_card_back)
    ImageView ivCardBack;
    @BindView(R.id.iv_card_back_hint)
    ImageView ivCardBackHint;
    @BindView(R.id.button_complete)
    Button buttonComplete;

    private ImageAdapter imageAdapter;
    /**
     * Shared by reference with imageAdapter, so deletions made through the grid shrink this list
     * too; initData makes it non-null.
     */
    private ArrayList<String> paths;

    @Override
    protected boolean isTransparentStatusBar() {return true;}

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_meta_extra;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("品牌商资料")
                .builder();
    }

    @Override
    protected void initView() {
        // Four columns hold at most nine tiles, so the grid spans at most three rows (4 + 4 + 1).
        this.imageList.setLayoutManager(new GridLayoutManager(this, 4));
        // The 5dp gap is converted to pixels for the screen's density before it is handed to the
        // decoration.
        this.imageList.addItemDecoration(new GridSpaceItemDecoration(4, DimensUtils.dip2px(this, 5.0F), false));
    }

    @Override
    protected void initData() {
        paths = this.getIntent().getStringArrayListExtra("paths");
        // A missing extra yields null. An empty list replaces it because the adapter and
        // chooseImage both call size() on it.
        if (paths == null) {
            paths = new ArrayList<>();
        }

        // Nine is the adapter's selectMax: below it an add tile follows the pictures, and at nine
        // the tile disappears.
        this.imageAdapter = new ImageAdapter(this, 9, paths);
        this.imageAdapter.setonAddPicClickListener(this);
        this.imageList.setAdapter(this.imageAdapter);

    }

    @OnClick(R.id.button_complete)
    public void goMain() {
        IntentHelper.startActivity(mContext, ShopMainActivity.class);
    }

    @Override
    @OnClick({R.id.iv_license, R.id.iv_card_front, R.id.iv_card_front_hint, R.id.iv_card_back, R.id.iv_card_back_hint})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_card_front:
                break;

            case R.id.iv_card_front_hint:
                break;

            case R.id.iv_card_back:
                break;

            case R.id.iv_card_back_hint:
                break;
        }
    }

    @Override
    public void onAddPicClick(int type) {
        // type is the adapter's MoreType, which is 0 with the three-argument constructor, and it
        // is not consulted here.
        chooseImage();
    }

    private void chooseImage() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one true only when all three permissions are granted, and false if
        // any is refused.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                // Only the free slots may be picked: with 3 paths already held, 9 - 3 = 6 more are
                // allowed.
                PictureSelectorHelper.chooseImage(UserMetaExtraActivity.this, 9 - paths.size());
            } else {
                ToastUtils.show("未授权权限，部分功能不能使用");
            }
        });
    }

    private ArrayList<File> getUploadFiles() {
        // Wraps each stored path in a File, keeping list order; no paths give an empty list.
        ArrayList<File> files = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            files.add(new File(paths.get(i)));
        }
        return files;
    }
}
