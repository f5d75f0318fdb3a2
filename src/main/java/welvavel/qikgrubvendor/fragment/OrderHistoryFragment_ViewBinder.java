package welvavel.qikgrubvendor.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for OrderHistoryFragment: bind creates the binding that fills the
 * fragment's view fields from source, and returns that binding as the Unbinder.
 */
public final class OrderHistoryFragment_ViewBinder implements ViewBinder<OrderHistoryFragment> {

  @Override
  public Unbinder bind(Finder finder, OrderHistoryFragment target, Object source) {
    return new OrderHistoryFragment_ViewBinding<>(target, finder, source);
  }
}
