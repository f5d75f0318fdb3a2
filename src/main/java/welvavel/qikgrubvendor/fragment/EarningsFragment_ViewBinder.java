/*
 * Creates the EarningsFragment_ViewBinding that attaches an EarningsFragment's views to its
 * fields, and returns it as the Unbinder for later cleanup.
 */
package welvavel.qikgrubvendor.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EarningsFragment_ViewBinder implements ViewBinder<EarningsFragment> {
  @Override public Unbinder bind(Finder finder, EarningsFragment target, Object source) {
    return new EarningsFragment_ViewBinding<>(target, finder, source);
  }
}
