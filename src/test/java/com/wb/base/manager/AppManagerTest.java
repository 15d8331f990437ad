package com.wb.base.manager;

import static org.junit.Assert.assertEquals;

import com.garvetra.app_brand.base.AppPref;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The side follows the account type of the check status the sign-in screens save. */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    @Test
    public void appTypeFollowsSavedAccountType() {
        AppPref pref = new AppPref(RuntimeEnvironment.getApplication());
        assertEquals(BaseEnumManager.AppType.USER.type, AppManager.getInstance().getAppType());

        BrandCheckStatuBean bean = new BrandCheckStatuBean();
        bean.setUserType("02");
        pref.saveBrandCheckStatuBean(bean);
        assertEquals(BaseEnumManager.AppType.SHOP.type, AppManager.getInstance().getAppType());

        bean.setUserType("01");
        pref.saveBrandCheckStatuBean(bean);
        assertEquals(BaseEnumManager.AppType.BRADN.type, AppManager.getInstance().getAppType());

        pref.saveBrandCheckStatuBean(null);
        assertEquals(BaseEnumManager.AppType.USER.type, AppManager.getInstance().getAppType());
    }
}
