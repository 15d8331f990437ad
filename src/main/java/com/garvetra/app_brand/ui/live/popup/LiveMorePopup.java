/*
 * Bottom menu with four text entries: beauty, live switch, a toggle for audience link requests,
 * and cancel. It does not act on clicks itself; each entry passes the clicked view to a single
 * ICallback1 set by the host, which tells the entries apart by view id. The link entry's label is
 * taken from the shared AudienceLianmaiData state when the menu is created.
 */
package com.garvetra.app_brand.ui.live.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.live.common.utils.AudienceLianmaiData;

import function.callback.ICallback1;

public class LiveMorePopup extends BottomPopupView {
    private TextView txtBeauty;
    private TextView txtLiveSwitch;
    private TextView txtLiveLan;
    private TextView txtCancel;


    /**
     * Null until setICallback is called; while it is null, clicks on all four entries are ignored.
     */
    private ICallback1<View> callback;

    /**
     * Can be called before or after the popup is shown, because each listener reads the field only
     * at click time.
     */
    public void setICallback(ICallback1<View> iCallback) {
        callback = iCallback;
    }


    public LiveMorePopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        txtBeauty = findViewById(R.id.txt_beauty);
        txtLiveSwitch = findViewById(R.id.txt_live_switch);
        txtLiveLan = findViewById(R.id.txt_live_lan);
        // The cancel id comes from another module's R class, so that layout must use the id
        // defined there.
        txtCancel = findViewById(com.selmevia.foundation.R.id.txt_cancel);
        // The label is chosen once from the shared refuse flag: when audience links are refused it
        // offers to open them, otherwise it offers to reject them; it is not refreshed while the
        // menu stays open.
        txtLiveLan.setText(AudienceLianmaiData.getInstance().isRefuse_connect_audience() ? getContext().getString(R.string.Open_audience_link) : getContext().getString(R.string.Reject_audience));

        txtBeauty.setOnClickListener((view) -> {
            if (callback != null) {
                callback.callback(view);
            }
        });

        txtLiveSwitch.setOnClickListener((view) -> {
            if (callback != null) {
                callback.callback(view);
            }
        });

        txtLiveLan.setOnClickListener((view) -> {
            if (callback != null) {
                callback.callback(view);
            }
        });

        // Cancel does not dismiss the menu here either; closing is left to the callback.
        txtCancel.setOnClickListener((view) -> {
            if (callback != null) {
                callback.callback(view);
            }

        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.live_more_popup;
    }
}
