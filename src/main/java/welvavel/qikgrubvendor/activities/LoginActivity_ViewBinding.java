/*
 * Binds LoginActivity's annotated fields to views looked up by id, and sends clicks on the login
 * button and the forgot link to LoginActivity.login. The constructor does all the binding.
 * unbind() nulls the target's fields and removes the two click listeners, and it may run only
 * once.
 */
package welvavel.qikgrubvendor.activities;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import welvavel.qikgrubvendor.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind is detected.
   */
  protected T target;

  private View view2131427447;

  private View view2131427458;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup passes a text naming the field and method, which the finder uses when reporting
    // a view that is missing or of the wrong type.
    view = finder.findRequiredView(source, R.id.login, "field 'mLogin' and method 'login'");
    target.mLogin = finder.castView(view, R.id.login, "field 'mLogin'", Button.class);
    // The clicked view is kept so unbind() can remove its listener later.
    view2131427447 = view;
    // Both listeners call the same login(View); that method tells the login button from the forgot
    // link by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forgot, "field 'mForgot' and method 'login'");
    target.mForgot = finder.castView(view, R.id.forgot, "field 'mForgot'", TextView.class);
    view2131427458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    target.mCode = finder.findRequiredViewAsType(source, R.id.code, "field 'mCode'", Spinner.class);
    // Order matters: LoginActivity reads index 0 as the phone and index 1 as the password in both
    // lists.
    target.loginInputs = Utils.listOf(
        finder.findRequiredViewAsType(source, R.id.phone, "field 'loginInputs'", EditText.class),
        finder.findRequiredViewAsType(source, R.id.password, "field 'loginInputs'", EditText.class));
    target.inputs = Utils.listOf(
        finder.findRequiredViewAsType(source, R.id.input_phone, "field 'inputs'", TextInputLayout.class),
        finder.findRequiredViewAsType(source, R.id.input_password, "field 'inputs'", TextInputLayout.class));
  }

  @Override public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLogin = null;
    target.mForgot = null;
    target.mCode = null;
    target.loginInputs = null;
    target.inputs = null;

    view2131427447.setOnClickListener(null);
    view2131427447 = null;
    view2131427458.setOnClickListener(null);
    view2131427458 = null;

    this.target = null;
  }
}
