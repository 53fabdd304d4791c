/*
 * Binds AnniversaryActivity's toolbar, msg and anniversaryRecycler fields to the views with
 * matching ids, and clears them again on unbind(). Each lookup is required, so a layout missing
 * one of these ids fails during binding. There are no click listeners to detach.
 */
package com.garnorio.club.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorio.club.R;

public class AnniversaryActivity_ViewBinding implements Unbinder {
  private AnniversaryActivity target;

  @UiThread
  public AnniversaryActivity_ViewBinding(AnniversaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnniversaryActivity_ViewBinding(AnniversaryActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.anniversary_toolbar, "field 'toolbar'", Toolbar.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.anniversaryRecycler = Utils.findRequiredViewAsType(source, R.id.anniversary_recycler, "field 'anniversaryRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnniversaryActivity target = this.target;
    // Once target is null, a repeated unbind() throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.msg = null;
    target.anniversaryRecycler = null;
  }
}
