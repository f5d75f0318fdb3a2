/*
 * Creates the MenuFragment_ViewBinding that attaches a MenuFragment's views to its fields, and
 * returns it as the Unbinder for later cleanup.
 */
package welvavel.qikgrubvendor.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MenuFragment_ViewBinder implements ViewBinder<MenuFragment> {
  @Override public Unbinder bind(Finder finder, MenuFragment target, Object source) {
    return new MenuFragment_ViewBinding<>(target, finder, source);
  }
}
