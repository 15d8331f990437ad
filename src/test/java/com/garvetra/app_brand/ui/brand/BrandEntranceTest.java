/*
 * Signs in brand accounts through TestSupport against BackendServer, opens screens from the
 * launcher or directly, and follows each started intent into a real activity with next. company
 * holds the company id of the latest signInAsBrand, and addBrand posts brands under it, so a test
 * must sign in before it adds brands. Each test uses its own phone, so data the backend keeps from
 * other tests stays apart. Taps go through tapAfterDebounce, and forgetLastTap clears the tap
 * state before each test so an earlier tap cannot swallow the first one of the next.
 */
package com.garvetra.app_brand.ui.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.garvetra.app_brand.TestSupport.settle;
import static com.garvetra.app_brand.TestSupport.tapAfterDebounce;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.MainActivity;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.LauncherActivity;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.popup.PublishPopup;
import com.garvetra.app_brand.ui.dynamic.PublishActivity;
import com.garvetra.app_brand.ui.brand.store.StoreActivity;
import com.garvetra.app_brand.ui.brand.store.UserMetaExtraActivity;
import com.garvetra.app_brand.ui.brand.store.model.UploadStoreModel;
import com.garvetra.app_brand.ui.brand.store.v1.CheckBrandActivity;
import com.garvetra.app_brand.ui.brand.store.v1.CheckResultActivity;
import com.garvetra.app_shop.enterbrands.BrandEntranceInfoActivity;
import com.garvetra.app_shop.enterbrands.BrandStatuListActivity;
import com.garvetra.app_shop.enterbrands.CheckBrandAddActivity;
import com.wb.base.view.dialog.ChoosePicOrCameraDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.next.easynavigation.view.EasyNavigationBar;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import javax.imageio.ImageIO;

import backend.BackendServer;
import function.utils.AntiShakeUtils;
import function.utils.TwiceUtils;

/** The brand account's main screen, its brand entrance and the brand check forms. */
@RunWith(RobolectricTestRunner.class)
public class BrandEntranceTest {
    /** The company of the brand signed in last (one per test, the backend keeps the others'). */
    private static String company;

    @BeforeClass
    public static void startServer() {
        // Runs once before any test; the store test also calls start to get the base URL of the
        // picture paths.
        BackendServer.start();
    }

    /** AntiShakeUtils and TwiceUtils keep the last tap in static fields, across tests of this class. */
    @Before
    public void forgetLastTap() throws Exception {
        TestSupport.resetClickDebounce();
        // TwiceUtils' lastClickTime is private, so it is reached by reflection and set to 0; the
        // next tap then counts as the first one.
        Field last = TwiceUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
    }

    /** Signs the phone in as a brand of the company whose check (set by the back office) has the given status. */
    private static String signInAsBrand(String phone, int status) throws Exception {
        // The company id comes from the phone, for example "c13800000401", so brands added by
        // different tests never share a company.
        company = "c" + phone;
        TestSupport.signInAs(0, phone, new JSONObject().put("userType", "01").put("status", status)
                .put("brandName", "青禾茶饮").put("companyId", company));
        // Returns the token sign-in saved, for the direct backend posts made through
        // BrandTests.post.
        return AppContext.getInstance().getAppPref().getUserTokenV1();
    }

    private static Activity next(Activity from) throws Exception {
        // Takes the next started intent off the shadow and builds an activity of its class from
        // it, so the intent's extras reach the new screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle(600);
        return screen;
    }

    private static String nextName(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // null when nothing was started, so a caller can tell no navigation from navigation to a
        // named class.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static View row(RecyclerView list, int position) {
        // The list is given a 1080 x 1920 layout so the adapter binds child views. getChildAt then
        // counts from the first child laid out, which is position 0 of a list that has not
        // scrolled.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    private static MainActivity openBrandHome() throws Exception {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher routes the signed-in account; the cast fails if it starts anything other
        // than MainActivity.
        return (MainActivity) next(launcher);
    }

    private static void addBrand(String token, String name, int auditStatus, String reason) throws Exception {
        // Saves a brand for the current company straight on the backend, with its audit status and
        // refusal reason set up front.
        BrandTests.post("online/user/brand/saveInformation", new JSONObject().put("companyId", company)
                .put("brandName", name).put("auditStatus", auditStatus).put("rejectReason", reason), token);
    }

