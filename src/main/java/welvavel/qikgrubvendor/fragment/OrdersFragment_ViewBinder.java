package welvavel.qikgrubvendor.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for OrdersFragment: bind creates an OrdersFragment_ViewBinding for
 * target and source, and returns it as the Unbinder.
 */
public final class OrdersFragment_ViewBinder implements ViewBinder<OrdersFragment> {

  @Override
  public Unbinder bind(Finder finder, OrdersFragment target, Object source) {
    return new OrdersFragment_ViewBinding<>(target, finder, source);
  }
}
