/*
 * Keeps MainActivity's static first-visible position in step with a grid RecyclerView while it
 * scrolls.
 */
package app.giftcard;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysalia.gcgiftcard.freegiftcard.MainActivity;

/**
 * Copies findFirstVisibleItemPosition() of the layout manager into two MainActivity statics on
 * every scroll callback.
 */
public class MainScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerView.LayoutManager layoutManager;

    public MainScrollListener(MainActivity activity, RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast needs a GridLayoutManager or subclass; any other manager throws
        // ClassCastException on the first scroll. Both statics end up with the same value.
        MainActivity.scrolledFirstVisibleItem = ((GridLayoutManager) this.layoutManager).findFirstVisibleItemPosition();
        MainActivity.firstVisibleItem = MainActivity.scrolledFirstVisibleItem;
    }

    /**
     * Scroll state changes are ignored; only onScrolled updates the position.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }
}
