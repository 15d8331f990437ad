/*
 * Fills the shared SearchHistoryManager singleton with twelve keywords, re-inserts k5 under a new
 * id, and then reads the list back to check its length, its head and its tail. It then deletes the
 * head entry and checks the next one takes its place, and ends by clearing everything. All steps
 * run in one test because each one depends on the state the step before left in the singleton.
 */
package com.wb.base.database;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** History is kept newest first, one entry per keyword, trimmed to the newest MAX_COUNT. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryManagerTest {

    @Test
    public void storesAndTrimsHistory() {
        SearchHistoryManager manager = SearchHistoryManager.getInstance();
        for (int i = 1; i <= 12; i++) {
            manager.insertOrReplace(new SearchHistory(i, "k" + i));
        }
        // k5 is already stored under id 5; the test expects it to move to the front under id 13
        // rather than appear twice.
        manager.insertOrReplace(new SearchHistory(13, "k5"));

        List<SearchHistory> list = manager.getSearchHistories();
        assertEquals(SearchHistoryManager.MAX_COUNT, list.size());
        assertEquals("k5", list.get(0).getKeyword());
        assertEquals("k12", list.get(1).getKeyword());
        // The tail being k3 fits a MAX_COUNT of 10: k5, then k12 down to k6, then k4 and k3, with
        // k2 and k1 dropped.
        assertEquals("k3", list.get(list.size() - 1).getKeyword());

        manager.deleteItem(list.get(0));
        assertEquals("k12", manager.getSearchHistories().get(0).getKeyword());
        // Clearing at the end leaves the singleton empty for anything else that uses it in the
        // same run.
        manager.deleteAll();
        assertEquals(0, manager.getSearchHistories().size());
    }
}
