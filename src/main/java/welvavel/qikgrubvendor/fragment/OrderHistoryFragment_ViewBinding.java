/*
 * Fills OrderHistoryFragment's list field and refresh-layout field from the inflated view, and
 * clears them again on unbind. The constructor looks up each view by id and checks its type.
 * unbind nulls both fields and drops its own reference to the target.
 */
package welvavel.qikgrubvendor.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import welvavel.qikgrubvendor.R;

public class OrderHistoryFragment_ViewBinding<T extends OrderHistoryFragment> implements Unbinder {
  protected T target;

  public OrderHistoryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mOrders = finder.findRequiredViewAsType(source, R.id.orderlist, "field 'mOrders'", RecyclerView.class);
    target.mRefresh = finder.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOrders = null;
    target.mRefresh = null;

    this.target = null;
  }
}
