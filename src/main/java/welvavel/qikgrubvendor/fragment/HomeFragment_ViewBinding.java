/*
 * Binds HomeFragment's order list, its restName and live text views and its refresh layout by id,
 * and clears those four fields in unbind().
 */
package welvavel.qikgrubvendor.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import welvavel.qikgrubvendor.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  public HomeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws when its id is missing or its view is not of the given class, so the
    // fragment's layout must hold all four.
    target.mOrders = finder.findRequiredViewAsType(source, R.id.orderlist, "field 'mOrders'", RecyclerView.class);
    target.mName = finder.findRequiredViewAsType(source, R.id.restName, "field 'mName'", TextView.class);
    target.mLive = finder.findRequiredViewAsType(source, R.id.live, "field 'mLive'", TextView.class);
    target.mRefresh = finder.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, as target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrders = null;
    target.mName = null;
    target.mLive = null;
    target.mRefresh = null;

    // After this the fragment holds no view references from this binding.
    this.target = null;
  }
}