    @Test
    public void brandAccount_launcherOpensTheBrandHome() throws Exception {
        signInAsBrand("13800000401", 2);
        MainActivity home = openBrandHome();

        assertEquals("青禾茶饮", ((TextView) home.findViewById(R.id.text_brand_name)).getText().toString());
        RecyclerView functions = home.findViewById(R.id.function_list);
        // The home grid has seven functions, and the sixth one (index 5) is the brand entrance.
        assertEquals(7, functions.getAdapter().getItemCount());
        assertEquals("品牌入驻", ((TextView) row(functions, 5).findViewById(R.id.txt_function_name)).getText().toString());
    }

    @Test
    public void brandEntrance_opensTheAddFormUntilABrandIsSubmitted() throws Exception {
        String token = signInAsBrand("13800000402", 2);
        MainActivity home = openBrandHome();
        RecyclerView functions = home.findViewById(R.id.function_list);

        // With no brand submitted yet, the entrance opens the add form.
        tapAfterDebounce(row(functions, 5), 600);
        assertEquals(CheckBrandAddActivity.class.getName(), nextName(home));

        // Once a brand with audit status 3 exists, the same tap opens the status list, which shows
        // it as refused, with its reason and the failure box visible.
        addBrand(token, "青禾", 3, "商标图片不清晰");
        tapAfterDebounce(row(functions, 5), 600);
        Activity statusList = next(home);
        assertEquals(BrandStatuListActivity.class, statusList.getClass());
        View brand = row(statusList.findViewById(R.id.recyclerView), 0);
        assertEquals("青禾", ((TextView) brand.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("审核拒绝", ((TextView) brand.findViewById(R.id.tv_statu)).getText().toString());
        assertEquals("商标图片不清晰", ((TextView) brand.findViewById(R.id.tv_info)).getText().toString());
        assertEquals(View.VISIBLE, brand.findViewById(R.id.ll_failure_info).getVisibility());
    }

    /** How many text views under root that the user sees read text. */
    private static int shown(View root, String text) {
        // Counts this view if it is a shown TextView whose text equals text. isShown also needs
        // every ancestor to be visible. It then adds the counts of every child of a ViewGroup.
        int n = root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText()) ? 1 : 0;
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            n += shown(((android.view.ViewGroup) root).getChildAt(i), text);
        }
        return n;
    }

    @Test
    public void mineTab_showsTheBrandHeaderOnce_entranceDataListsTheApprovedBrandsOnly() throws Exception {
        String token = signInAsBrand("13800000403", 2);
        // One approved brand (status 2) and one refused brand (status 3); only the approved one
        // should show in the entrance data list.
        addBrand(token, "山茶", 2, "");
        addBrand(token, "未过", 3, "资料不全");
        MainActivity home = openBrandHome();
        ((EasyNavigationBar) home.findViewById(R.id.navigationBar)).selectTab(1);
        settle(600);
        // The brand's header alone shows: its nickname and phone once, and no store row (门店信息).
        View mine = home.getWindow().getDecorView();
        // The profile fills in after the screen opens, so the test waits until the masked phone
        // shows. For example, 13800000403 shows as 138****0403.
        TestSupport.awaitTicking(() -> shown(mine, "138****0403") > 0);
        assertEquals(1, shown(mine, "用户0403"));
        assertEquals(1, shown(mine, "138****0403"));
        // A count of exactly one for each text means the header shows once, and zero means no
        // store row is shown.
        assertEquals(0, shown(mine, "门店信息"));

        tapAfterDebounce(home.findViewById(R.id.layout_data), 600);
        Activity data = next(home);
        assertEquals(BrandEntranceInfoActivity.class, data.getClass());
        RecyclerView brands = data.findViewById(R.id.class_recycler);
        assertEquals(1, brands.getAdapter().getItemCount());
        assertEquals("山茶", ((TextView) row(brands, 0).findViewById(R.id.item_class_title)).getText().toString());
        // Tapping the brand info header hides the brand list.
        tapAfterDebounce(data.findViewById(R.id.ll_brand_info), 600);
        assertEquals(View.GONE, brands.getVisibility());
    }

