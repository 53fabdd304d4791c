/*
 * Load-more resolver for an InfinitePlaceHolderView: it holds the full list and, on each load-more
 * event, appends up to six more rows after those already in the view, then tells the view whether
 * more remain. Subclasses change only the row type through createView.
 */
package com.garnorio.club.view;

import android.content.Context;

import com.garnorio.club.R;
import com.garnorio.club.models.BaseBean;
import com.garnorio.club.models.Board;
import com.mindorks.placeholderview.InfinitePlaceHolderView;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.LoadMore;

import java.util.List;

/**
 * Load-more resolver of the member and board lists: gets the whole list and, each time the user
 * reaches its end, adds the next rows past those already shown, as ItemView or BoardItem rows.
 */
@Layout(R.layout.load_more_view)
public class LoadMoreView {
    private static final int LOAD_VIEW_SET_COUNT = 6;

    private InfinitePlaceHolderView mLoadMoreView;
    private List<BaseBean> mFeedList;

    public LoadMoreView(InfinitePlaceHolderView loadMoreView, List<BaseBean> feedList) {
        mLoadMoreView = loadMoreView;
        mFeedList = feedList;
    }

    @LoadMore
    private void onLoadMore() {
        // The view's row count is the index of the next item; for 14 items with 12 shown, rows 12
        // and 13 are added.
        int count = mLoadMoreView.getViewCount();
        for (int i = count; i < count + LOAD_VIEW_SET_COUNT && i < mFeedList.size(); i++) {
            mLoadMoreView.addView(createView(mLoadMoreView.getContext(), mFeedList.get(i)));
        }
        // Once every item has a row, noMoreToLoad stops further events; an empty list ends at
        // once.
        if (mLoadMoreView.getViewCount() >= mFeedList.size()) {
            mLoadMoreView.noMoreToLoad();
        } else {
            mLoadMoreView.loadingDone();
        }
    }

    /**
     * The row that shows one item of the list: a BoardItem for a board, else an ItemView.
     */
    protected Object createView(Context context, BaseBean info) {
        if (info instanceof Board) {
            return new BoardItem(context, info);
        }
        return new ItemView(context, info);
    }
}
