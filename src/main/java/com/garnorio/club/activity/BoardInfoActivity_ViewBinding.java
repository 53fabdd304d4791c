/*
 * Binds BoardInfoActivity's list view and toolbar by resource id and releases them again. The
 * one-argument constructor searches the activity's decor view, and the two-argument one searches
 * any given root. findRequiredViewAsType fails when a view is missing or has the wrong type.
 * unbind clears both fields and the target, so a second call throws.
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

public class BoardInfoActivity_ViewBinding implements Unbinder {
  private BoardInfoActivity target;

  @UiThread
  public BoardInfoActivity_ViewBinding(BoardInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoardInfoActivity_ViewBinding(BoardInfoActivity target, View source) {
    this.target = target;

    target.mLoadMoreView = Utils.findRequiredViewAsType(source, R.id.board_info_list_view, "field 'mLoadMoreView'", InfinitePlaceHolderView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.board_info_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadMoreView = null;
    target.toolbar = null;
  }
}
