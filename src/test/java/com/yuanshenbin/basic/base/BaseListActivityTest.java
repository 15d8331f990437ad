/*
 * Drives the paging state of BaseListActivity through a minimal subclass by calling setPullAction,
 * setPushAction, setFill and setListLoadFail directly, with no request made. Each setFill follows
 * a pull or a push action, and that action decides whether the rows replace mData or extend it.
 * The page number passed to setFill does not end up in mPage: only the actions and the failure
 * change it.
 */
package com.yuanshenbin.basic.base;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging: a pull asks for page 1 and replaces the rows, a push asks for the next page and
 * appends, and a failed push goes back one page.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseListActivityTest {

    public static class ListVH extends BasicViewHolder {
        public ListVH(View view) {
            super(view);
        }
    }

    /**
     * Implements only what BaseListActivity requires; initDatas and initEvents are empty, so only
     * the test's own calls change mPage and mData.
     */
    public static class PagedActivity extends BaseListActivity<ListVH, String> {
        @Override
        protected BaseActivityDelegate initDelegate() {
            return new BaseActivityDelegateImpl();
        }

        @Override
        protected int initLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initAdapter() {
            // The adapter is built over mData, and convert draws nothing because the test reads
            // mData rather than the views.
            mAdapter = new CommonAdapter<String>(android.R.layout.simple_list_item_1, mData) {
                @Override
                protected void convert(BaseViewHolder holder, String item) {
                }
            };
        }

        @Override
        protected void initDatas() {
        }

        @Override
        protected void initEvents() {
        }
    }

    /**
     * Builds a successful reply (code 200) with rows named from row<from> on, e.g. page(3, 10)
     * gives row10, row11 and row12.
     */
    private static RSBaseList<String> page(int rows, int from) {
        RSBaseList<String> result = new RSBaseList<>();
        result.setCode(200);
        List<String> data = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            data.add("row" + (from + i));
        }
        result.setData(data);
        return result;
    }

    @Test
    public void pullReplacesAndPushAppendsPages() {
        // setup() takes the activity through create, start and resume, so the base class has built
        // its views and adapter before paging starts.
        PagedActivity activity = Robolectric.buildActivity(PagedActivity.class).setup().get();

        activity.setPullAction();
        // A full page of 10 rows after a pull leaves mPage at 1 and mData at 10 rows.
        activity.setFill(page(10, 0), 1, 10);
        assertEquals(1, activity.mPage);
        assertEquals(10, activity.mData.size());

        activity.setPushAction();
        // The push alone advances mPage to 2, before any rows arrive.
        assertEquals(2, activity.mPage);
        activity.setFill(page(3, 10), 2, 10);
        // Three rows appended to ten give 13, and the last of them, at index 12, is row12 (10 +
        // 2).
        assertEquals(13, activity.mData.size());
        assertEquals("row12", activity.mData.get(12));

        activity.setPushAction();
        activity.setListLoadFail();
        // The failed push is expected to leave mPage at 2, the last page that loaded, so a retry
        // asks for the page after it again.
        assertEquals(2, activity.mPage);

        activity.setPullAction();
        // The page argument 3 is ignored: after the pull mPage is back at 1, and the four rows
        // replace the thirteen before them.
        activity.setFill(page(4, 100), 3, 10);
        assertEquals(1, activity.mPage);
        assertEquals(4, activity.mData.size());
        assertEquals("row100", activity.mData.get(0));
    }
}
