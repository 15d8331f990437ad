package com.garvetra.app_brand.ui.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.ui.brand.store.model.v1.UploadCompanyParam;
import com.garvetra.app_brand.ui.brand.store.v1.CheckBrandActivity;
import com.garvetra.app_brand.ui.brand.store.v1.CheckCompanyActivity;
import com.garvetra.app_brand.ui.brand.store.v1.CheckResultActivity;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_shop.entrance.EntranceSelectActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
    public void companyStep_sendsTheTypedPhone_andTheCheckStatusAfterItCarriesTheCompanyId() throws Exception {
        String phone = "13800000431";
        String token = TestSupport.signIn(phone);
        // A brand account (user type "01") entering its company.
        BrandTests.post("online/user/update", new JSONObject().put("userType", "01"), token);
        // The pictures were uploaded before: the form keeps them in its draft under the phone.
        UploadCompanyParam draft = new UploadCompanyParam();
        draft.setLicenseImgPath(BackendServer.start() + "oss/license.png");
        draft.setIdCardFrontImgPath(BackendServer.start() + "oss/front.png");
        draft.setIdCardBackImgPath(BackendServer.start() + "oss/back.png");
        draft.setSelectAddress("浙江省杭州市西湖区");
        AppContext.getInstance().getAppPref().saveUploadCompanyParam(phone, draft);

        // The sign-in routed the new account to the entrance choice: 品牌入驻.
        Activity from = Robolectric.buildActivity(EntranceSelectActivity.class).setup().get();
        from.findViewById(R.id.iv_entrance_brand).performClick();
        Intent open = shadowOf(from).getNextStartedActivity();
        Activity company = Robolectric.buildActivity(CheckCompanyActivity.class, open).setup().get();
        // The certificate types open on the first tap.
        TestSupport.tap(company.findViewById(R.id.tv_card_type));
        Dialog types = ShadowDialog.getLatestDialog();
        assertTrue(types.isShowing());
        assertEquals("请选择证件类型", ((TextView) types.findViewById(R.id.tv_title)).getText().toString());
        types.findViewById(R.id.tv_sure).performClick();
        assertEquals("身份证", ((TextView) company.findViewById(R.id.tv_card_type)).getText().toString());
        type(company, R.id.edt_company_name, "禾木餐饮有限公司");
        type(company, R.id.edt_social_credit, "91330100MA2B3C4D6F");
        type(company, R.id.edt_legal_name, "王禾");
        type(company, R.id.edt_legal_card, "330100199001011235");
        type(company, R.id.edt_person, "李木");
        type(company, R.id.edt_phone, "13712345678");
        type(company, R.id.edt_address, "文三路2号");
        SystemClock.sleep(1100);
        company.findViewById(R.id.button_next).performClick();
        BrandTests.waitUntil("brand step", () -> shadowOf(company).peekNextStartedActivity() != null);
        assertEquals(CheckBrandActivity.class.getName(), shadowOf(company).getNextStartedActivity().getComponent().getClassName());
        JSONArray saved = BrandTests.post("online/user/company/list", new JSONObject(), token).getJSONArray("data");
        String companyId = saved.getJSONObject(saved.length() - 1).getString("companyId");
        assertEquals("13712345678", saved.getJSONObject(saved.length() - 1).getString("contactPhone"));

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
