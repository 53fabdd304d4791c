/*
 * Binds the activity's toolbar, two recyclers and two message views to its fields, and clears them
 * again on unbind. Each lookup fails with an exception naming the field if the id is missing or
 * holds another view type.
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

public class BloodGroupActivity_ViewBinding implements Unbinder {
  private BloodGroupActivity target;

  @UiThread
  public BloodGroupActivity_ViewBinding(BloodGroupActivity target) {
    // Without an explicit root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BloodGroupActivity_ViewBinding(BloodGroupActivity target, View source) {
    this.target = target;

    target.memberRecycler = Utils.findRequiredViewAsType(source, R.id.member_recycler, "field 'memberRecycler'", RecyclerView.class);
    target.spouseRecycler = Utils.findRequiredViewAsType(source, R.id.spouse_recycler, "field 'spouseRecycler'", RecyclerView.class);
    target.memberMsg = Utils.findRequiredViewAsType(source, R.id.member_msg, "field 'memberMsg'", TextView.class);
    target.spouseMsg = Utils.findRequiredViewAsType(source, R.id.spouse_msg, "field 'spouseMsg'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.blood_group_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodGroupActivity target = this.target;
    // A second unbind throws, because the first call nulls target before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberRecycler = null;
    target.spouseRecycler = null;
    target.memberMsg = null;
    target.spouseMsg = null;
    target.toolbar = null;
  }
}
