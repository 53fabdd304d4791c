/*
 * Binds the board list view and the toolbar to the activity's fields, failing with an exception
 * that names the field if either id is missing or of another type, and nulls both fields on
 * unbind.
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

public class BoardActivity_ViewBinding implements Unbinder {
  private BoardActivity target;

  @UiThread
  public BoardActivity_ViewBinding(BoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoardActivity_ViewBinding(BoardActivity target, View source) {
    this.target = target;

    target.mLoadMoreView = Utils.findRequiredViewAsType(source, R.id.board_list_view, "field 'mLoadMoreView'", InfinitePlaceHolderView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.board_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoardActivity target = this.target;
    // A repeated unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadMoreView = null;
    target.toolbar = null;
  }
}
