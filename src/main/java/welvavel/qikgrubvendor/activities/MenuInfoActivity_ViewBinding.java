/*
 * Binds MenuInfoActivity's views to its fields by id and routes the add-item button's clicks to
 * saveMenu. unbind() clears every field and that listener. The Finder methods throw when a
 * required id is missing or its view has another type, so the layout must hold every id used here.
 */
package welvavel.qikgrubvendor.activities;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import welvavel.qikgrubvendor.R;

public class MenuInfoActivity_ViewBinding<T extends MenuInfoActivity> implements Unbinder {
  protected T target;

  private View view2131427480;

  public MenuInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mVeg = finder.findRequiredViewAsType(source, R.id.veg, "field 'mVeg'", RadioButton.class);
    target.mNonVeg = finder.findRequiredViewAsType(source, R.id.nonveg, "field 'mNonVeg'", RadioButton.class);
    target.mCategory = finder.findRequiredViewAsType(source, R.id.category, "field 'mCategory'", Spinner.class);
    target.mCount = finder.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    // The additem view is looked up here for its listener and again below for mButtons, so both
    // refer to the same button.
    view = finder.findRequiredView(source, R.id.additem, "method 'saveMenu'");
    view2131427480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on to saveMenu.
        target.saveMenu(p0);
      }
    });
    // Order matters: name, price, description, as saveMenu's get(0), get(1) and get(2) expect.
    target.mEdits = Utils.listOf(
        finder.<EditText>findRequiredViewAsType(source, R.id.name, "field 'mEdits'", EditText.class),
        finder.<EditText>findRequiredViewAsType(source, R.id.price, "field 'mEdits'", EditText.class),
        finder.<EditText>findRequiredViewAsType(source, R.id.desc, "field 'mEdits'", EditText.class));
    // Same order again, so index i pairs input_name with name, input_price with price and
    // input_desc with desc.
    target.mInputs = Utils.listOf(
        finder.<TextInputLayout>findRequiredViewAsType(source, R.id.input_name, "field 'mInputs'", TextInputLayout.class),
        finder.<TextInputLayout>findRequiredViewAsType(source, R.id.input_price, "field 'mInputs'", TextInputLayout.class),
        finder.<TextInputLayout>findRequiredViewAsType(source, R.id.input_desc, "field 'mInputs'", TextInputLayout.class));
    // A one-element list holding the same additem button that carries the click listener above.
    target.mButtons = Utils.listOf(
        finder.<Button>findRequiredViewAsType(source, R.id.additem, "field 'mButtons'", Button.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields leaves the activity holding no views after unbinding; the saved button
    // reference is kept only so its listener can be removed.
    target.mVeg = null;
    target.mNonVeg = null;
    target.mCategory = null;
    target.mCount = null;
    target.mEdits = null;
    target.mInputs = null;
    target.mButtons = null;

    view2131427480.setOnClickListener(null);
    view2131427480 = null;

    this.target = null;
  }
}
