/*
 * LoadMoreView subclass that pages through the list the same way but builds a GalleryItem row for
 * every item, whatever its type.
 */
package com.garnorio.club.view;

import android.content.Context;

import com.garnorio.club.models.BaseBean;
import com.mindorks.placeholderview.InfinitePlaceHolderView;

import java.util.List;

/**
 * Load-more resolver of the pictures of an album: adds GalleryItem rows.
 */
public class GallerInfoMoreView extends LoadMoreView {

    public GallerInfoMoreView(InfinitePlaceHolderView loadMoreView, List<BaseBean> feedList) {
        super(loadMoreView, feedList);
    }

    @Override
    protected Object createView(Context context, BaseBean info) {
        return new GalleryItem(context, info);
    }
}
