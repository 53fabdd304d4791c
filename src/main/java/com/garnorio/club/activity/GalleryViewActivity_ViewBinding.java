/*
 * Connects GalleryViewActivity's toolbar and list fields to views in its layout by id, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType fails when a view is absent or has the wrong type.
 */
package com.garnorio.club.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorio.club.R;
import com.mindorks.placeholderview.InfinitePlaceHolderView;

public class GalleryViewActivity_ViewBinding implements Unbinder {
  private GalleryViewActivity target;

  @UiThread
  public GalleryViewActivity_ViewBinding(GalleryViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryViewActivity_ViewBinding(GalleryViewActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.gallery_view_toolbar, "field 'toolbar'", Toolbar.class);
    target.mLoadMoreView = Utils.findRequiredViewAsType(source, R.id.gallery_view_list_view, "field 'mLoadMoreView'", InfinitePlaceHolderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryViewActivity target = this.target;
    // A second unbind throws, because target is set to null just below after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mLoadMoreView = null;
  }
}
