/*
 * Connects a BusinessFragment to its layout. The constructor looks up each required view by id,
 * stores it in the fragment's fields and routes taps on menuInfo and logout to target.click.
 * unbind reverses all of this and may run only once.
 */
package welvavel.qikgrubvendor.fragment;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import welvavel.qikgrubvendor.R;

public class BusinessFragment_ViewBinding<T extends BusinessFragment> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are kept in fields so that unbind can remove the listeners set on them.
   */
  private View view2131427486;

  private View view2131427487;

  public BusinessFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mRating = finder.findRequiredViewAsType(source, R.id.rating, "field 'mRating'", TextView.class);
    target.mBar = finder.findRequiredViewAsType(source, R.id.ratingbar, "field 'mBar'", RatingBar.class);
    View view;
    view = finder.findRequiredView(source, R.id.menuInfo, "method 'click'");
    view2131427486 = view;
    // DebouncingOnClickListener ignores a tap that arrives before an earlier one has been released
    // on the main loop, so a quick double tap does not start two activities or two logout calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.logout, "method 'click'");
    view2131427487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The same two views are also collected into mTexts, with menuInfo first, which matches the
    // indexes BusinessFragment reads.
    target.mTexts = Utils.listOf(
        finder.<TextView>findRequiredViewAsType(source, R.id.menuInfo, "field 'mTexts'", TextView.class), 
        finder.<TextView>findRequiredViewAsType(source, R.id.logout, "field 'mTexts'", TextView.class));
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind call throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRating = null;
    target.mBar = null;
    target.mTexts = null;

    view2131427486.setOnClickListener(null);
    view2131427486 = null;
    view2131427487.setOnClickListener(null);
    view2131427487 = null;

    this.target = null;
  }
}
