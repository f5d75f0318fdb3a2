/*
 * Binds MenuFragment's spinner, refresh layout and list from the layout by id, and routes taps on
 * the menu view to target.click(). unbind clears the fields and the listener and may run only
 * once.
 */
package welvavel.qikgrubvendor.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import welvavel.qikgrubvendor.R;

public class MenuFragment_ViewBinding<T extends MenuFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View view2131427497;

  public MenuFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mItemList = finder.findRequiredViewAsType(source, R.id.menuList, "field 'mItemList'", Spinner.class);
    target.mRefresh = finder.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mList = finder.findRequiredViewAsType(source, R.id.alldata, "field 'mList'", RecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.menu, "method 'click'");
    view2131427497 = view;
    // DebouncingOnClickListener ignores a tap that arrives before an earlier one has been released
    // on the main loop, so a quick double tap opens MenuInfoActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemList = null;
    target.mRefresh = null;
    target.mList = null;

    view2131427497.setOnClickListener(null);
    view2131427497 = null;

    this.target = null;
  }
}
