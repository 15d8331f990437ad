/*
 * Drives the add-product screen under Robolectric, from picking a local picture to fetching the
 * uploaded copy back over HTTP. The backend starts once for the class. The test waits until an OSS
 * token sits in the app preferences, then hands the screen a picture through onActivityResult. It
 * polls the image grid, reads the screen's private pathsBean list by reflection, and checks the
 * first entry's type, its URL prefix and the bytes that URL returns.
 */
package com.garvetra.app_shop.librarygood;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.garvetra.app_brand.TestSupport.await;

import android.app.Activity;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.http.constant.SystemApi;
import com.garvetra.app_shop.bean.VideoImageBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;

/** A picked product picture goes up through OssService (the OSS SDK) to the stand-in's object store. */
@RunWith(RobolectricTestRunner.class)
public class ProductImageUploadTest {

    @BeforeClass
    public static void startServer() {
        // Runs once before any test, so the backend can be reached when the screen is built.
        BackendServer.start();
    }

    @Test
    public void pickedPictureIsUploadedAndShown() throws Exception {
        StoreAddProductActivity screen = Robolectric.buildActivity(StoreAddProductActivity.class).setup().get();
        // The picture is handed over only after a token is stored; await polls with
        // TestSupport::idle for up to 15000 ms.
        await("", 15000, TestSupport::idle, () -> AppContext.getInstance().getAppPref().getOssTokenBean() != null);
        TestSupport.idle();

        File picture = File.createTempFile("goods", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
        Files.write(picture.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        // The file is given to the screen only through its compress path, and no other media field
        // is set.
        media.setCompressPath(picture.getPath());
        // Delivers the pick as the selector's result intent, so no picker screen is opened.
        screen.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        RecyclerView grid = screen.findViewById(R.id.class_recycler);
        // Waits until the grid reports three items before any state is read.
        await("", 15000, TestSupport::idle, () -> grid.getAdapter().getItemCount() == 3);
        TestSupport.idle();
        // pathsBean is private, so the test reads the screen's recorded entries by reflection.
        Field field = StoreAddProductActivity.class.getDeclaredField("pathsBean");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        VideoImageBean shown = ((List<VideoImageBean>) field.get(screen)).get(0);
        assertEquals("1", shown.getVideoType());
        String url = shown.getUrl();
        // The prefix shows the URL points under the OSS base address rather than at the local temp
        // file.
        assertTrue(url, url.startsWith(SystemApi.OSS_URL_HTTP + "resources/android/"));
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream held = new ByteArrayOutputStream();
            // Copies bytes until read returns -1, so the whole stored object is held for the
            // comparison below.
            for (int b; (b = in.read()) >= 0; ) {
                held.write(b);
            }
            assertArrayEquals(bytes, held.toByteArray());
        }
    }
}
