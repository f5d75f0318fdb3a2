/*
 * Binds FirstActivity's login button to its mLogin field and its clicks to login(), and undoes
 * both in unbind().
 */
package welvavel.qikgrubvendor.activities;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import welvavel.qikgrubvendor.R;

public class FirstActivity_ViewBinding<T extends FirstActivity> implements Unbinder {
  protected T target;

  private View view2131427447;

  public FirstActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout has no R.id.login, naming the field and method in
    // the message.
    view = finder.findRequiredView(source, R.id.login, "field 'mLogin' and method 'login'");
    target.mLogin = finder.castView(view, R.id.login, "field 'mLogin'", Button.class);
    view2131427447 = view;
    // DebouncingOnClickListener drops further clicks until the main looper re-enables it, so a
    // double tap starts LoginActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLogin = null;

    view2131427447.setOnClickListener(null);
    view2131427447 = null;

    this.target = null;
  }
}
