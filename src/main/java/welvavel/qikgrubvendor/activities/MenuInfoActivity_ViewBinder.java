/*
 * Creates the MenuInfoActivity_ViewBinding that attaches MenuInfoActivity's views to a target.
 */
package welvavel.qikgrubvendor.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MenuInfoActivity_ViewBinder implements ViewBinder<MenuInfoActivity> {
  @Override public Unbinder bind(Finder finder, MenuInfoActivity target, Object source) {
    return new MenuInfoActivity_ViewBinding<>(target, finder, source);
  }
}
