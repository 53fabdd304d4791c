/*
 * Finds GalleryActivity's toolbar and InfinitePlaceHolderView under the given root by the gallery
 * layout's ids and writes them into the activity's fields; unbind nulls both and throws if called
 * twice.
 */
package com.garnorio.club.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import com.mindorks.placeholderview.InfinitePlaceHolderView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorio.club.R;

/**
 * Binds GalleryActivity's toolbar and album list.
 */
public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  @UiThread
  public GalleryActivity_ViewBinding(GalleryActivity target) {
    // Uses the decor view as root, so call after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryActivity_ViewBinding(GalleryActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.gallery_toolbar, "field 'toolbar'", Toolbar.class);
    // Required: a layout without gallery_list_view makes this constructor throw rather than leave
    // the field null.
    target.mLoadMoreView = Utils.findRequiredViewAsType(source, R.id.gallery_list_view, "field 'mLoadMoreView'", InfinitePlaceHolderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mLoadMoreView = null;
  }
}
