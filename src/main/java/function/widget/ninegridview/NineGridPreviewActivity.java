/*
 * Shows the big images of a nine-grid in a ViewPager2, starting at the tapped one, and keeps an
 * "n/total" label in step with the visible page. The list and start index come from the extras
 * that NineGridViewClickAdapter writes under IMAGE_INFO and CURRENT_ITEM. finishActivityAnim
 * closes it with a fade-out.
 */
package function.widget.ninegridview;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.garvetra.app_brand.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the big images of a nine-grid from the tapped one, with "n/total" on top. A tap
 * closes it unless a click-image listener is set on {@link #viewPager2Adapter}.
 */
public class NineGridPreviewActivity extends AppCompatActivity {

    public static final String IMAGE_INFO = "MEDIA_INFO";
    public static final String CURRENT_ITEM = "CURRENT_ITEM";

    protected NineGridPreviewAdapter viewPager2Adapter;
    protected List<NineGridItem> imageInfo;
    protected int currentItem;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nine_grid_preview);
        ViewPager2 pager = findViewById(R.id.nine_grid_pager);
        TextView index = findViewById(R.id.nine_grid_index);
        Bundle extras = getIntent().getExtras();
        // When the bundle or the list is missing, an empty list is used instead, so the adapter
        // and the size() calls below never see null; the pager then has no pages.
        imageInfo = extras == null ? null : (List<NineGridItem>) extras.getSerializable(IMAGE_INFO);
        if (imageInfo == null) {
            imageInfo = new ArrayList<>();
        }
        currentItem = extras == null ? 0 : extras.getInt(CURRENT_ITEM, 0);
        viewPager2Adapter = new NineGridPreviewAdapter(imageInfo);
        pager.setAdapter(viewPager2Adapter);
        // false jumps straight to the start page with no scroll animation. The label is set here
        // for that page and then kept current by the callback below; for start index 2 of 5 images
        // it is formatted with 3 and 5.
        pager.setCurrentItem(currentItem, false);
        index.setText(getString(R.string.nine_grid_index, currentItem + 1, imageInfo.size()));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Keeps currentItem on the visible page so subclasses can read it.
                currentItem = position;
                index.setText(getString(R.string.nine_grid_index, position + 1, imageInfo.size()));
            }
        });
    }

    /** Closes the preview with a fade. */
    public void finishActivityAnim() {
        finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }
}
