/*
 * Stand-in for PlaceHolderView (com.mindorks.placeholderview), which no registry here serves.
 * Written from this app's calls, not from the library's source.
 */
package com.mindorks.placeholderview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.mindorks.placeholderview.annotations.LoadMore;

/**
 * A PlaceHolderView that loads more rows at its end: when the last row shows, the load-more
 * resolver's own row is added after it and its @LoadMore method runs. That method adds rows,
 * which go before the resolver's row, and then calls loadingDone(), or noMoreToLoad() once all
 * rows are in.
 */
public class InfinitePlaceHolderView extends PlaceHolderView {
    private Object mResolver;
    private boolean mLoading;
    private boolean mNoMore;

    public InfinitePlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    public void setLoadMoreResolver(Object resolver) {
        mResolver = resolver;
        mLoading = false;
        mNoMore = false;
    }

    @Override
    public PlaceHolderView addView(Object item) {
        int end = mItems.indexOf(mResolver);
        mItems.add(end < 0 ? mItems.size() : end, item);
        refresh();
        return this;
    }

    @Override
    public int getViewCount() {
        return mItems.size() - (mItems.contains(mResolver) ? 1 : 0);
    }

    public void loadingDone() {
        mItems.remove(mResolver);
        mLoading = false;
        refresh();
    }

    public void noMoreToLoad() {
        mNoMore = true;
        loadingDone();
    }

    private void checkLoadMore() {
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (mResolver == null || mLoading || mNoMore || mItems.isEmpty() || last != mItems.size() - 1) {
            return;
        }
        mLoading = true;
        post(new Runnable() {
            @Override
            public void run() {
                mItems.add(mResolver);
                refresh();
                post(new Runnable() {
                    @Override
                    public void run() {
                        invoke(mResolver, LoadMore.class);
                    }
                });
            }
        });
    }
}
