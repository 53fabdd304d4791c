/*
 * Wires LoginActivity's views and click handlers with ButterKnife: the constructor looks up each
 * required view under the given root, stores it in the activity's fields and attaches a debouncing
 * listener that calls the matching activity method. The three clickable views are also kept here
 * so that unbind can detach their listeners. Construct once after the layout is set, and call
 * unbind exactly once; a second call throws.
 */
package com.garnorio.club;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds LoginActivity's fields and its three click handlers: login, forgot password and sign up.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can clear their listeners; the activity's own fields are nulled
   * separately.
   */
  private View loginBtnView;
  private View linkForgetPasswordView;
  private View linkSignupView;
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as root, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginId = Utils.findRequiredViewAsType(source, R.id.et_loginId, "field 'loginId'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'password'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'login'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    // The debouncing listener ignores clicks that follow another too closely, so a rapid double
    // tap does not call login twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.link_forget_password, "field 'linkFP' and method 'forgetPassword'");
    target.linkFP = Utils.castView(view, R.id.link_forget_password, "field 'linkFP'", TextView.class);
    linkForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.link_signup, "field 'linkSignup' and method 'signUp'");
    target.linkSignup = Utils.castView(view, R.id.link_signup, "field 'linkSignup'", TextView.class);
    linkSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginId = null;
    target.password = null;
    target.loginBtn = null;
    target.linkFP = null;
    target.linkSignup = null;

    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    linkForgetPasswordView.setOnClickListener(null);
    linkForgetPasswordView = null;
    linkSignupView.setOnClickListener(null);
    linkSignupView = null;
  }
}
