/*
 * Lays out up to maxSize image cells as squares. setAdapter rebuilds every child at once: it picks
 * the column count, creates one view per shown item through the adapter, starts the thumbnail
 * loads and marks the last cell with the hidden count. onMeasure then sizes all cells from the
 * width and column count, and onLayout places child i at row i / columnCount, column i %
 * columnCount. maxSize is read only in setAdapter, so a change takes effect at the next setAdapter
 * call.
 */
package function.widget.ninegridview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Up to {@code maxSize} images in a grid: one image large, four in two columns, otherwise three
 * columns. When there are more images than cells, the last cell shows how many are left out.
 */
public class NineGridView extends ViewGroup {

    /** Loads the grid's images. */
    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        /** The image if it is already in memory, else null. */
        Bitmap getCacheImage(String url);
    }

    /**
     * Shared default loader: display goes through the app's image loader utility, and
     * getCacheImage always returns null.
     */
    private static final ImageLoader sImageLoader = new ImageLoader() {
        @Override
        public void onDisplayImage(Context context, ImageView imageView, String url) {
            function.utils.imageloader.ImageLoader.loadImage(context, imageView, url);
        }

        @Override
        public Bitmap getCacheImage(String url) {
            return null;
        }
    };

    private int maxSize = 9;
    private final int gridSpacing;
    private int columnCount;
    private int rowCount;
    private int cellSize;
    private NineGridViewAdapter mAdapter;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3 dp of spacing rounded to whole pixels, e.g. 9 px at density 3.
        gridSpacing = Math.round(3 * getResources().getDisplayMetrics().density);
    }

    public static ImageLoader getImageLoader() {
        return sImageLoader;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        List<NineGridItem> items = adapter == null ? null : adapter.getImageInfo();
        if (items == null || items.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int shown = Math.min(items.size(), maxSize);
        // 1 image gives 1 column, 4 give a 2x2 grid, 2 give 2 columns, and 3 or 5 to 9 give 3.
        // rowCount is a ceiling division: 5 images in 3 columns give (5 + 2) / 3 = 2 rows.
        columnCount = shown == 1 ? 1 : shown == 4 ? 2 : Math.min(3, shown);
        rowCount = (shown + columnCount - 1) / columnCount;
        for (int i = 0; i < shown; i++) {
            ImageView imageView = adapter.generateImageView(getContext());
            final int index = i;
            // mAdapter and its full list are read at tap time, and the tap passes the whole list,
            // not only the shown items, along with this cell's index.
            imageView.setOnClickListener(v -> mAdapter.onNineGridItemClick(getContext(), this, index, mAdapter.getImageInfo()));
            NineGridItem item = items.get(i);
            // Grid cells prefer the thumbnail and fall back to the big url, the reverse of the
            // preview pages.
            String url = item.thumbnailUrl != null ? item.thumbnailUrl : item.bigImageUrl;
            sImageLoader.onDisplayImage(getContext(), imageView, url);
            // Only the last shown cell gets the count, and only when the adapter built a
            // NineGridViewWrapper; e.g. 12 items with maxSize 9 show 9 cells, the last one marked
            // with 3.
            if (i == shown - 1 && items.size() > shown && imageView instanceof NineGridViewWrapper) {
                ((NineGridViewWrapper) imageView).setMoreNum(items.size() - shown);
            }
            addView(imageView);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        int available = width - getPaddingLeft() - getPaddingRight();
        // With no children or no room, the height stays 0 and no child is measured.
        if (getChildCount() > 0 && available > 0) {
            int slots = columnCount == 1 ? 2 : 3;
            // A single image splits the width into 2 slots, then joins both back: with 300 px
            // available and 9 px spacing, (300 - 9) / 2 = 145, and 145 * 2 + 9 = 299, so almost
            // the whole width. Every other count uses 3 slots, (300 - 18) / 3 = 94, even the
            // 2-column grid of 4.
            cellSize = (available - gridSpacing * (slots - 1)) / slots;
            if (columnCount == 1) {
                cellSize = cellSize * 2 + gridSpacing;
            }
            // E.g. 2 rows of 94 px with 9 px spacing give 197 px plus vertical padding.
            height = cellSize * rowCount + gridSpacing * (rowCount - 1) + getPaddingTop() + getPaddingBottom();
            // Every child is forced to the same square cell size, whatever its own layout params
            // say.
            int spec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(spec, spec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // With no children the loop body never runs, so a columnCount still 0 before any
            // setAdapter is never divided by.
            int row = i / columnCount;
            int column = i % columnCount;
            int left = getPaddingLeft() + (cellSize + gridSpacing) * column;
            int top = getPaddingTop() + (cellSize + gridSpacing) * row;
            child.layout(left, top, left + cellSize, top + cellSize);
        }
    }
}
