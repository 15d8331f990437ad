/*
 * Shows a list of image URLs passed in through fragment arguments. Each cell is sized for two
 * columns and keeps the image's own aspect ratio, and tapping a cell opens a full-screen viewer.
 * newInstance stores the type and list in the arguments, onCreate reads them back before the base
 * class runs, and loadListData hands the list to the base list through setListData. The same mList
 * instance also goes to the viewer on click.
 */
package com.garvetra.app_shop.photo;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.garvetra.app_brand.ui.fulldisplayimg.FullScreenDisplayActivity;

import function.adapter.viewholder.BaseViewHolder;
import function.base.fragment.RefreshFragment;
import function.utils.UiUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerArray;

public class ShopingPhotoListFragment extends RefreshFragment {

    /**全部*/
    public static final int PHOTO_TYPE_ALL = 0;
    /**商品*/
    public static final int PHOTO_TYPE_GOOD = 1;
    /**环境*/
    public static final int PHOTO_TYPE_ENVIRONMENT = 2;
    /**
     * Photo type from the arguments. It stays PHOTO_TYPE_ALL when there are no arguments.
     */
    private int currentOrderType = PHOTO_TYPE_ALL;
    //是否是第一次可见性变化
    private boolean mIsNotFirstVisibility;
    /**
     * Shared by loadListData and the click handler. getKeyParam replaces it, and it becomes null
     * if the bundle has no "photoList" entry.
     */
    ArrayList<String> mList = new ArrayList<>();

    /**
     * Packs the type and URL list into the fragment arguments, so the values travel with the
     * fragment rather than through constructor fields.
     */
    public static ShopingPhotoListFragment newInstance(int photoType, ArrayList<String> list) {
        ShopingPhotoListFragment fragment = new ShopingPhotoListFragment();
        Bundle args = new Bundle();
        args.putInt("photoType", photoType);
        args.putStringArrayList("photoList",list);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A missing bundle keeps the defaults. A bundle without the list key sets mList to null, and
     * loadListData guards against that.
     */
    private void getKeyParam() {
        Bundle bundle = getArguments();//从activity传过来的Bundle
        if (bundle != null) {
            currentOrderType = bundle.getInt("photoType");
            mList = bundle.getStringArrayList("photoList");
        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both reads run before super.onCreate, so the fields are filled before base-class setup
        // starts.
        currentOrderType = getArguments().getInt("photoType");
        getKeyParam();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void loadListData() {
        // Skips loading when the arguments had no list, which leaves the list empty.
        if(mList!=null){
            setListData(mList);
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(com.garvetra.app_brand.R.layout.item_photo_imgtext));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder,final int position, int viewType, final Object object) {
        // Captured as final because the Glide listener and its later callback resize this exact
        // view.
        final SuperShapeImageView imageView = (SuperShapeImageView) ((BaseViewHolder) holder).findViewById(com.wb.base.R.id.iv_image);

        String url = (String) object;
        // Empty or null URLs skip Glide and show the default placeholder instead.
        if(!TextUtils.isEmpty(url)){
            Glide.with(mContext)
                    .load(url)
                    .apply(new RequestOptions().error(com.wb.base.R.drawable.ic_default_img).skipMemoryCache(false))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide go on and show the error drawable set
                            // above.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            int w = resource.getIntrinsicWidth();
                            int h = resource.getIntrinsicHeight();

                            // Cell width is the screen width minus three 8dp gaps, halved for two
                            // columns. For example, on a 1080px screen with 8dp = 24px, (1080 -
                            // 72) / 2 = 504.
                            int width =(UiUtil.getScreenWidth() - UiUtil.dip2px(8.0F)*3)/2;
                            //原图宽高比，新宽度 算出新的高度
                            int height = (int) ((float) width *h/w);
                            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, height);
                            // Gives "h,504:378" for the example above, so ConstraintLayout derives
                            // the height from the width at that ratio.
                            params.dimensionRatio = "h,"+ width+":"+height;
                            imageView.setLayoutParams(params);
                            // Returning false lets Glide still place the drawable into imageView
                            // after the resize.
                            return false;
                        }
                    })
                    .into(imageView);

        }else {
            ImageLoader.loadImage(mContext, imageView,"", com.wb.base.R.mipmap.icon_default_image);
        }


        // Sends the whole URL list plus the tapped index, so the viewer can open on the tapped
        // image and page through the rest.
        holder.itemView.setOnClickListener(view -> {
            //点击浏览大图
            Intent intent = new Intent(mContext, FullScreenDisplayActivity.class);

            Bundle bundle = new Bundle();
            //传递图片列表
            bundle.putStringArrayList("image_urls",mList);
            //传递选中的图片角标
            bundle.putInt("position",position);

            intent.putExtras(bundle);

            // A fresh zeroed array is read straight back, so locationX and locationY are always 0.
            AtomicIntegerArray location = new AtomicIntegerArray(new int[2]);
            intent.putExtra("locationX", location.get(0));
            intent.putExtra("locationY", location.get(1));
            startActivity(intent);

        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            mIsNotFirstVisibility = true;
        }
    }
    @Override
    protected int getSpacingInPixels() {
        return 8;
    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }

    @Override
    protected int getSortType() {
        return 2;
    }
}
