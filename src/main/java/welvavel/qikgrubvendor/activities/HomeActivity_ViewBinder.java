/*
 * Answers ButterKnife's bind request for a HomeActivity by building a HomeActivity_ViewBinding
 * that assigns its views.
 */
package welvavel.qikgrubvendor.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeActivity_ViewBinder implements ViewBinder<HomeActivity> {
  @Override public Unbinder bind(Finder finder, HomeActivity target, Object source) {
    return new HomeActivity_ViewBinding<>(target, finder, source);
  }
}
