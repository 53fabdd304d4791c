/*
 * Binds the toolbar, the expandable event list and the message text of EventActivity by resource
 * id. unbind clears them again and throws if it is called a second time.
 */
package com.garnorio.club.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorio.club.R;
import com.mindorks.placeholderview.ExpandablePlaceHolderView;

public class EventActivity_ViewBinding implements Unbinder {
  private EventActivity target;

  @UiThread
  public EventActivity_ViewBinding(EventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventActivity_ViewBinding(EventActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing under source or the view
    // has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.event_toolbar, "field 'toolbar'", Toolbar.class);
    target.mExpandableView = Utils.findRequiredViewAsType(source, R.id.event_list_view, "field 'mExpandableView'", ExpandablePlaceHolderView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the null check above.
    this.target = null;

    target.toolbar = null;
    target.mExpandableView = null;
    target.msg = null;
  }
}
