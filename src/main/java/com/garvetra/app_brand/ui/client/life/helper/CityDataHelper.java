/*
 * Supplies the area list of AreaVO items, reusing the copy cached on AppContext when it holds at
 * least one entry and otherwise fetching it from the 省市区数据 endpoint. Results reach the caller only
 * through CityDataHelperListener.onBack: straight away from the cache, or later from the network
 * callback, which also refills the cache.
 */
package com.garvetra.app_brand.ui.client.life.helper;

import android.app.Activity;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.client.life.bean.param.AreaDTO;
import com.garvetra.app_brand.ui.client.life.bean.vo.AreaVO;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBaseList;
import com.yuanshenbin.basic.util.ToastUtils;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.request.IRequest;

import java.util.List;

public class CityDataHelper {
    /**
     * A null listener is allowed because every callback checks it first. isLoding only switches
     * the request's loading indicator, and mContext serves both the request and the error toast.
     */
    public void getCityData(Activity mContext, CityDataHelperListener listener, boolean isLoding) {
        // An empty cached list counts as missing, so a server answer of zero areas gets cached but
        // is fetched again on every later call.
        if (AppContext.getInstance().getAreaVOList() != null && AppContext.getInstance().getAreaVOList().size() > 0) {
            if (listener != null) {
                listener.onBack(AppContext.getInstance().getAreaVOList());
            }
        } else {
            IRequest.post(mContext, ApiConstants.省市区数据.getUrl(), new BaseDTO<>(new AreaDTO()))
                    .loading(isLoding)
                    .execute(new AbstractResponse<RSBaseList<AreaVO>>() {
                        @Override
                        public void onSuccess(RSBaseList<AreaVO> response) {
                            if (response.isSuccess()) {
                                if (listener != null) {
                                    listener.onBack(response.getData());
                                }
                                // The cache is written after onBack, so a listener that reads
                                // AppContext inside onBack still sees the previous value.
                                AppContext.getInstance().setAreaVOList(response.getData());
                            } else {
                                // A failed result still calls back, with null, so callers must
                                // handle null as well as a list.
                                if (listener != null) {
                                    listener.onBack(null);
                                }
                                ToastUtils.shortToast(mContext, response.getMsg());

                            }
                        }
                    });
        }
    }

    public interface CityDataHelperListener {
        void onBack(List<AreaVO> areaList);
    }
}
