/*
 * Shows the signed-in user's profile header, a four-column grid of eight shortcut tiles, and
 * order, wallet and coupon entries, and sends each tap to another screen. The header is filled
 * from UserApi when initData runs, and is filled again when an Otto RefreshEvent of kind 更新用户信息
 * reaches refresh. Tile taps are routed by adapter position, while the other bound views are
 * routed by view id in onClick. The first tile asks CommonApiHelper for an apply status before
 * choosing a screen, and the last tile asks for camera permission before opening the scanner.
 */
package com.garvetra.app_brand.ui.client.mine;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.MineTabModel;
import com.garvetra.app_brand.helper.CommonApiHelper;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.ui.bank.ui.activity.BankCardListActivity;
import com.garvetra.app_brand.ui.brand.model.FunctionModel;
import com.garvetra.app_brand.ui.client.mine.address.AddressMangerActivity;
import com.garvetra.app_brand.ui.client.mine.coupon.CouponListActivity;
import com.garvetra.app_brand.ui.client.mine.order.LifeOrderManageActivity;
import com.garvetra.app_brand.ui.client.mine.order.OrderManageActivity;
import com.garvetra.app_brand.ui.client.mine.order.ReturnOrderListActivity;
import com.garvetra.app_brand.ui.client.mine.star.StarHomeActivity;
import com.garvetra.app_brand.ui.client.mine.star.StarIntroducerActivity;
import com.garvetra.app_brand.ui.client.shop.ShopCarActivity;
import com.garvetra.app_brand.ui.invitation.ui.activity.InvitationCodeActivity;
import com.garvetra.app_brand.ui.service.ServiceListActivity;
import com.garvetra.app_brand.ui.set.SetActivity;
import com.garvetra.app_brand.ui.shop.localLife.ui.activity.ScanQRActivity;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.garvetra.app_brand.ui.user.model.UserModel;
import com.garvetra.app_brand.ui.user.userinfo.UserHomeActivity;
import com.garvetra.app_brand.ui.wallet.ui.activity.GiftCurrencyActivity;
import com.garvetra.app_brand.ui.wallet.ui.activity.WalletActivity;
import com.garvetra.app_brand.viewholder.FunctionViewHolder;
import com.squareup.otto.Subscribe;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wb.base.enums.RefreshEvent;
import com.wb.base.manager.BaseEnumManager;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.fragment.BaseFragment;
import function.callback.ICallback1;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no user data of its own; every header update goes through setUserInfo, whether it comes
 * from the first load or from a refresh event.
 */
public class MineFragment extends BaseFragment {

    /**
     * ButterKnife fills these fields from the ids in their annotations, so they hold no view until
     * binding has run; any code that touches them must run after that.
     */
    @BindView(R.id.tv_mine_message)
    ImageView tvMineMessage;
    @BindView(R.id.tv_mine_set)
    ImageView tvMineSet;
    @BindView(R.id.img_mine_avatar)
    CircleImageView imgMineAvatar;
    @BindView(R.id.tv_mine_userName)
    TextView tvMineUserName;
    @BindView(R.id.tv_mine_userLable)
    SuperShapeTextView tvMineUserLable;
    @BindView(R.id.txt_dpj)
    TextView txtDpj;
    @BindView(R.id.tv_mine_detail)
    TextView tvMineDetail;
    @BindView(R.id.tool_recyclerview)
    RecyclerView toolRecyclerview;
    @BindView(R.id.txt_mine_dsy)
    TextView txtMineDsy;
    @BindView(R.id.txt_mine_dfh)
    TextView txtMineDfh;
    @BindView(R.id.txt_sh)
    TextView txtSh;
    @BindView(R.id.txt_ywc)
    TextView txtYwc;
    @BindView(R.id.txt_gift_icon)
    TextView txtGiftIcon;
    @BindView(R.id.txt_coupon)
    TextView txtCoupon;
    @BindView(R.id.txt_mine_wallet)
    TextView txtMineWallet;
    @BindView(R.id.txt_gift_bad)
    TextView txtGiftBad;
    @BindView(R.id.txt_gift_dpj)
    TextView txtGiftDpj;
    @BindView(R.id.txt_gift_dsh)
    TextView txtGiftDsh;
    @BindView(R.id.txt_ygq)
    TextView txtYgq;
    @BindView(R.id.txt_dkhlb)
    TextView txtDkhlb;
    @BindView(R.id.txt_life_ywc)
    TextView txtLifeYwc;

    /**
     * These two rows have no local logic; they only serve as click targets that onClick maps to
     * the full order lists.
     */
    @BindView(R.id.life_more)
    RelativeLayout lifeMore;
    @BindView(R.id.order_more)
    RelativeLayout orderMore;


