/*
 * Binds the EarningsFragment's list and its today and week texts from the layout by id. unbind
 * clears those fields, and a second unbind throws.
 */
package welvavel.qikgrubvendor.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import welvavel.qikgrubvendor.R;

public class EarningsFragment_ViewBinding<T extends EarningsFragment> implements Unbinder {
  protected T target;

  public EarningsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails when the view is missing or has another type, and the quoted field name
    // appears in the error.
    target.mEarning = finder.findRequiredViewAsType(source, R.id.list, "field 'mEarning'", RecyclerView.class);
    target.mToday = finder.findRequiredViewAsType(source, R.id.today, "field 'mToday'", TextView.class);
    target.mWeek = finder.findRequiredViewAsType(source, R.id.week, "field 'mWeek'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEarning = null;
    target.mToday = null;
    target.mWeek = null;

    this.target = null;
  }
}
