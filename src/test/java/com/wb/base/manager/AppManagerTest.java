/*
 * Checks that AppManager.getAppType starts as USER, stays USER after a plain TestSupport.signIn,
 * and then switches with each account passed to TestSupport.signInAs. The two signInAs calls
 * differ only in their third and fourth arguments. One gives SHOP and the other gives BRADN.
 */
package com.wb.base.manager;

import static org.junit.Assert.assertEquals;

import com.garvetra.app_brand.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The side follows the account type of the check status the sign-in reads from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    @BeforeClass
    public static void startServer() {
        // Started once for the whole class, before any sign-in needs it.
        BackendServer.start();
    }

    @Test
    public void appTypeFollowsTheSignedInAccountsType() throws Exception {
        assertEquals(BaseEnumManager.AppType.USER.type, AppManager.getInstance().getAppType());
        TestSupport.signIn("13600000501");
        assertEquals(BaseEnumManager.AppType.USER.type, AppManager.getInstance().getAppType());
        // A signInAs with "02" and "502" is expected to turn the type into SHOP.
        TestSupport.signInAs(0, "13600000502", "02", "502");
        assertEquals(BaseEnumManager.AppType.SHOP.type, AppManager.getInstance().getAppType());
        // A signInAs with "01" and a null last argument is expected to give BRADN.
        TestSupport.signInAs(0, "13600000503", "01", null);
        assertEquals(BaseEnumManager.AppType.BRADN.type, AppManager.getInstance().getAppType());
    }
}
