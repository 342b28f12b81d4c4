// Stand-in for com.smarteist:autoimageslider (not served by any registry here): a view showing its adapter's pages one at a time.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Shows the adapter's current page; the page moves on when asked, or by itself while auto cycling. */
public class SliderView extends FrameLayout {
    private SliderViewAdapter<SliderViewAdapter.ViewHolder> adapter;
    private SliderViewAdapter.ViewHolder holder;
    private int position;
    private int scrollTimeInSec = 2;
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            slideToNextPosition();
            postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = (SliderViewAdapter<SliderViewAdapter.ViewHolder>) adapter;
        removeAllViews();
        holder = adapter == null ? null : this.adapter.onCreateViewHolder(this);
        if (holder != null) {
            addView(holder.itemView);
        }
        setCurrentPagePosition(0);
    }

    public SliderViewAdapter<?> getSliderAdapter() {
        return adapter;
    }

    public int getCurrentPagePosition() {
        return position;
    }

    /** Shows the page at position; positions outside the adapter's pages are ignored. */
    public void setCurrentPagePosition(int position) {
        if (holder != null && position >= 0 && position < adapter.getCount()) {
            this.position = position;
            adapter.onBindViewHolder(holder, position);
        }
    }

    /** Moves to the next page, from the last back to the first. */
    public void slideToNextPosition() {
        if (adapter != null && adapter.getCount() > 0) {
            setCurrentPagePosition((position + 1) % adapter.getCount());
        }
    }

    /** Moves to the previous page, from the first round to the last. */
    public void slideToPreviousPosition() {
        if (adapter != null && adapter.getCount() > 0) {
            setCurrentPagePosition((position + adapter.getCount() - 1) % adapter.getCount());
        }
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public void startAutoCycle() {
        removeCallbacks(cycle);
        postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    public void stopAutoCycle() {
        removeCallbacks(cycle);
    }
}