    private ArrayList<MineTabModel> data2 = new ArrayList<>();
    private ArrayList<MineTabModel> data3 = new ArrayList<>();

    /**
     * The base fragment inflates this layout, and the views bound above must exist in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_layout;
    }

    /**
     * A null model returns early and leaves the header as it was, so a failed fetch does not blank
     * the name or avatar.
     */
    private void setUserInfo(UserModel model) {
        if (model != null) {
            ImageLoader.loadImage(getContext(), imgMineAvatar, model.getImagePath());
            tvMineUserName.setText(model.getNickName());

            int marketFlag = model.getMarketFlag();
            boolean talent = model.isTalent();
            // The market flag is checked before the talent flag. A flag of 1 shows 星推官 whatever
            // talent is, flag 0 with talent true shows 达人, and any other combination shows 普通.
            tvMineUserLable.setText(marketFlag == 1 ? "星推官" : talent ? "达人" : "普通");
        }
    }

    @Override
    protected void initData() {
        // The method reference is passed as the callback, so the header is only filled when the
        // response arrives; the bound views must still be present at that time.
        new UserApi(getActivity()).getUserBasicInfo(this::setUserInfo);
    }

    @Override
    protected void initView() {
        // A span count of 4 lays the eight tiles added in initTools out as two rows of four.
        toolRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 4));
        initTools();
    }

    /**
     * The order of this list is part of the click logic, because onClick below dispatches on
     * adapter position. Adding, removing or reordering a tile means changing the position chain to
     * match.
     */
    private void initTools() {
        ArrayList<FunctionModel> functionModels = new ArrayList<>();
        functionModels.add(new FunctionModel(R.mipmap.icon_ppxtg, "品牌星推官"));
        functionModels.add(new FunctionModel(R.mipmap.icon_tjyqm, "推荐邀请码"));
        functionModels.add(new FunctionModel(R.mipmap.icon_wdyhk, "我的银行卡"));
        functionModels.add(new FunctionModel(R.mipmap.icon_shdz, "收货地址"));
        functionModels.add(new FunctionModel(R.mipmap.icon_gwc, "购物车"));
        functionModels.add(new FunctionModel(R.mipmap.icon_wdsc, "我的收藏"));
        functionModels.add(new FunctionModel(R.mipmap.icon_kfzx, "客服中心"));
        functionModels.add(new FunctionModel(R.mipmap.icon_sys, "扫一扫"));

        toolRecyclerview.setAdapter(new BaseRecyclerViewAdapter(getActivity(), functionModels) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object data, List payloads) {
                FunctionModel functionModel = (FunctionModel) data;
                FunctionViewHolder functionViewHolder = (FunctionViewHolder) holder;
                // The listener is set again on every bind, so a recycled holder always acts for
                // the position it currently shows and never for the one it showed before.
                functionViewHolder.updateUI(MineFragment.this.getActivity(), functionModel);
                functionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Position is the value passed to setUpData at bind time. For example, a
                        // tap on index 3 opens the address manager with false, and any index of 7
                        // or more falls through to the scan branch.
                        if (position == 0) {
                            getUserBrandMarketApplyStatus();
                        } else if (position == 1) {
                            IntentHelper.startActivity(MineFragment.this.getContext(), InvitationCodeActivity.class);
                        } else if (position == 2) {
                            IntentHelper.startActivity(mContext, BankCardListActivity.class);
                        } else if (position == 3) {
                            AddressMangerActivity.showAddressMangerActivity(MineFragment.this.getActivity(), false);
                        } else if (position == 4) {
                            ShopCarActivity.start(MineFragment.this.getContext());
                        } else if (position == 5) {
                            IntentHelper.startActivity(MineFragment.this.getActivity(), CollectListActivity.class);
                        } else if (position == 6) {
                            IntentHelper.startActivity(MineFragment.this.getActivity(), ServiceListActivity.class);
                        } else {
                            jumpToScan();
                        }
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each holder gets a new inflation of the tile layout; FunctionViewHolder.updateUI
                // then fills it from the model during setUpData.
                return new FunctionViewHolder(MineFragment.this.inflateContentView(R.layout.item_function_layout));
            }
        });
    }


    /**
     * The scanner opens only if the user grants CAMERA at the prompt; a refusal shows a toast and
     * opens nothing. The request is tied to this fragment through RxPermissions.
     */
    private void jumpToScan() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                IntentHelper.startActivity(mContext, ScanQRActivity.class);
            } else {
                ToastUtils.show("未授权权限，部分功能不能使用");
            }
        });
    }

    /**
     * Returning true opts the fragment into event registration, and refresh below depends on this
     * to receive RefreshEvent.
     */
    @Override
    protected boolean needRegisterEvent() {
        return true;
    }


    /**
     * Maps the returned status to a screen. 审核通过 opens StarHomeActivity, and the other three known
     * statuses open StarIntroducerActivity with that same status passed on. A value that matches
     * none of the four does nothing.
     */
    private void getUserBrandMarketApplyStatus() {
        CommonApiHelper.getInstance().getUserBrandMarketApplyStatus(getActivity(), true, new ICallback1<Integer>() {
            @Override
            public void callback(Integer integer) {
                if (integer == BaseEnumManager.StarApplyStatus.没有申请过.type) {
                    StarIntroducerActivity.showStarIntroducerActivity(getContext(), BaseEnumManager.StarApplyStatus.没有申请过);
                } else if (integer == BaseEnumManager.StarApplyStatus.待审核.type) {
                    StarIntroducerActivity.showStarIntroducerActivity(getContext(), BaseEnumManager.StarApplyStatus.待审核);

                } else if (integer == BaseEnumManager.StarApplyStatus.审核通过.type) {
                    IntentHelper.startActivity(getActivity(), StarHomeActivity.class);
                } else if (integer == BaseEnumManager.StarApplyStatus.审核驳回.type) {
                    StarIntroducerActivity.showStarIntroducerActivity(getContext(), BaseEnumManager.StarApplyStatus.审核驳回);
                }
            }
        });
    }

    @OnClick({2131298940, 2131298939, 2131297288, 2131298942, 2131298941, 2131297922, 2131298938, 2131299323,
            2131299277, 2131299246, 2131299273, 2131298016, 2131299321, 2131299276, 2131299257, 2131299410, 2131299377,
            2131297689, 2131299322, 2131299275, 2131299303, 2131299409, 2131299256})
    public void onClick(View view) {
        // Ids with no case here reach default and do nothing. The listed cases either open a
        // screen directly or open the order list preset to one OrderType.
        switch (view.getId()) {
            case R.id.tv_mine_set:
                IntentHelper.startActivity(getActivity(), SetActivity.class);
                break;
            case R.id.mine_info:
                // Reads the user cached in the app preferences instead of calling the network, so
                // the id passed on is whatever was stored most recently.
                UserModel userInfo = AppContext.getInstance().getAppPref().getUserInfo();
                UserHomeActivity.showUserInfoActivity(getActivity(), userInfo.getUserId());
                return;
            case R.id.txt_mine_dfh:
                OrderManageActivity.showOrderManageActivity(getActivity(), BaseEnumManager.OrderType.待发货);
                break;
            case R.id.txt_dpj:
                OrderManageActivity.showOrderManageActivity(getActivity(), BaseEnumManager.OrderType.待评价);
                break;
            case R.id.txt_mine_wallet:
                IntentHelper.startActivity(getActivity(), WalletActivity.class);
                break;
            case R.id.txt_coupon:
                IntentHelper.startActivity(getActivity(), CouponListActivity.class);
                break;
            case R.id.txt_gift_icon:
                IntentHelper.startActivity(getActivity(), GiftCurrencyActivity.class);
                break;
                case R.id.txt_sh:
                IntentHelper.startActivity(getActivity(), ReturnOrderListActivity.class);
                break;
                case R.id.txt_ywc:
                OrderManageActivity.showOrderManageActivity(getActivity(), BaseEnumManager.OrderType.已完成);
                break;
                case R.id.txt_gift_dsh:
                OrderManageActivity.showOrderManageActivity(getActivity(), BaseEnumManager.OrderType.待收货);
                break;
                // Both "more" rows open their list with the 全部 type, so the full history is shown
                // rather than a single status.
                case R.id.order_more:
                    OrderManageActivity.showOrderManageActivity(getActivity(), BaseEnumManager.OrderType.全部);
                break;
                case R.id.life_more:
                    LifeOrderManageActivity.showLifeOrderManageActivity(getActivity(), BaseEnumManager.LifeOrderType.全部);
                break;
            default:
                break;
        }
    }


    /**
     * Only 更新用户信息 causes a re-fetch; every other RefreshEvent value is ignored. The fetch goes
     * through the same setUserInfo path as the first load.
     */
    @Subscribe
    public void refresh(RefreshEvent refreshEvent) {
        if (refreshEvent == RefreshEvent.更新用户信息) {
            new UserApi(getActivity()).getUserBasicInfo(this::setUserInfo);
        }
    }
}
