/*
 * Looks up each view HomeActivity needs in the source, assigns it to the matching field, and
 * attaches a checked-change listener on the status switch that calls onCheckChange. unbind undoes
 * this: it clears the fields, detaches the listener and drops the target, so a second unbind
 * throws.
 */
package welvavel.qikgrubvendor.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import welvavel.qikgrubvendor.R;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  /**
   * Set to null by unbind; the null check there detects a repeated call.
   */
  protected T target;

  /**
   * Kept so unbind can detach the listener from the status switch.
   */
  private View view2131427449;

  public HomeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error ButterKnife raises when a required view is
    // missing.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", ViewPager.class);
    target.mTabs = finder.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    // The status switch gets a checked-change listener only: a tap also changes the checked state,
    // so a click listener as well would send the status twice.
    view = finder.findRequiredView(source, R.id.status, "field 'mStatus' and method 'onCheckChange'");
    // Found first and cast afterwards because the same view is also kept and given the listener.
    target.mStatus = finder.castView(view, R.id.status, "field 'mStatus'", Switch.class);
    view2131427449 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChange();
      }
    });
    target.mTime = finder.findRequiredViewAsType(source, R.id.time, "field 'mTime'", Spinner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mPager = null;
    target.mTabs = null;
    target.mStatus = null;
    target.mTime = null;

    ((CompoundButton) view2131427449).setOnCheckedChangeListener(null);
    view2131427449 = null;

    this.target = null;
  }
}
