/*
 * Wires the details screen's views into a DetailsActivity and removes that wiring again. The
 * two-argument constructor looks up each view by resource id under a root view and stores it in
 * the matching field of the activity. For the three spouse contact icons, it also attaches click
 * handlers that call goToCall, goToWhatsapp and goToMessage on the activity. Those three views are
 * also kept here so that unbind can detach their listeners. unbind clears every field the
 * constructor set and may run only once per binding.
 */
package com.garnorio.club.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garnorio.club.R;

public class DetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind clears it, and unbind uses null here to
   * detect a second call.
   */
  private DetailsActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view. The spouse_call field
   * on the activity is cleared separately.
   */
  private View spouseCallView;
  private View spouseShareView;
  private View spouseMessageView;

  /**
   * Uses the window's decor view as the root, so every id below is searched for in the activity's
   * whole window. The activity's content view must already be set before this runs.
   */
  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is absent under source or
    // the view has a different type. A layout missing any of these ids therefore fails at bind
    // time instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.detail_toolbar, "field 'toolbar'", Toolbar.class);
    target.bg_view = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'bg_view'", ImageView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'profileImage'", ImageView.class);
    target.memberId = Utils.findRequiredViewAsType(source, R.id.member_id, "field 'memberId'", TextView.class);
    target.occupation = Utils.findRequiredViewAsType(source, R.id.occupation, "field 'occupation'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.fullName = Utils.findRequiredViewAsType(source, R.id.name, "field 'fullName'", TextView.class);
    target.annivaersaryDate = Utils.findRequiredViewAsType(source, R.id.anniversaryDate, "field 'annivaersaryDate'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.altMobile = Utils.findRequiredViewAsType(source, R.id.altMobile, "field 'altMobile'", TextView.class);
    target.dob = Utils.findRequiredViewAsType(source, R.id.dob, "field 'dob'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.homeaddress, "field 'address'", TextView.class);
    target.officeAddress = Utils.findRequiredViewAsType(source, R.id.officeAddress, "field 'officeAddress'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.firm = Utils.findRequiredViewAsType(source, R.id.firm_name, "field 'firm'", TextView.class);
    target.hobbies = Utils.findRequiredViewAsType(source, R.id.hobbies, "field 'hobbies'", TextView.class);
    target.spouse_name = Utils.findRequiredViewAsType(source, R.id.spouse_name, "field 'spouse_name'", TextView.class);
    target.spouseImage = Utils.findRequiredViewAsType(source, R.id.spouse_avatar, "field 'spouseImage'", ImageView.class);
    target.spouse_mobile = Utils.findRequiredViewAsType(source, R.id.spouse_mobile, "field 'spouse_mobile'", TextView.class);
    target.spouse_dob = Utils.findRequiredViewAsType(source, R.id.spouse_dob, "field 'spouse_dob'", TextView.class);
    // Clickable views are fetched untyped first so that the same View can be cast into the field
    // and also given the listener. The description names both the field and the handler for the
    // error message.
    view = Utils.findRequiredView(source, R.id.spouse_call, "field 'spouse_call' and method 'goToCall'");
    target.spouse_call = Utils.castView(view, R.id.spouse_call, "field 'spouse_call'", ImageView.class);
    spouseCallView = view;
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap leads to a
    // single goToCall.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.spouse_share, "field 'spouse_share' and method 'goToWhatsapp'");
    target.spouse_share = Utils.castView(view, R.id.spouse_share, "field 'spouse_share'", ImageView.class);
    spouseShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToWhatsapp();
      }
    });
    view = Utils.findRequiredView(source, R.id.spouse_message, "field 'spouse_message' and method 'goToMessage'");
    target.spouse_message = Utils.castView(view, R.id.spouse_message, "field 'spouse_message'", ImageView.class);
    spouseMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMessage();
      }
    });
    // Three fixed slots of four views each cover up to three children, so the layout must contain
    // all twelve of these ids.
    target.kids_name_1 = Utils.findRequiredViewAsType(source, R.id.kids_name_1, "field 'kids_name_1'", TextView.class);
    target.kids_dob_1 = Utils.findRequiredViewAsType(source, R.id.kids_dob_1, "field 'kids_dob_1'", TextView.class);
    target.kids_gender_1 = Utils.findRequiredViewAsType(source, R.id.kids_gender_1, "field 'kids_gender_1'", TextView.class);
    target.kids_age_1 = Utils.findRequiredViewAsType(source, R.id.kids_age_1, "field 'kids_age_1'", TextView.class);
    target.kids_name_2 = Utils.findRequiredViewAsType(source, R.id.kids_name_2, "field 'kids_name_2'", TextView.class);
    target.kids_dob_2 = Utils.findRequiredViewAsType(source, R.id.kids_dob_2, "field 'kids_dob_2'", TextView.class);
    target.kids_gender_2 = Utils.findRequiredViewAsType(source, R.id.kids_gender_2, "field 'kids_gender_2'", TextView.class);
    target.kids_age_2 = Utils.findRequiredViewAsType(source, R.id.kids_age_2, "field 'kids_age_2'", TextView.class);
    target.kids_name_3 = Utils.findRequiredViewAsType(source, R.id.kids_name_3, "field 'kids_name_3'", TextView.class);
    target.kids_dob_3 = Utils.findRequiredViewAsType(source, R.id.kids_dob_3, "field 'kids_dob_3'", TextView.class);
    target.kids_gender_3 = Utils.findRequiredViewAsType(source, R.id.kids_gender_3, "field 'kids_gender_3'", TextView.class);
    target.kids_age_3 = Utils.findRequiredViewAsType(source, R.id.kids_age_3, "field 'kids_age_3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local and clears it first. A second unbind on the same binding then
    // hits the null check and throws instead of running again.
    DetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor filled, so the activity no longer holds these views after
    // unbinding.
    target.toolbar = null;
    target.bg_view = null;
    target.profileImage = null;
    target.memberId = null;
    target.occupation = null;
    target.name = null;
    target.fullName = null;
    target.annivaersaryDate = null;
    target.mobile = null;
    target.altMobile = null;
    target.dob = null;
    target.address = null;
    target.officeAddress = null;
    target.email = null;
    target.firm = null;
    target.hobbies = null;
    target.spouse_name = null;
    target.spouseImage = null;
    target.spouse_mobile = null;
    target.spouse_dob = null;
    target.spouse_call = null;
    target.spouse_share = null;
    target.spouse_message = null;
    target.kids_name_1 = null;
    target.kids_dob_1 = null;
    target.kids_gender_1 = null;
    target.kids_age_1 = null;
    target.kids_name_2 = null;
    target.kids_dob_2 = null;
    target.kids_gender_2 = null;
    target.kids_age_2 = null;
    target.kids_name_3 = null;
    target.kids_dob_3 = null;
    target.kids_gender_3 = null;
    target.kids_age_3 = null;

    // Listeners are removed before the references are dropped. Otherwise the views would keep the
    // anonymous listeners, which capture target and call into the activity.
    spouseCallView.setOnClickListener(null);
    spouseCallView = null;
    spouseShareView.setOnClickListener(null);
    spouseShareView = null;
    spouseMessageView.setOnClickListener(null);
    spouseMessageView = null;
  }
}
