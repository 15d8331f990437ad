/*
 * Opens the short-video details screen twice on Robolectric's default network and counts toasts.
 * The first create shows the not-WiFi hint; the second create, on a new activity instance, adds
 * none.
 */
package com.garvetra.app_brand.util;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.video.HomeRecommendVideo;
import com.garvetra.app_brand.ui.dynamic.ShortVideoDetailsActivityV1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

/** The short-video page warns once that the phone is not on WiFi. */
@RunWith(RobolectricTestRunner.class)
public class NetChangeHintHelperTest {

    @Test
    public void shortVideoOnMobileData_hintsOnlyTheFirstTime() {
        // The single video serves as both the opening item and the whole list passed in the
        // intent.
        HomeRecommendVideo.VideoBean video = new HomeRecommendVideo.VideoBean();
        video.dynamicBizId = "1";
        Intent open = new Intent(AppContext.getInstance(), ShortVideoDetailsActivityV1.class)
                .putExtra("liveInfo", video)
                .putExtra("txlive_info_list", new ArrayList<>(Collections.singletonList(video)));

        // Robolectric's device is on mobile data.
        Robolectric.buildActivity(ShortVideoDetailsActivityV1.class, open).create();
        // create() alone is enough, since the hint is shown during onCreate.
        assertEquals(AppContext.getInstance().getString(R.string.not_wifi_network_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());

        // A new instance built from the same intent adds no toast, so the count stays at one.
        Robolectric.buildActivity(ShortVideoDetailsActivityV1.class, open).create();
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
