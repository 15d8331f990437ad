package com.garvetra.app_brand.ui.brand;

import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.idleFor;
import static com.garvetra.app_brand.TestSupport.tapClearingDebounce;
import static com.garvetra.app_brand.TestSupport.next;
import static com.garvetra.app_brand.TestSupport.nextForResult;
import static com.garvetra.app_brand.TestSupport.open;
import static com.garvetra.app_brand.TestSupport.openRow;
import static com.garvetra.app_brand.TestSupport.pickPicture;
import static com.garvetra.app_brand.TestSupport.returnTo;
import static com.garvetra.app_brand.TestSupport.signInRouted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvetra.MainActivity;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.http.constant.SystemApi;
import com.garvetra.app_brand.ui.brand.store.v1.CheckResultActivity;
import com.garvetra.app_brand.ui.client.UserMainActivity;
import com.garvetra.app_brand.ui.client.UserMainTest;
import com.garvetra.app_brand.ui.client.brand.fragment.BrandFragment;
import com.garvetra.app_brand.ui.client.brand.fragment.BrandRecommendFragment;
import com.garvetra.app_brand.ui.client.shop.store.StoreGoodsFragment;
import com.garvetra.app_brand.ui.dynamic.DynamicActivity;
import com.garvetra.app_shop.enterbrands.BrandStatuListActivity;
import com.garvetra.app_shop.enterbrands.CheckBrandAddActivity;
import com.garvetra.app_shop.entrance.EntranceSelectActivity;
import com.next.easynavigation.view.EasyNavigationBar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import backend.BackendServer;

