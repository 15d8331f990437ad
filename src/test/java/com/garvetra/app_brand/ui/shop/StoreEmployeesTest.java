/*
 * Signs an account in as store 501 and opens employee management from that account's home screen.
 * It then adds two employees through the add form, deletes one with a long press, and compares the
 * listed names after each change. The row helper walks up from a view to its RecyclerView row so a
 * click lands on the whole row. The names helper reads only the rows currently laid out. Taps go
 * through tapClearingDebounce so repeated clicks are not dropped, and waits use awaitWithClock,
 * which advances time in steps of 100 while polling.
 */
package com.garvetra.app_brand.ui.shop;

import static com.garvetra.app_brand.TestSupport.findText;
import static com.garvetra.app_brand.TestSupport.awaitWithClock;
import static com.garvetra.app_brand.TestSupport.tapClearingDebounce;
import static com.garvetra.app_brand.TestSupport.next;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.ui.employee.StoreEmployeeListActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** A store's employees: two added are listed under the store, one deleted goes. */
@RunWith(RobolectricTestRunner.class)
public class StoreEmployeesTest {
    /**
     * The account signed in as the store; the two employees get their own distinct phones.
     */
    private static final String PHONE = "13711115001";

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    /** The row of a list that view is in. */
    private static View row(View view) {
        // Climbs parents until the next one up is a RecyclerView; a view that is not inside one
        // ends in an exception once the climb leaves the view tree.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The names the employee list shows. */
    private static List<String> names(Activity list) {
        List<String> names = new ArrayList<>();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Reads only the child views that are laid out, not every adapter item, so the wait at the
        // call site is needed before the names are compared.
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_employee_name)).getText().toString());
        }
        return names;
    }

    private static void add(Activity list, String name, String phone) {
        // The navigation bar's right text opens the add form, and next() returns the screen it
        // started.
        tapClearingDebounce(list.findViewById(R.id.navigation_bar_right_text));
        Activity form = next();
        ((EditText) form.findViewById(R.id.edt_employee_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.edt_employee_name)).setText(name);
        ((EditText) form.findViewById(R.id.edt_employee_nickname)).setText(name);
        tapClearingDebounce(form.findViewById(R.id.sure_click));
        // The form finishes only once the add has gone through, so the second add starts from the
        // list screen again.
        awaitWithClock(100, "added", form::isFinishing);
    }

    @Test
    public void employeesAdded_areListed_oneDeletedGoes() throws Exception {
        // The platform's back office makes the account store 501's (a store of its own, type 3).
        Activity home = TestSupport.open(TestSupport.signInAs(100, PHONE, new JSONObject().put("userType", "02").put("status", 2)
                .put("storeId", "501").put("storeType", "3")));
        // The home screen builds its entries asynchronously, so the 员工管理 entry is awaited before
        // it is tapped.
        awaitWithClock(100, () -> findText(home.getWindow().getDecorView(), "员工管理") != null);
        tapClearingDebounce(row(findText(home.getWindow().getDecorView(), "员工管理")));
        Activity list = next();
        assertEquals(StoreEmployeeListActivity.class, list.getClass());

        add(list, "林小雨", "13722220001");
        add(list, "陈阿明", "13722220002");
        // The list refreshes after each add, and rows keep the order of adding.
        awaitWithClock(100, () -> names(list).size() == 2);
        assertEquals("[林小雨, 陈阿明]", names(list).toString());

        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).performLongClick();
        tapClearingDebounce(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        // After the delete the list must shrink to the one remaining employee.
        awaitWithClock(100, () -> names(list).size() == 1);
        assertEquals("[陈阿明]", names(list).toString());
    }
}
