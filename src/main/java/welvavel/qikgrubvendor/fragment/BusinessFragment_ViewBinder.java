/*
 * Creates the BusinessFragment_ViewBinding that attaches a BusinessFragment's views to its fields,
 * and returns it as the Unbinder for later cleanup.
 */
package welvavel.qikgrubvendor.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessFragment_ViewBinder implements ViewBinder<BusinessFragment> {
  @Override public Unbinder bind(Finder finder, BusinessFragment target, Object source) {
    return new BusinessFragment_ViewBinding<>(target, finder, source);
  }
}
