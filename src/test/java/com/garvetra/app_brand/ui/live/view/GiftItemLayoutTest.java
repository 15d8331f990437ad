/*
 * Binds a GiftItemLayout to a GiftListEntity and checks that the fields are shown, including the
 * "送出 " prefix before the gift name, and that a reported change reaches the views.
 */
package com.garvetra.app_brand.ui.live.view;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.databinding.GoodsItemGiftHintBinding;
import com.garvetra.app_brand.ui.live.common.msg.GiftListEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The gift hint item binds goods_item_gift_hint through DataBindingUtil and shows its model; a
 * change the model reports is shown on the next binding pass.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftItemLayoutTest {

    @Test
    public void showsTheSentGiftAndItsChanges() {
        GiftItemLayout item = new GiftItemLayout(RuntimeEnvironment.getApplication());
        GiftListEntity gift = new GiftListEntity();
        gift.setUserName("Lin");
        gift.setGiftName("Rose");
        gift.setSendGiftCount("X3");

        item.setData(gift);

        assertEquals("Lin", text(item, R.id.tv_user_name));
        assertEquals("送出 Rose", text(item, R.id.tv_message));
        assertEquals("X3", text(item, R.id.gift_num));

        // The binding is fetched from the layout's first child, which is the inflated root that
        // DataBindingUtil attached.
        GoodsItemGiftHintBinding binding = DataBindingUtil.getBinding(item.getChildAt(0));
        gift.setUserName("Mei");
        gift.notifyChange();
        // notifyChange only marks the binding dirty; executePendingBindings applies it at once
        // instead of on the next frame, so the assertion sees the new name.
        binding.executePendingBindings();
        assertEquals("Mei", text(item, R.id.tv_user_name));
    }

    private static String text(GiftItemLayout item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}