    @Test
    public void refusedCheck_showsTheReasonAndRewriteOpensTheCompanyForm() throws Exception {
        // signInAs returns the intent sign-in routed to, and that intent is used to build the
        // result screen with its extras.
        Intent routed = TestSupport.signInAs(0, "13800000404", new JSONObject().put("userType", "01").put("status", 3)
                .put("remark", "营业执照模糊"));
        Activity result = Robolectric.buildActivity(CheckResultActivity.class, routed).setup().get();
        settle(600);
        assertEquals("审核拒绝", ((TextView) result.findViewById(R.id.tv_result_statu)).getText().toString());
        assertEquals("营业执照模糊", ((TextView) result.findViewById(R.id.tv_result_reason)).getText().toString());
        assertEquals("重新填写", ((TextView) result.findViewById(R.id.tv_rewrite)).getText().toString());
        // Its title bar: the brand entrance's title, and back (a sign-out) shown for a refused check.
        assertEquals("品牌入驻", ((TextView) result.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, result.findViewById(R.id.iv_back).getVisibility());

        tapAfterDebounce(result.findViewById(R.id.tv_rewrite), 600);
        Activity company = next(result);
        // For a refused check the company form gets checktype 3, the same number as the status.
        assertEquals(3, company.getIntent().getIntExtra("checktype", 0));
        tapAfterDebounce(company.findViewById(R.id.button_next), 600);
        // An empty company name is refused first, then a missing licence picture.
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());
        ((EditText) company.findViewById(R.id.edt_company_name)).setText("青禾餐饮管理有限公司");
        tapAfterDebounce(company.findViewById(R.id.button_next), 600);
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void messageCentre_listsTheRefusalWithItsReasonAndTheApproval() throws Exception {
        // Two sign-ins on one phone: first as a refused check with its remark, then as an approved
        // brand. The message centre should list both.
        TestSupport.signInAs(0, "13800000412", new JSONObject().put("userType", "01").put("status", 3).put("remark", "营业执照模糊"));
        signInAsBrand("13800000412", 2);
        MainActivity home = openBrandHome();
        tapAfterDebounce(home.findViewById(R.id.rl_msg), 600);
        Activity messages = next(home);
        View list = messages.findViewById(R.id.recyclerView);
        // The messages load after the screen opens, so the test waits until the refusal title
        // shows.
        TestSupport.awaitWithClock(100, "the messages", () -> TestSupport.findText(list, "审核未通过") != null);
        assertTrue(TestSupport.findText(list, "您的品牌入驻申请未通过审核，原因：营业执照模糊") != null);
        assertTrue(TestSupport.findText(list, "审核通过") != null);
        assertTrue(TestSupport.findText(list, "您的品牌入驻申请已通过审核") != null);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void brandForms_refuseAnEmptyBrandName() throws Exception {
        signInAsBrand("13800000406", 0);
        // A bare activity is enough to launch the static startActivity helpers from.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CheckBrandActivity.startActivity(from);
        Activity brand = next(from);
        tapAfterDebounce(brand.findViewById(R.id.button_next), 600);
        assertEquals("请输入品牌名称", ShadowToast.getTextOfLatestToast());

        // Clears the earlier toast so the next assertion cannot pass on the first form's text.
        ShadowToast.reset();
        // Opens the add form with an empty brand name.
        CheckBrandAddActivity.startActivity(from, "");
        Activity add = next(from);
        tapAfterDebounce(add.findViewById(R.id.button_next), 600);
        assertEquals("请输入品牌名称", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void brandMain_functionGridOpensTheStores() throws Exception {
        // Built directly, without a sign-in.
        BrandMainActivity main = Robolectric.buildActivity(BrandMainActivity.class).setup().get();
        settle(600);
        RecyclerView top = main.findViewById(R.id.function_list);
        // The second grid function (index 1) is the stores entry.
        View stores = row(top, 1);
        assertEquals("直营/加盟店", ((TextView) stores.findViewById(R.id.txt_function_name)).getText().toString());
        tapAfterDebounce(stores, 600);
        assertEquals(StoreActivity.class.getName(), nextName(main));
    }

    @Test
    public void storeBrandInfo_refusesAnEmptyName() {
        Activity info = Robolectric.buildActivity(com.garvetra.app_brand.ui.brand.store.BrandInfoActivity.class).setup().get();
        settle(600);
        tapAfterDebounce(info.findViewById(R.id.button_next), 600);
        assertEquals("品牌商名称不能为空", ShadowToast.getTextOfLatestToast());
        // The empty name is refused and the screen stays open.
        assertTrue(!info.isFinishing());
    }

    @Test
    public void brandInReview_signInShowsTheReviewAndTheDataReadOnly() throws Exception {
        String phone = "13800000407";
        // Status 1 routes sign-in to the result screen.
        Intent routed = TestSupport.signInAs(0, phone, new JSONObject().put("userType", "01").put("status", 1));
        assertEquals(CheckResultActivity.class.getName(), routed.getComponent().getClassName());
        Activity result = Robolectric.buildActivity(CheckResultActivity.class, routed).setup().get();
        settle(600);
        assertEquals("审核中", ((TextView) result.findViewById(R.id.tv_result_statu)).getText().toString());

        tapAfterDebounce(result.findViewById(R.id.tv_rewrite), 600);
        Activity company = next(result);
        // The form opened from a check in review gets checktype 1.
        assertEquals(1, company.getIntent().getIntExtra("checktype", 0));
        // A null key listener means the company name field cannot be edited.
        assertNull(((EditText) company.findViewById(R.id.edt_company_name)).getKeyListener());
        tapAfterDebounce(company.findViewById(R.id.button_next), 600);
        // Next still moves on to the brand step while the fields are read-only.
        assertEquals(CheckBrandActivity.class.getName(), nextName(company));
    }

    @Test
    public void publishPopup_imageTextOpensThePublishForm() throws Exception {
        signInAsBrand("13800000408", 2);
        // As the home screens show it: a bottom popup over the screen.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // XPopup adds the popup to the host window, so its views are found under the host's decor
        // view.
        new XPopup.Builder(host).asCustom(new PublishPopup(host)).show();
        settle(600);
        tapAfterDebounce(host.getWindow().getDecorView().findViewById(R.id.tv_tw), 600);
        assertEquals(PublishActivity.class.getName(), nextName(host));
    }

    @Test
    public void storeExtraInfo_refusesMissingPicturesThenSendsTheApplication() throws Exception {
        String token = signInAsBrand("13800000409", 0);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UploadStoreModel form = new UploadStoreModel();
        form.setBusinessName("青禾茶饮");
        form.setLegalName("王青");
        // IntentHelper passes the form model to the extra info screen.
        IntentHelper.startActivity(from, UserMetaExtraActivity.class, form);
        Activity extra = next(from);
        // The form has no pictures yet, so completing it is refused.
        tapAfterDebounce(extra.findViewById(R.id.button_complete), 600);
        assertEquals("最少要上传一张品牌商图片", ShadowToast.getTextOfLatestToast());

        // With the pictures uploaded before, the whole application goes to the backend.
        form.setImagePathList(new ArrayList<>(Arrays.asList(BackendServer.start() + "oss/shop.png")));
        form.setLicenseImagePath(BackendServer.start() + "oss/license.png");
        form.setFrontCardImagePath(BackendServer.start() + "oss/front.png");
        form.setBackCardImagePath(BackendServer.start() + "oss/back.png");
        IntentHelper.startActivity(from, UserMetaExtraActivity.class, form);
        extra = next(from);
        tapAfterDebounce(extra.findViewById(R.id.button_complete), 600);
        assertEquals("完善成功", ShadowToast.getTextOfLatestToast());
        // After success the screen starts MainActivity.
        assertEquals(MainActivity.class.getName(), nextName(extra));
        // Reads the applications back from the backend; the first one carries the business name
        // and licence path that were sent.
        JSONArray sent = BrandTests.post("mlsUser/userBusinessApplyRecord/list", new JSONObject(), token).getJSONArray("data");
        assertEquals("青禾茶饮", sent.getJSONObject(0).getString("businessName"));
        assertEquals(BackendServer.start() + "oss/license.png", sent.getJSONObject(0).getString("licenseImagePath"));
    }

    /** Taps the brand step's logo, picks 相册 and has the gallery return a w x h picture; answers the toast. */
    private static String pickLogo(FragmentActivity brand, int w, int h) throws Exception {
        // Clears earlier toasts so the returned text belongs to this pick alone.
        ShadowToast.reset();
        tapAfterDebounce(brand.findViewById(R.id.iv_brand_logo), 600);
        // The picture source dialog is found by its tag, and its album option is clicked.
        DialogFragment choose = (DialogFragment) brand.getSupportFragmentManager().findFragmentByTag(ChoosePicOrCameraDialog.TAG);
        choose.getDialog().findViewById(R.id.tv_choose_pic).performClick();
        settle(600);
        // The picker request is captured so a result can be fed back for it.
        Intent picker = shadowOf(brand).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("logo", ".png");
        // Writes a real PNG of w x h pixels, whose size the screen then checks.
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", photo);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        // Both the path and the compressed path point to the file, and the pick is returned with
        // RESULT_OK.
        shadowOf(brand).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(media))));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void brandStep_logoMustBeSquareAndAtLeast800() throws Exception {
        signInAsBrand("13800000411", 0);
        // The camera and storage permissions are granted so the picker opens without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CheckBrandActivity.startActivity(from);
        FragmentActivity brand = (FragmentActivity) next(from);
        // A 700 x 700 image is square but smaller than 800, so it gets the size toast.
        assertEquals("请选择800*800以上尺寸", pickLogo(brand, 700, 700));
        // A 1200 x 900 image is large enough but not square, so it gets the side-mismatch toast.
        assertEquals("图片长宽尺寸不一致", pickLogo(brand, 1200, 900));
    }
}
