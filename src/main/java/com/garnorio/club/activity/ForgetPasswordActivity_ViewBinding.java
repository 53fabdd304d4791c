/*
 * Binds ForgetPasswordActivity's id field, message text and two clickable views with ButterKnife,
 * each click routed through a debouncing listener to submit or goToLogin. The clickable views are
 * remembered here so unbind can remove their listeners after nulling the activity's fields. A
 * missing view id makes construction throw; a second unbind throws IllegalStateException.
 */
package com.garnorio.club.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorio.club.R;

/**
 * Binds ForgetPasswordActivity's fields and its submit and back-to-login click handlers.
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Held only for unbind, which sets their click listeners to null and then drops them.
   */
  private View fpBtnView;
  private View fpLinkLoginView;
  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.loginId = Utils.findRequiredViewAsType(source, R.id.fp_loginId, "field 'loginId'", TextView.class);
    // The description string names both the field and the method, and appears in the exception if
    // the view is absent.
    view = Utils.findRequiredView(source, R.id.fp_btn, "field 'btn' and method 'submit'");
    target.btn = Utils.castView(view, R.id.fp_btn, "field 'btn'", TextView.class);
    fpBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // msg has no listener, so unbind only nulls the field.
    target.msg = Utils.findRequiredViewAsType(source, R.id.fp_msg, "field 'msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fp_link_login, "field 'fpLinkLogin' and method 'goToLogin'");
    target.fpLinkLogin = Utils.castView(view, R.id.fp_link_login, "field 'fpLinkLogin'", TextView.class);
    fpLinkLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A null target means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginId = null;
    target.btn = null;
    target.msg = null;
    target.fpLinkLogin = null;

    fpBtnView.setOnClickListener(null);
    fpBtnView = null;
    fpLinkLoginView.setOnClickListener(null);
    fpLinkLoginView = null;
  }
}
