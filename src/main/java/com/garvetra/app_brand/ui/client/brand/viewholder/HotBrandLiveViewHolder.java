package com.garvetra.app_brand.ui.client.brand.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.client.shop.model.BrandModel;

import function.adapter.CommonListAdapter;
import function.adapter.viewholder.CommonViewHolder;
import function.adapter.viewholder.ListviewViewHolder;
import function.utils.ArrayUtils;
import function.utils.DimensUtils;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeTextView;
import function.widget.tag.TagCloudLayout;

/**
 * Fills one hot-brand row from a BrandModel: name, description, an auth label, a cloud of tags, a
 * fee range, a counts line and a rounded image. initView finds the views once, and updateUI
 * rewrites them on each bind. Both the auth label and the tag cloud are driven by the same
 * authTags string. The label shows the whole string, while the cloud shows one item per
 * comma-separated piece.
 */
public class HotBrandLiveViewHolder extends CommonViewHolder<BrandModel> {
    private ImageView ivBrandImage;
    private TextView tvTitle;
    private SuperShapeTextView tvAuthStatus;
    private TextView tvContent;
    private TagCloudLayout tagCloudLayout;
    private TextView tvPrice;
    private TextView txtBrandInfo;

    public HotBrandLiveViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {
        ivBrandImage = (ImageView) findViewById(R.id.iv_brand_image);
        tvTitle = (TextView) findViewById(R.id.txt_goods_name);
        // tvAuthStatus is the label that shows the raw authTags text.
        tvAuthStatus = (SuperShapeTextView) findViewById(R.id.tv_auth_status);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tagCloudLayout = (TagCloudLayout) findViewById(R.id.tag_brand);
        tvPrice = (TextView) findViewById(com.wb.base.R.id.tv_price);
        txtBrandInfo = (TextView) findViewById(R.id.txt_brand_info);
    }

    @Override
    public void updateUI(Context context, BrandModel liveRoomModel) {
        // Name and description go through StringUtil.getString instead of being set directly.
        tvTitle.setText(StringUtil.getString(liveRoomModel.getName()));
        tvContent.setText(StringUtil.getString(liveRoomModel.getDescriptions()));
        if(StringUtil.isEmpty(liveRoomModel.getAuthTags())){
            // INVISIBLE keeps the label's space in the row, so the layout does not shift between
            // brands with and without tags.
            tvAuthStatus.setVisibility(View.INVISIBLE);
        }else{
            tvAuthStatus.setVisibility(View.VISIBLE);
            tvAuthStatus.setText(liveRoomModel.getAuthTags());
        }
        String authTags =liveRoomModel.getAuthTags();
        // With no tags the adapter is not replaced, so the tag cloud is hidden to keep a recycled
        // holder from showing the tags of the row it showed before.
        if(StringUtil.isNotEmpty(authTags)) {
            tagCloudLayout.setVisibility(View.VISIBLE);
            // String.split drops trailing empty pieces, so "A,B," gives two tags. "A,,B" still
            // gives three, the middle one empty.
            String[] authTagList = authTags.split(",");
            // A new adapter is built on every bind, and each tag is inflated from tag_brand_layout
            // with its text in tv_lable.
            CommonListAdapter commonListAdapter = new CommonListAdapter<String>(context, R.layout.tag_brand_layout, ArrayUtils.getList(authTagList)) {
                @Override
                public void convert(ListviewViewHolder helper, String s, int position) {
                    SuperShapeTextView tvLable = (SuperShapeTextView) helper.findViewById(R.id.tv_lable);
                    tvLable.setText(s);
                }
            };
            tagCloudLayout.setAdapter(commonListAdapter);
        } else {
            tagCloudLayout.setVisibility(View.GONE);
        }
        // The fees are joined with a hyphen, so 100 and 500 show as "100-500".
        tvPrice.setText(liveRoomModel.getJoinMinFee()+"-"+liveRoomModel.getJoinMaxFee());
        // Each %s takes String.valueOf of its value, so applicants, shops and cover rate show as
        // given, and null as "null".
        txtBrandInfo.setText(String.format("%s人申请、%s家门店、%s覆盖率",liveRoomModel.getApplyCount(),liveRoomModel.getShopTotal(),liveRoomModel.getCoverRate()));

        // The 10dp corner radius is converted to pixels for the current density.
        ImageLoader.loadRoundImage(context, ivBrandImage, liveRoomModel.getImgUrl(), DimensUtils.dip2px(context, 10));

    }
}
