/*
 * Binds OrdersFragment's tab strip and pager by id and clears both in unbind().
 */
package welvavel.qikgrubvendor.fragment;

import android.support.design.widget.TabLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import welvavel.qikgrubvendor.R;
import welvavel.qikgrubvendor.other.OrdersPager;

public class OrdersFragment_ViewBinding<T extends OrdersFragment> implements Unbinder {
  protected T target;

  public OrdersFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTabs = finder.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    // The viewpager view must be an OrdersPager, not a plain ViewPager, or the typed lookup
    // throws.
    target.mPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mPager'", OrdersPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabs = null;
    target.mPager = null;

    this.target = null;
  }
}
