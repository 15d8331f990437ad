/*
 * Checks that CityDataHelper delivers a province, city and district tree through its callback. The
 * callback stores the list in an AtomicReference; the test waits until that reference is set,
 * running TestSupport.idle while it waits. It then reads the first province, that province's first
 * city and that city's first district.
 */
package com.garvetra.app_brand.ui.client.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvetra.app_brand.TestSupport;
import android.app.Activity;

import com.garvetra.app_brand.ui.client.life.bean.vo.AreaVO;
import com.garvetra.app_brand.ui.client.life.helper.CityDataHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/** The city pickers' data: the province / city / district tree as CityDataHelper reads it. */
@RunWith(RobolectricTestRunner.class)
public class CityTreeTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    @Test
    public void readsProvincesWithTheirCitiesAndDistricts() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<List<AreaVO>> tree = new AtomicReference<>();
        // The list comes back only through tree::set; nothing is returned from this call.
        new CityDataHelper().getCityData(activity, tree::set, false);
        // Waits for the callback for at most TestSupport.TIMEOUT_MS.
        TestSupport.until(() -> tree.get() != null, TestSupport.TIMEOUT_MS, TestSupport::idle);
        AreaVO province = tree.get().get(0);
        assertEquals("浙江省", province.getAreaName());
        assertEquals("杭州市", province.getChildrenList().get(0).getAreaName());
        assertEquals("西湖区", province.getChildrenList().get(0).getChildrenList().get(0).getAreaName());
        // More than one province must be read, not just the first one.
        assertTrue(tree.get().size() > 1);
    }
}
