package function.base.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.garvetra.app_brand.ui.message.fragment.AwardMessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Paging of RefreshFragment through the award message tab, whose loadListData hands five rows to
 * setListData for whatever page is asked: page 1 comes once the list is shown, pulling up appends
 * the next page, pulling down goes back to page 1 and replaces the rows.
 */
@RunWith(RobolectricTestRunner.class)
public class RefreshFragmentPagingTest {

    @Test
    public void loadMoreAppendsNextPageAndRefreshReplacesWithPageOne() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AwardMessageFragment fragment = new AwardMessageFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, fragment.kPage);
        assertEquals(5, fragment.getList().size());
        assertEquals(5, fragment.mRecyclerView.getAdapter().getItemCount());

        fragment.onLoadMore(fragment.refreshLayout);
        assertEquals(2, fragment.kPage);
        assertEquals(10, fragment.getList().size());
        assertEquals(10, fragment.mRecyclerView.getAdapter().getItemCount());

        fragment.onRefresh(fragment.refreshLayout);
        assertEquals(1, fragment.kPage);
        assertEquals(5, fragment.getList().size());
        assertEquals(5, fragment.mRecyclerView.getAdapter().getItemCount());
    }
}
