/*
 * LoadMoreView subclass that pages through the list the same way but builds a GalleryView row for
 * every item, whatever its type.
 */
package com.garnorio.club.view;

import android.content.Context;

import com.garnorio.club.models.BaseBean;
import com.mindorks.placeholderview.InfinitePlaceHolderView;

import java.util.List;

/**
 * Load-more resolver of the gallery albums: adds GalleryView rows.
 */
public class GalleryMoreView extends LoadMoreView {

    public GalleryMoreView(InfinitePlaceHolderView loadMoreView, List<BaseBean> feedList) {
        super(loadMoreView, feedList);
    }

    @Override
    protected Object createView(Context context, BaseBean info) {
        return new GalleryView(context, info);
    }
}
