/*
 * LoadMoreView subclass that pages through the list the same way but builds a BoardInfo row for
 * every item, whatever its type.
 */
package com.garnorio.club.view;

import android.content.Context;

import com.garnorio.club.models.BaseBean;
import com.mindorks.placeholderview.InfinitePlaceHolderView;

import java.util.List;

/**
 * Load-more resolver of the board members: adds BoardInfo rows.
 */
public class BoardInfoMoreView extends LoadMoreView {

    public BoardInfoMoreView(InfinitePlaceHolderView loadMoreView, List<BaseBean> feedList) {
        super(loadMoreView, feedList);
    }

    @Override
    protected Object createView(Context context, BaseBean info) {
        return new BoardInfo(context, info);
    }
}
