/*
 * Answers ButterKnife's bind request for a FirstActivity by building a FirstActivity_ViewBinding
 * for that target and view source.
 */
package welvavel.qikgrubvendor.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FirstActivity_ViewBinder implements ViewBinder<FirstActivity> {
  @Override public Unbinder bind(Finder finder, FirstActivity target, Object source) {
    return new FirstActivity_ViewBinding<>(target, finder, source);
  }
}
