/*
 * Binds the toolbar and the flag image of FlagSalutationActivity by resource id, throwing if
 * either id is missing or has the wrong type. unbind clears both.
 */
package com.garnorio.club.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnorio.club.R;

public class FlagSalutationActivity_ViewBinding implements Unbinder {
  private FlagSalutationActivity target;

  @UiThread
  public FlagSalutationActivity_ViewBinding(FlagSalutationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlagSalutationActivity_ViewBinding(FlagSalutationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.flag_toolbar, "field 'toolbar'", Toolbar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.flag_image, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields are cleared makes a repeated unbind throw at the null
    // check instead of running silently again.
    FlagSalutationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imageView = null;
  }
}
