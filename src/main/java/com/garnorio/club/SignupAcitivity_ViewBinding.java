/*
 * Connects SignupAcitivity's annotated fields to the views in its layout and later releases them.
 * The constructor looks up each id in the source view and assigns the typed view to the matching
 * field. It also gives reg_btn a click listener that calls signup(). unbind() reverses this: it
 * clears the target reference, nulls every bound field and detaches the listener, so a second
 * unbind() fails.
 */
package com.garnorio.club;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignupAcitivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind() and null afterwards, which is how a repeated unbind() is detected.
   */
  private SignupAcitivity target;

  /**
   * Keeps the reg_btn view so unbind() can remove its click listener.
   */
  private View view2131296505;

  @UiThread
  public SignupAcitivity_ViewBinding(SignupAcitivity target) {
    // Without an explicit source, the activity window's decor view is searched, which contains the
    // content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignupAcitivity_ViewBinding(final SignupAcitivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is a required one: a layout lacking the id, or holding a view of another type,
    // fails here rather than leaving a null field behind.
    target.sponsoredBy = Utils.findRequiredViewAsType(source, R.id.sponsored_by, "field 'sponsoredBy'", TextView.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", TextView.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.whatsappNumber = Utils.findRequiredViewAsType(source, R.id.whatsapp_number, "field 'whatsappNumber'", TextView.class);
    target.homeNumber = Utils.findRequiredViewAsType(source, R.id.home_number, "field 'homeNumber'", TextView.class);
    target.officeNumber = Utils.findRequiredViewAsType(source, R.id.office_number, "field 'officeNumber'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.dob = Utils.findRequiredViewAsType(source, R.id.dob, "field 'dob'", TextView.class);
    target.firm = Utils.findRequiredViewAsType(source, R.id.firm, "field 'firm'", TextView.class);
    target.homeAddress = Utils.findRequiredViewAsType(source, R.id.home_address, "field 'homeAddress'", TextView.class);
    target.hobbies = Utils.findRequiredViewAsType(source, R.id.hobbies, "field 'hobbies'", TextView.class);
    target.adhar_number = Utils.findRequiredViewAsType(source, R.id.adhar_number, "field 'adhar_number'", TextView.class);
    target.occupation = Utils.findRequiredViewAsType(source, R.id.occupation, "field 'occupation'", Spinner.class);
    target.blood_donor = Utils.findRequiredViewAsType(source, R.id.blood_donor, "field 'blood_donor'", Spinner.class);
    target.blood_group = Utils.findRequiredViewAsType(source, R.id.blood_group, "field 'blood_group'", Spinner.class);
    target.otherOrganization = Utils.findRequiredViewAsType(source, R.id.other_organization, "field 'otherOrganization'", Spinner.class);
    target.maritialStatus = Utils.findRequiredViewAsType(source, R.id.maritial_status, "field 'maritialStatus'", Spinner.class);
    target.linkLogin = Utils.findRequiredViewAsType(source, R.id.link_login, "field 'linkLogin'", TextView.class);
    // reg_btn is fetched as a plain View first because the same view is both stored in regBtn and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.reg_btn, "field 'regBtn' and method 'signup'");
    target.regBtn = Utils.castView(view, R.id.reg_btn, "field 'regBtn'", Button.class);
    view2131296505 = view;
    // DebouncingOnClickListener suppresses repeated clicks delivered in quick succession, so a
    // fast double tap calls signup() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signup();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupAcitivity target = this.target;
    // A second call finds target already null and throws instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sponsoredBy = null;
    target.firstName = null;
    target.lastName = null;
    target.mobile = null;
    target.whatsappNumber = null;
    target.homeNumber = null;
    target.officeNumber = null;
    target.email = null;
    target.dob = null;
    target.firm = null;
    target.homeAddress = null;
    target.hobbies = null;
    target.adhar_number = null;
    target.occupation = null;
    target.blood_donor = null;
    target.blood_group = null;
    target.otherOrganization = null;
    target.maritialStatus = null;
    target.linkLogin = null;
    target.regBtn = null;

    // Removing the listener drops the button's reference to the anonymous listener, which holds
    // the activity.
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
  }
}
