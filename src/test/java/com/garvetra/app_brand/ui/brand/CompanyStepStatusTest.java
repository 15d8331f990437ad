package com.garvetra.app_brand.ui.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.EditText;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.brand.store.model.v1.UploadCompanyParam;
import com.garvetra.app_brand.ui.brand.store.v1.CheckBrandActivity;
import com.garvetra.app_brand.ui.brand.store.v1.CheckCompanyActivity;
import com.garvetra.app_brand.ui.brand.store.v1.CheckResultActivity;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_brand.ui.user.model.v1.UserInfoBean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** After the entrance's company step, the check status the app reads next names the saved company. */
@RunWith(RobolectricTestRunner.class)
public class CompanyStepStatusTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void checkStatusAfterTheCompanyStepCarriesTheCompanyId() throws Exception {
        String phone = "13800000431";
        String token = BrandTests.signIn(phone);
        AppContext.getInstance().getAppPref().saveUserTokenV1(token);
        // A brand account (user type "01") entering its company.
        BrandTests.post("online/user/update", new JSONObject().put("userType", "01"), token);
        UserInfoBean user = new UserInfoBean();
        user.setPhone(phone);
        AppContext.getInstance().getAppPref().saveUserInfoV1(user);
        // The pictures were uploaded before: the form keeps them in its draft under the phone.
        UploadCompanyParam draft = new UploadCompanyParam();
        draft.setLicenseImgPath(BackendServer.start() + "oss/license.png");
        draft.setIdCardFrontImgPath(BackendServer.start() + "oss/front.png");
        draft.setIdCardBackImgPath(BackendServer.start() + "oss/back.png");
        draft.setSelectAddress("浙江省杭州市西湖区");
        AppContext.getInstance().getAppPref().saveUploadCompanyParam(phone, draft);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CheckCompanyActivity.startActivity(from, 0);
        Intent open = shadowOf(from).getNextStartedActivity();
        Activity company = Robolectric.buildActivity(CheckCompanyActivity.class, open).setup().get();
        type(company, R.id.edt_company_name, "禾木餐饮有限公司");
        type(company, R.id.edt_social_credit, "91330100MA2B3C4D6F");
        type(company, R.id.edt_legal_name, "王禾");
        type(company, R.id.edt_legal_card, "330100199001011235");
        type(company, R.id.edt_person, "李木");
        type(company, R.id.edt_phone, phone);
        type(company, R.id.edt_address, "文三路2号");
        SystemClock.sleep(1100);
        company.findViewById(R.id.button_next).performClick();
        BrandTests.waitUntil("brand step", () -> shadowOf(company).peekNextStartedActivity() != null);
        assertEquals(CheckBrandActivity.class.getName(), shadowOf(company).getNextStartedActivity().getComponent().getClassName());
        JSONArray saved = BrandTests.post("online/user/company/list", new JSONObject(), token).getJSONArray("data");
        String companyId = saved.getJSONObject(saved.length() - 1).getString("companyId");

        // The result screen reads the check status and keeps it for the steps that follow.
        CheckResultActivity.startActivity(from, 1);
        Robolectric.buildActivity(CheckResultActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        BrandTests.waitUntil("check status", () -> {
            BrandCheckStatuBean bean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            return bean != null && companyId.equals(bean.getCompanyId());
        });
        assertTrue(companyId.length() > 0);
    }
}
