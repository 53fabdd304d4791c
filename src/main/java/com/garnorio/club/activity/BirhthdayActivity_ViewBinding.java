/*
 * Binds the five layout views that BirhthdayActivity marks with @BindView, and clears them again
 * on unbind. The constructors find each view by id under a root view and assign it to the activity
 * field, and unbind nulls those same fields.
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

public class BirhthdayActivity_ViewBinding implements Unbinder {
  private BirhthdayActivity target;

  @UiThread
  public BirhthdayActivity_ViewBinding(BirhthdayActivity target) {
    // Without a source view, the window's decor view is used as the root, so the lookups search
    // the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BirhthdayActivity_ViewBinding(BirhthdayActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails here, during
    // ButterKnife.bind, rather than later at use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.birthday_toolbar, "field 'toolbar'", Toolbar.class);
    target.firstRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'firstRecyclerView'", RecyclerView.class);
    target.secondRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_1, "field 'secondRecyclerView'", RecyclerView.class);
    target.memberMsg = Utils.findRequiredViewAsType(source, R.id.member_msg, "field 'memberMsg'", TextView.class);
    target.spouseMsg = Utils.findRequiredViewAsType(source, R.id.spouse_msg, "field 'spouseMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BirhthdayActivity target = this.target;
    // Calling unbind a second time throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.firstRecyclerView = null;
    target.secondRecyclerView = null;
    target.memberMsg = null;
    target.spouseMsg = null;
  }
}