/**
 * A new phone through the entrance, its pictures from the gallery: what it sends, the steps' refusals, its check
 * status marks it in review; after the back office's approval 刷新 opens its home (its brand approved); after a refusal
 * 重新填写 saves the company over its record. An approved brand is one of the brands users list (the 品牌商 tab, its industry,
 * its detail with its 注册时间 and goods, each opening its goods detail) and has its brand code, which 复制 copies; a second brand
 * from the 品牌入驻 cell waits for its own check; a store entered with the brand's code is the brand's 直营店 and imports the
 * brand's goods, one with a code no brand has is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class EntranceMarksAccountTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    private static void type(Activity screen, int id, String text) {
        screen.findViewById(id).requestFocus();
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The place names a list of the address picker shows, laid out on a tall screen. */
    private static List<String> names(RecyclerView list) {
        return names(list, R.id.tv_shop_name);
    }

    /** The texts of the view id in each row of the list, laid out on a tall screen. */
    private static List<String> names(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), id));
        }
        return names;
    }

    /** Waits for a view shown over the screen (a popup or picker added to its window) and taps it. */
    private static void tapOver(Activity screen, int id) {
        awaitWithClock(100, () -> screen.getWindow().getDecorView().findViewById(id) != null);
        tapClearingDebounce(screen.getWindow().getDecorView().findViewById(id));
        idleFor(300);
    }

    /** Taps the screen's 下一步 and answers the toast it shows. */
    private static String refusal(Activity screen, int next) {
        ShadowToast.reset();
        tapClearingDebounce(screen.findViewById(next));
        return ShadowToast.getTextOfLatestToast();
    }

    /** A new phone through the brand entrance (its company, then its brand 青禾): answers the screen it ends on. */
    private static Activity enterBrand(String phone) throws Exception {
        Activity select = open(signInRouted(100, phone));
        assertEquals(EntranceSelectActivity.class, select.getClass());
        tapClearingDebounce(select.findViewById(R.id.iv_entrance_brand));

        FragmentActivity company = (FragmentActivity) next();
        pickPicture(company, R.id.iv_license);
        pickPicture(company, R.id.iv_card_front);
        pickPicture(company, R.id.iv_card_back);
        chooseFirst(company, R.id.tv_card_type);
        assertEquals("身份证", text(company, R.id.tv_card_type));
        type(company, R.id.edt_company_name, "青禾餐饮管理有限公司");
        type(company, R.id.edt_social_credit, "91330100MA2B3C4D5E");
        type(company, R.id.edt_legal_name, "王青");
        type(company, R.id.edt_legal_card, "330100199001011234");
        type(company, R.id.edt_person, "李禾");
        // A contact phone other than the account's.
        type(company, R.id.edt_phone, "13712345678");
        type(company, R.id.edt_address, "文三路1号");
        tapClearingDebounce(company.findViewById(R.id.txt_select_address));
        tapOver(company, R.id.txt_sure);
        tapClearingDebounce(company.findViewById(R.id.button_next));

        FragmentActivity brand = (FragmentActivity) next();
        // Fresh, 自有品牌 and 支持 (what the form sends untouched) show chosen, 代理品牌 / 不支持 not.
        List<Integer> marks = new ArrayList<>();
        for (int id : new int[] {R.id.iv_brand_oneself, R.id.iv_brand_other, R.id.iv_support_sure, R.id.iv_support_none}) {
            marks.add(shadowOf(((ImageView) brand.findViewById(id)).getDrawable()).getCreatedFromResId());
        }
        assertEquals(Arrays.asList(R.drawable.oval_bg_main_layer, R.drawable.oval_bg_main_round, R.drawable.oval_bg_main_layer,
                R.drawable.oval_bg_main_round), marks);
        type(brand, R.id.edt_brand_name, "青禾");
        pickPicture(brand, R.id.iv_brand_logo);
        pickPicture(brand, R.id.iv_license);
        tapClearingDebounce(brand.findViewById(R.id.tv_brand_expire));
        tapOver(brand, R.id.txt_sure);
        tapClearingDebounce(brand.findViewById(R.id.tv_business_class));
        Activity categories = nextForResult(brand);
        tapClearingDebounce(((RecyclerView) categories.findViewById(R.id.right_recyclerview)).getChildAt(1));
        tapClearingDebounce(categories.findViewById(R.id.navigation_bar_right_text));
        returnTo(brand, categories);
        type(brand, R.id.edt_shop_num, "12");
        // 支持加盟: the fee typed, then a label picked (the labels of category 2).
        tapClearingDebounce(brand.findViewById(R.id.ll_support_sure));
        type(brand, R.id.edt_desc, "鲜果茶饮");
        assertEquals("请输入加盟费", refusal(brand, R.id.button_next));
        type(brand, R.id.edt_begin_money, "50000");
        type(brand, R.id.edt_end_money, "80000");
        assertEquals("请选择加盟标签", refusal(brand, R.id.button_next));
        awaitWithClock(100, "the labels", () -> TestSupport.findText(brand.findViewById(R.id.label), "总部培训") != null);
        tapClearingDebounce(TestSupport.findText(brand.findViewById(R.id.label), "总部培训"));
        tapClearingDebounce(brand.findViewById(R.id.button_next));
        return next();
    }

    @Test
    public void brandEntrance_companyAndBrandInReview_approvedThenRefreshOpensTheBrandHome() throws Exception {
        Activity result = enterBrand("13811112001");
        String token = AppContext.getInstance().getAppPref().getUserTokenV1();
        JSONArray companies = TestSupport.post("online/user/company/list", new JSONObject(), token).getJSONArray("data");
        JSONObject saved = companies.getJSONObject(companies.length() - 1);
        assertEquals("王青", saved.getString("juridicalPersonName"));
        assertEquals("13712345678", saved.getString("contactPhone"));
        assertTrue(saved.getString("licenseImgPath").startsWith(SystemApi.OSS_URL_HTTP));
        assertEquals(CheckResultActivity.class, result.getClass());
        assertEquals("审核中", text(result, R.id.tv_result_statu));
        // The check status the app keeps names the company saved; the brand is in review under it.
        assertEquals(saved.getString("companyId"), AppContext.getInstance().getAppPref().getBrandcheckstatuBean().getCompanyId());
        JSONArray inReview = TestSupport.post("online/user/selectCompanyBrandInfo", new JSONObject().put("id", saved.getString("companyId"))
                .put("auditStatus", new JSONArray().put(1)), token).getJSONObject("data").getJSONArray("brandInfoList");
        assertEquals("12", inReview.getJSONObject(0).getString("storeCount"));
        assertEquals("50000-80000 [1202]", inReview.getJSONObject(0).getString("minInvestmentExpenses") + "-"
                + inReview.getJSONObject(0).getString("maxInvestmentExpenses") + " " + inReview.getJSONObject(0).getJSONArray("labels"));

        // The platform's back office approves the brand.
        TestSupport.post("online/user/update", new JSONObject().put("status", 2), token);
        tapClearingDebounce(result.findViewById(R.id.tv_refresh));
        Activity home = next();
        assertEquals(MainActivity.class, home.getClass());
        assertEquals("青禾", text(home, R.id.text_brand_name));

        // The approval is the brand's: 动态 opens for its approved brand, 我的 → 资料 lists it.
        assertEquals(DynamicActivity.class, openRow(home, R.id.txt_function_name, "动态").getClass());
        ((EasyNavigationBar) home.findViewById(R.id.navigationBar)).selectTab(1);
        idleFor(600);
        tapClearingDebounce(home.findViewById(R.id.layout_data));
        RecyclerView brands = next().findViewById(R.id.class_recycler);
        awaitWithClock(100, "the approved brand", () -> names(brands, R.id.item_class_title).equals(Arrays.asList("青禾")));
    }

    @Test
    public void refusedBrand_rewritesTheCompanyOverItsRecord_itsRegionShown() throws Exception {
        Activity result = enterBrand("13811112003");
        String token = AppContext.getInstance().getAppPref().getUserTokenV1();
        String companyId = AppContext.getInstance().getAppPref().getBrandcheckstatuBean().getCompanyId();
        JSONObject before = TestSupport.post("online/user/searchBrandCompany", new JSONObject().put("id", companyId), token).getJSONObject("data");
        // The platform's back office refuses the brand.
        TestSupport.post("online/user/update", new JSONObject().put("status", 3).put("remark", "营业执照模糊"), token);
        tapClearingDebounce(result.findViewById(R.id.tv_refresh));
        awaitWithClock(100, "审核拒绝", () -> text(result, R.id.tv_result_statu).equals("审核拒绝"));
        TestSupport.tapAfterDebounce(result.findViewById(R.id.tv_rewrite));

        Activity company = next();
        String region = before.getString("contactProvinceName") + before.getString("contactCityName") + before.getString("contactAreaName");
        assertTrue(region, region.length() > 0);
        assertEquals(region, text(company, R.id.txt_select_address));
        type(company, R.id.edt_company_name, "青禾茶业有限公司");
        tapClearingDebounce(company.findViewById(R.id.button_next));
        next();
        JSONObject after = TestSupport.post("online/user/searchBrandCompany", new JSONObject().put("id", companyId), token).getJSONObject("data");
        assertEquals("青禾茶业有限公司", after.getString("companyName"));
        assertEquals(companyId, after.getString("companyId"));
    }

    /** A dialog's list (门店类型, 证件类型): its first entry chosen. */
    private static void chooseFirst(Activity screen, int id) {
        tapClearingDebounce(screen.findViewById(id));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_sure) != null) {
                d.findViewById(R.id.tv_sure).performClick();
            }
        }
    }

    @Test
    public void storeEntrance_threeStepsInReview_approvedThenRefreshOpensTheStoreHome() throws Exception {
        Activity result = enterStore("13811112002", "B401");
        assertEquals("门店入驻", text(result, R.id.tv_title));
        assertEquals("审核中", text(result, R.id.tv_result_statu));
        TestSupport.post("online/user/update", new JSONObject().put("status", 2), AppContext.getInstance().getAppPref().getUserTokenV1());
        tapClearingDebounce(result.findViewById(R.id.tv_refresh));
        Activity home = next();
        assertEquals(MainActivity.class, home.getClass());
        awaitWithClock(100, () -> home.getWindow().getDecorView().findViewById(R.id.cancel_recycler) != null);
    }

    /**
     * A new phone through the store entrance as 品牌直营店 with the brand code given (湖滨茶铺, its pictures, place, licence and
     * legal person): answers the screen it ends on.
     */
    private static Activity enterStore(String phone, String brandCode) throws Exception {
        FragmentActivity legal = storeLegalStep(phone, brandCode);
        chooseFirst(legal, R.id.tv_card_type);
        pickPicture(legal, R.id.tv_card_front_click);
        pickPicture(legal, R.id.tv_card_hint_click);
        type(legal, R.id.edt_legal_name, "王店长");
        type(legal, R.id.edt_legal_cardnum, "330102199001011234");
        tapClearingDebounce(legal.findViewById(R.id.button_next));

        return next();
    }

    /** The store entrance's first two steps as {@link #enterStore} takes them: answers its third, the legal person's. */
    private static FragmentActivity storeLegalStep(String phone, String brandCode) throws Exception {
        Activity select = open(signInRouted(100, phone));
        tapClearingDebounce(select.findViewById(R.id.iv_entrance_shop));

        FragmentActivity basic = (FragmentActivity) next();
        pickPicture(basic, R.id.iv_add_image);
        assertEquals("请选择门店类型", refusal(basic, R.id.button_next));
        chooseFirst(basic, R.id.tv_basic_type);
        // A brand's own store asks for the brand's code.
        assertEquals("品牌直营店", text(basic, R.id.tv_basic_type));
        assertEquals("请输入品牌码", refusal(basic, R.id.button_next));
        type(basic, R.id.edt_basic_brand_num, brandCode);
        tapClearingDebounce(basic.findViewById(R.id.tv_basic_bus_class));
        Activity categories = nextForResult(basic);
        tapClearingDebounce(((RecyclerView) categories.findViewById(R.id.right_recyclerview)).getChildAt(1));
        tapClearingDebounce(categories.findViewById(R.id.navigation_bar_right_text));
        returnTo(basic, categories);
        type(basic, R.id.edt_basic_person, "王店长");
        type(basic, R.id.edt_basic_phone, "1381111200");
        type(basic, R.id.edt_basic_name, "湖滨茶铺");
        type(basic, R.id.edt_basic_address_num, "88号");
        assertEquals("请输入正确的联系电话", refusal(basic, R.id.button_next));
        type(basic, R.id.edt_basic_phone, phone);
        assertEquals("请选择门店地址", refusal(basic, R.id.button_next));
        tapClearingDebounce(basic.findViewById(R.id.txt_basic_address));
        Activity places = nextForResult(basic);
        // Within the picker's 1000 m of the fix, nearest first: not 吴山广场 (1.4 km) nor Shanghai's; a keyword narrows them.
        RecyclerView around = places.findViewById(R.id.recyclerView_bottom);
        awaitWithClock(100, "places around", () -> names(around).toString().equals("[湖滨步行街, 西湖音乐喷泉, 龙翔桥地铁站]"));
        RecyclerView found = places.findViewById(com.wb.base.R.id.recyclerView);
        int toasts = ShadowToast.shownToastCount();
        type(places, com.wb.base.R.id.et_search, "书店");
        awaitWithClock(100, () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("对不起，没有搜索到相关数据！", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(android.R.id.message)).getText().toString());
        type(places, com.wb.base.R.id.et_search, "湖滨");
        awaitWithClock(100, () -> found.getChildCount() > 0);
        assertEquals("[湖滨步行街, 西湖音乐喷泉]", names(found).toString());
        tapClearingDebounce(found.getChildAt(0));
        tapClearingDebounce(places.findViewById(R.id.tv_ok));
        returnTo(basic, places);
        assertEquals("东坡路湖滨步行街", text(basic, R.id.txt_basic_address));
        // A code no brand carries is refused, and the screen says so.
        type(basic, R.id.edt_basic_brand_num, "B1001");
        ShadowToast.reset();
        tapClearingDebounce(basic.findViewById(R.id.button_next));
        awaitWithClock(100, "the refusal", () -> "该品牌码不存在".equals(ShadowToast.getTextOfLatestToast()));
        type(basic, R.id.edt_basic_brand_num, brandCode);
        tapClearingDebounce(basic.findViewById(R.id.button_next));

        // The licence's fields come from its reading (OCR) once its picture is up.
        FragmentActivity licence = (FragmentActivity) next();
        String storeId = AppContext.getInstance().getAppPref().getBrandcheckstatuBean().getStoreId();
        JSONObject store = TestSupport.post("online/stores/storeInformation", new JSONObject().put("storeId", storeId));
        assertEquals("30.258/120.164", store.getString("latitude") + "/" + store.getString("longitude"));
        assertEquals("浙江省杭州市上城区", store.getString("contactProvinceName") + store.getString("contactCityName")
                + store.getString("contactAreaName"));
        assertEquals("请上传营业执照", refusal(licence, R.id.button_next));
        pickPicture(licence, R.id.iv_license);
        awaitWithClock(100, () -> text(licence, R.id.tv_cer_expire).length() > 0);
        tapClearingDebounce(licence.findViewById(R.id.button_next));

        return (FragmentActivity) next();
    }

    /** The legal person's 出生日期 picker turned on past this year (its wheel dragged up) gives today at the latest. */
    @Test
    public void storeEntrance_legalBirthdayPickerEndsToday() throws Exception {
        FragmentActivity legal = storeLegalStep("13811112008", "B401");
        tapClearingDebounce(legal.findViewById(R.id.tv_legal_birthday));
        awaitWithClock(100, () -> legal.getWindow().getDecorView().findViewById(R.id.year) != null);
        View year = legal.getWindow().getDecorView().findViewById(R.id.year);
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 200, 0}, {MotionEvent.ACTION_MOVE, 150, 500}, {MotionEvent.ACTION_MOVE, 100, 1000},
                {MotionEvent.ACTION_UP, 100, 1500}}) {
            year.dispatchTouchEvent(MotionEvent.obtain(0, e[2], e[0], 50, e[1], 0));
        }
        idleFor(1000);
        tapOver(legal, R.id.txt_sure);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertEquals(today, text(legal, R.id.tv_legal_birthday));
    }

    /** A new phone through the brand entrance (its brand 青禾) that the back office approves: 刷新 opens its home, answered. */
    private static Activity approvedBrandHome(String phone) throws Exception {
        Activity result = enterBrand(phone);
        // The platform's back office approves the account and so its brand.
        TestSupport.post("online/user/update", new JSONObject().put("status", 2), AppContext.getInstance().getAppPref().getUserTokenV1());
        tapClearingDebounce(result.findViewById(R.id.tv_refresh));
        Activity home = next();
        assertEquals(MainActivity.class, home.getClass());
        return home;
    }

    /** The signed-in brand's company's brands of these audit statuses, as its screens ask them (selectCompanyBrandInfo). */
    private static JSONArray brands(int... statuses) throws Exception {
        JSONArray wanted = new JSONArray();
        for (int s : statuses) {
            wanted.put(s);
        }
        String company = AppContext.getInstance().getAppPref().getBrandcheckstatuBean().getCompanyId();
        return TestSupport.post("online/user/selectCompanyBrandInfo", new JSONObject().put("id", company).put("auditStatus", wanted),
                AppContext.getInstance().getAppPref().getUserTokenV1()).getJSONObject("data").getJSONArray("brandInfoList");
    }

    /** 商品库's + → 新增: the goods' name, price and a picture from the gallery, then 完成. */
    private static void addGoods(Activity library, String name, String price) throws Exception {
        tapClearingDebounce(library.findViewById(com.wb.base.R.id.iv_right));
        FragmentActivity add = (FragmentActivity) next();
        type(add, R.id.edt_product_name, name);
        type(add, R.id.edt_product_price, price);
        pickPicture(add, com.wb.base.R.id.iv_add_image);
        tapClearingDebounce(add.findViewById(com.wb.base.R.id.tv_right));
        awaitWithClock(100, add::isFinishing);
    }

    /** Whether a text view with id under root shows text. */
    private static boolean shows(View root, int id, String text) {
        for (View v : TestSupport.findAll(root, id)) {
            if (text.equals(((TextView) v).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /** The list laid out on a tall screen, so that its rows exist. */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The row of the list (laid out) that shows text under id, tapped. */
    private static void tapRow(RecyclerView list, int id, String text) {
        View row = null;
        for (View v : TestSupport.findAll(laidOut(list), id)) {
            row = text.equals(((TextView) v).getText().toString()) ? v : row;
        }
        tapClearingDebounce(list.findContainingItemView(row));
    }

    @Test
    public void approvedBrand_isOnTheBrandsTabAndUnderItsIndustry_itsDetailShowsItsDayAndItsGoods() throws Exception {
        Activity home = approvedBrandHome("13811112004");
        String day = brands(2).getJSONObject(0).getString("createTime").substring(0, 10);
        addGoods(openRow(home, R.id.txt_function_name, "商品库"), "青禾柠檬茶", "12");

        // A user: the 品牌商 tab's 推荐 lists the brand beside the seeded ones.
        TestSupport.signIn(100, "13911112004");
        UserMainActivity main = UserMainTest.openMain();
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(1);
        idleFor(300);
        BrandRecommendFragment[] recommend = new BrandRecommendFragment[1];
        awaitWithClock(100, "the brand on the 品牌商 tab", () -> {
            BrandFragment brandsTab = UserMainTest.tab(main, BrandFragment.class);
            recommend[0] = brandsTab == null ? null : UserMainTest.child(brandsTab, BrandRecommendFragment.class);
            return recommend[0] != null && recommend[0].getView() != null
                    && UserMainTest.shows(UserMainTest.rows(recommend[0]), R.id.txt_goods_name, "青禾")
                    && UserMainTest.shows(UserMainTest.rows(recommend[0]), R.id.txt_goods_name, "青禾茶饮");
        });

        // 更多 → 餐饮 → 茶饮, the industry the brand chose: its brands hold it, not the hotpot brand.
        tapRow((RecyclerView) recommend[0].getView().findViewById(R.id.recycle_menu), R.id.txt_classify_name, "更多");
        Activity industries = next();
        RecyclerView right = industries.findViewById(R.id.right_recyclerview);
        awaitWithClock(100, "the industries", () -> shows(laidOut(right), R.id.tv_name, "茶饮"));
        tapRow(right, R.id.tv_name, "茶饮");
        Activity industry = next();
        RecyclerView ofIndustry = industry.findViewById(R.id.recyclerView);
        awaitWithClock(100, "the industry's brands", () -> ofIndustry.getAdapter() != null && shows(laidOut(ofIndustry), R.id.txt_goods_name, "青禾"));
        assertTrue(shows(ofIndustry, R.id.txt_goods_name, "青禾茶饮"));
        assertFalse(shows(ofIndustry, R.id.txt_goods_name, "山野火锅"));

        // Its detail, from the 品牌商 tab: its name, its 注册时间 (the day the entrance sent it) and, under 商品, its goods as seeded
        // goods show: picture, 分类 (the brand's industry), 销量, price range; a row opens the goods' full detail.
        tapRow(UserMainTest.rows(recommend[0]), R.id.txt_goods_name, "青禾");
        Activity detail = next();
        awaitWithClock(100, "the brand", () -> text(detail, R.id.txt_store_name).equals("青禾"));
        assertTrue(TestSupport.awaitView(detail.getWindow().getDecorView(), R.id.info_ppzcsj, day).isShown());
        ((ViewPager) detail.findViewById(R.id.view_pager)).setCurrentItem(1);
        idleFor(300);
        RecyclerView[] goods = new RecyclerView[1];
        awaitWithClock(100, "the brand's goods", () -> {
            for (Fragment f : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
                goods[0] = f instanceof StoreGoodsFragment && f.getView() != null ? f.getView().findViewById(R.id.recyclerView) : goods[0];
            }
            return goods[0] != null && shows(laidOut(goods[0]), R.id.tv_goodsName, "青禾柠檬茶") && !shows(goods[0], R.id.tv_goodsName, "茉莉鲜奶茶");
        });
        View row = goods[0].findContainingItemView(TestSupport.findText(goods[0], "青禾柠檬茶"));
        assertEquals("分类：餐饮 销量：0 12 ~ 12", text(row, R.id.tv_goodsClassFy) + " " + text(row, R.id.tv_sales) + " " + text(row, R.id.tv_goods_price));
        ImageView picture = row.findViewById(R.id.iv_goods_image);
        awaitWithClock(100, "the goods' picture", () -> picture.getDrawable() != null
                && shadowOf(picture.getDrawable()).getCreatedFromResId() != R.mipmap.icon_default_image);
        tapClearingDebounce(row);
        Activity goodsDetail = next();
        awaitWithClock(100, "the goods detail", () -> text(goodsDetail, com.wb.base.R.id.tv_price).equals("12"));
        assertEquals("青禾柠檬茶 /1", text(goodsDetail, R.id.tv_goods_name) + " " + text(goodsDetail, R.id.tv_point_counter));
    }

    @Test
    public void secondBrandFromTheEntranceCell_isInReview_untilTheBackOfficeChecksIt() throws Exception {
        Activity home = approvedBrandHome("13811112005");
        FragmentActivity add = (FragmentActivity) openRow(home, R.id.txt_function_name, "品牌入驻");
        assertEquals(CheckBrandAddActivity.class, add.getClass());
        type(add, R.id.edt_brand_name, "禾果");
        pickPicture(add, R.id.iv_brand_logo);
        pickPicture(add, R.id.iv_license);
        tapClearingDebounce(add.findViewById(R.id.tv_brand_expire));
        tapOver(add, R.id.txt_sure);
        tapClearingDebounce(add.findViewById(R.id.tv_business_class));
        Activity categories = nextForResult(add);
        tapClearingDebounce(((RecyclerView) categories.findViewById(R.id.right_recyclerview)).getChildAt(1));
        tapClearingDebounce(categories.findViewById(R.id.navigation_bar_right_text));
        returnTo(add, categories);
        type(add, R.id.edt_shop_num, "3");
        tapClearingDebounce(add.findViewById(R.id.ll_support_sure));
        type(add, R.id.edt_begin_money, "30000");
        type(add, R.id.edt_end_money, "60000");
        awaitWithClock(100, "the labels", () -> TestSupport.findText(add.findViewById(R.id.label), "总部培训") != null);
        tapClearingDebounce(TestSupport.findText(add.findViewById(R.id.label), "总部培训"));
        type(add, R.id.edt_desc, "鲜果");
        tapClearingDebounce(add.findViewById(R.id.button_next));
        awaitWithClock(100, "the brand sent", add::isFinishing);

        // 品牌入驻 again: the brand sent is in review.
        Activity statuses = openRow(home, R.id.txt_function_name, "品牌入驻");
        assertEquals(BrandStatuListActivity.class, statuses.getClass());
        RecyclerView list = statuses.findViewById(R.id.recyclerView);
        awaitWithClock(100, "the brand in review", () -> shows(laidOut(list), R.id.tv_name, "禾果"));
        View row = list.findContainingItemView(TestSupport.findText(list, "禾果"));
        assertEquals("审核中", text(row, R.id.tv_statu));

        // The back office approves it (its own check): no brand waits any more, 品牌入驻 opens the form for a new one.
        JSONObject sent = brands(1).getJSONObject(0);
        assertEquals("禾果", sent.getString("brandName"));
        TestSupport.post("online/user/brand/update", new JSONObject().put("id", sent.getString("brandId")).put("auditStatus", 2),
                AppContext.getInstance().getAppPref().getUserTokenV1());
        assertEquals(CheckBrandAddActivity.class, openRow(home, R.id.txt_function_name, "品牌入驻").getClass());
        assertEquals(2, brands(2).length());
    }

    @Test
    public void approvedBrandShowsItsCode_aStoreEnteredWithItIsItsStore_andImportsOnlyItsGoods() throws Exception {
        Activity home = approvedBrandHome("13811112006");
        addGoods(openRow(home, R.id.txt_function_name, "商品库"), "青禾柠檬茶", "12");
        // 我的 → 我的二维码 → the brand: its code, the one the platform gave it.
        ((EasyNavigationBar) home.findViewById(R.id.navigationBar)).selectTab(1);
        idleFor(600);
        tapClearingDebounce(home.findViewById(R.id.layout_code));
        Activity codes = next();
        RecyclerView approved = codes.findViewById(R.id.recyclerView);
        awaitWithClock(100, "the approved brand", () -> shows(laidOut(approved), R.id.item_class_title, "青禾"));
        tapRow(approved, R.id.item_class_title, "青禾");
        Activity codeScreen = next();
        String code = text(codeScreen, R.id.txt_brand_code);
        assertEquals(brands(2).getJSONObject(0).getString("brandCode"), code);
        assertTrue(code, code.length() > 0);
        // One tap on 复制 puts it on the clipboard.
        tapClearingDebounce(codeScreen.findViewById(R.id.copy_click));
        ClipboardManager clipboard = (ClipboardManager) codeScreen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code + " 已复制", clipboard.getPrimaryClip().getItemAt(0).getText() + " " + ShadowToast.getTextOfLatestToast());

        // A store enters as 品牌直营店 with that code and is approved.
        Activity result = enterStore("13811112007", code);
        TestSupport.post("online/user/update", new JSONObject().put("status", 2), AppContext.getInstance().getAppPref().getUserTokenV1());
        tapClearingDebounce(result.findViewById(R.id.tv_refresh));
        Activity store = next();
        // Its 商品引入 offers the brand's goods only; one imported is the store's in 商品管理.
        Activity imports = openRow(store, R.id.txt_function_name, "商品引入");
        RecyclerView offered = imports.findViewById(R.id.recyclerView);
        awaitWithClock(100, "the brand's goods", () -> shows(laidOut(offered), R.id.tv_goodsName, "青禾柠檬茶"));
        assertFalse(shows(offered, R.id.tv_goodsName, "茉莉鲜奶茶"));
        tapClearingDebounce(imports.findViewById(R.id.tv_batch_processing));
        laidOut(offered);
        tapClearingDebounce(offered.findContainingItemView(TestSupport.findText(offered, "青禾柠檬茶")).findViewById(R.id.img_select));
        tapClearingDebounce(imports.findViewById(R.id.tv_bulk_removal));
        tapClearingDebounce(TestSupport.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "引入"));
        Activity goods = openRow(store, R.id.txt_function_name, "商品管理");
        awaitWithClock(100, "the imported goods", () -> {
            for (View list : TestSupport.findAll(goods.getWindow().getDecorView(), R.id.recyclerView)) {
                if (shows(laidOut((RecyclerView) list), R.id.tv_goodsName, "青禾柠檬茶")) {
                    return true;
                }
            }
            return false;
        });

        // The brand's 直营/加盟店 → 直营店 lists the store.
        Activity brandHome = open(signInRouted(100, "13811112006"));
        Activity stores = openRow(brandHome, R.id.txt_function_name, "直营/加盟店");
        ViewPager tabs = stores.findViewById(R.id.viewPager);
        awaitWithClock(100, "the brand's 直营店", () -> {
            for (View list : TestSupport.findAll(tabs.getChildAt(0), R.id.recyclerView)) {
                if (shows(laidOut((RecyclerView) list), R.id.txt_store_name, "湖滨茶铺")) {
                    return true;
                }
            }
            return false;
        });
        assertEquals("直营店(1)", String.valueOf(tabs.getAdapter().getPageTitle(0)));
        // As users see the brand, it has that one 直营店.
        JSONObject listed = TestSupport.post("mlsUser/business/info/" + brands(2).getJSONObject(0).getString("brandId"), new JSONObject(),
                AppContext.getInstance().getAppPref().getUserTokenV1()).getJSONObject("data");
        assertEquals("1/0", listed.getInt("directStoreNum") + "/" + listed.getInt("joinStoreNum"));
    }
}
