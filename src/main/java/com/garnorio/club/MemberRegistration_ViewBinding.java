/*
 * Binds MemberRegistration's toolbar and memberRegistration fields to the views with those IDs,
 * found under the activity's decor view unless another root is given, and unbind sets both back to
 * null. A second unbind throws IllegalStateException because the first one clears target.
 */
package com.garnorio.club;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MemberRegistration_ViewBinding implements Unbinder {
  private MemberRegistration target;

  @UiThread
  public MemberRegistration_ViewBinding(MemberRegistration target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberRegistration_ViewBinding(MemberRegistration target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the view up by id and casts it to the given class; the quoted
    // field name is used in its error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.member_registration_toolbar, "field 'toolbar'", Toolbar.class);
    target.memberRegistration = Utils.findRequiredViewAsType(source, R.id.member_registration, "field 'memberRegistration'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberRegistration target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.memberRegistration = null;
  }
}
