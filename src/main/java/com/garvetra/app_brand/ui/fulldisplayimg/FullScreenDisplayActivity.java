/*
 * Displays a list of picture addresses in a swipeable pager, one zoomable PhotoView per page,
 * loaded with Glide. onCreate reads the extras, builds the pager adapter, hooks the page listener
 * to the "n/total" indicator and jumps to the start page. The address list is the only shared
 * state: the adapter counts and loads from it and showIndicator reads its size.
 */
package com.garvetra.app_brand.ui.fulldisplayimg;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.garvetra.app_brand.R;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;

/**
 * Shows pictures full screen, one page each, starting at the tapped one. Extras: "image_urls"
 * (the addresses) and "position". A tap on a picture closes the viewer.
 */
public class FullScreenDisplayActivity extends AppCompatActivity {
    /**
     * Callers must use these keys: the addresses as a string ArrayList extra, the start page as an
     * int.
     */
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_POSITION = "position";

    private ArrayList<String> imageUrls;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_display);
        imageUrls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        // An absent extra becomes an empty list, so the pager shows no pages and the indicator
        // stays blank.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        indicator = findViewById(R.id.tv_indicator);
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the view itself as the page key, so a page matches its
                // key by identity.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                PhotoView photoView = new PhotoView(container.getContext());
                Glide.with(FullScreenDisplayActivity.this).load(imageUrls.get(index)).into(photoView);
                photoView.setOnClickListener(v -> finish());
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                // Pages are created and removed as the user swipes; each removal drops the view
                // instantiateItem added.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                showIndicator(index);
            }
        });
        // An out-of-range position is ignored, leaving page 0: position 7 with 5 pictures shows
        // 1/5.
        if (position >= 0 && position < imageUrls.size()) {
            pager.setCurrentItem(position, false);
        }
        // Position 0 causes no page change and thus no onPageSelected call, so the indicator is
        // set here from the current page; position 2 of 5 shows 3/5.
        showIndicator(pager.getCurrentItem());
    }

    private void showIndicator(int index) {
        // index + 1 turns the zero-based page into the one-based count shown.
        indicator.setText(imageUrls.isEmpty() ? "" : (index + 1) + "/" + imageUrls.size());
    }
}
