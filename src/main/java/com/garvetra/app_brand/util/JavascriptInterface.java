/*
 * Collects the distinct image addresses a page reports into one list that lasts as long as this
 * object. On a tap, it turns that list into preview items and opens the pager at the tapped image.
 * Each item uses the same address for its thumbnail and its big image.
 */
package com.garvetra.app_brand.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import function.widget.ninegridview.NineGridItem;
import function.widget.ninegridview.NineGridPreviewActivity;

import java.util.ArrayList;

/**
 * Added to a WebView as "imagelistner": the page's script reports every image address
 * (readImageUrl) and a tapped one (openImage), which opens the big-image pager at that image.
 */
public class JavascriptInterface {

    private final Activity activity;
    /**
     * Kept in order of first report with no duplicates, and the pager pages follow that order:
     * reports a, b, a give [a, b].
     */
    private final ArrayList<String> imageUrls = new ArrayList<>();

    public JavascriptInterface(Activity activity) {
        this.activity = activity;
    }

    @android.webkit.JavascriptInterface
    public void readImageUrl(String url) {
        if (!imageUrls.contains(url)) {
            imageUrls.add(url);
        }
    }

    @android.webkit.JavascriptInterface
    public void openImage(String url) {
        // Adds the tapped address if the page never reported it, so indexOf below finds it instead
        // of returning -1.
        readImageUrl(url);
        ArrayList<NineGridItem> items = new ArrayList<>();
        for (String imageUrl : imageUrls) {
            NineGridItem item = new NineGridItem();
            item.setThumbnailUrl(imageUrl);
            item.setBigImageUrl(imageUrl);
            items.add(item);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(NineGridPreviewActivity.IMAGE_INFO, items);
        bundle.putInt(NineGridPreviewActivity.CURRENT_ITEM, imageUrls.indexOf(url));
        Intent intent = new Intent(activity, NineGridPreviewActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
