/*
 * Shows a form that adds a menu item or, when the starting Intent has "edit" set, edits one. In
 * edit mode onCreate fills the form from the extras "veg", "category", "name", "price" and "desc",
 * and the extra "id" chooses which item is updated. saveMenu checks the category, name and price,
 * then sends an update or an add request with the token read in onCreate. callRetrofit resets the
 * form and raises the added-items counter.
 */
package welvavel.qikgrubvendor.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Arrays;
import java.util.List;

import welvavel.qikgrubvendor.R;
import welvavel.qikgrubvendor.models.Menu;
import welvavel.qikgrubvendor.other.Utility;
import welvavel.qikgrubvendor.other.ViewBackground;
import welvavel.qikgrubvendor.restFulApi.QikGrubApi;
import welvavel.qikgrubvendor.restFulApi.QikGrubRestAdapter;

public class MenuInfoActivity extends AppCompatActivity {

    @BindViews({R.id.name, R.id.price, R.id.desc})
    List<EditText> mEdits;

    @BindViews({R.id.input_name, R.id.input_price, R.id.input_desc})
    List<TextInputLayout> mInputs;

    @BindViews(R.id.additem)
    List<Button> mButtons;

    @BindView(R.id.veg)
    RadioButton mVeg;

    @BindView(R.id.nonveg)
    RadioButton mNonVeg;

    @BindView(R.id.category)
    Spinner mCategory;

    @BindView(R.id.count)
    TextView mCount;

    private QikGrubApi qikGrubApi;

    /**
     * Only callRetrofit raises this, and it is shown in mCount.
     */
    private int count = 0;

    private String token;

    /**
     * Index 0 is a placeholder prompt that saveMenu rejects; the other entries are the category
     * names sent to the server and matched from the "category" extra.
     */
    private String[] categoryitem = {"Select Category", "Appetizers", "Breads", "Burger", "Confectionary", "Currys", "Desserts", "Drinks", "Fruits",
            "Kabab", "MainCourse", "Noodles", "Nuts", "Pasta", "Pickles", "Pizza", "Rice", "Salad", "Sandwich", "Snacks", "Sides", "Soups", "Spices"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_menu_info);
        // Read once here; every add or update request sends this value.
        token = Utility.getString(this, "token");
        ButterKnife.bind(this);
        qikGrubApi = QikGrubRestAdapter.retrofit();
        QikGrubRestAdapter.reInternetAlert(this);
        // A new item starts as veg; the edit branch below may change this.
        mVeg.setChecked(true);
        mCategory.setAdapter(new ArrayAdapter(this, R.layout.spinner_row, categoryitem));
        // Absent extras give defaults: not editing, veg true, and id 0 on update.
        if (getIntent().getBooleanExtra("edit", false)) {
            if (getIntent().getBooleanExtra("veg", true)) {
                mVeg.setChecked(true);
            } else {
                mNonVeg.setChecked(true);
            }
            getSupportActionBar().setTitle("Edit Menu Item");
            mButtons.get(0).setText("UPDATE MENU ITEM");
            // Picks the spinner entry whose text equals the extra, so "Pizza" selects index 15;
            // indexOf gives -1 when the string is absent or null.
            mCategory.setSelection(Arrays.asList(categoryitem).indexOf(getIntent().getStringExtra("category")));
            mVeg.setChecked(getIntent().getBooleanExtra("veg", true));
            mEdits.get(0).setText(getIntent().getStringExtra("name"));
            // The price comes in as a String and is shown without formatting.
            mEdits.get(1).setText(getIntent().getStringExtra("price"));
            mEdits.get(2).setText(getIntent().getStringExtra("desc"));
        }
        mButtons.get(0).setTextColor(ViewBackground.setTextColor(Color.BLACK, Color.WHITE));
    }

    @OnClick(R.id.additem)
    void saveMenu(View view) {
        switch (view.getId()) {
            case R.id.additem:
                break;
        }
        // Clears errors from an earlier attempt so only the first failing check shows a message.
        mInputs.get(0).setError("");
        mInputs.get(1).setError("");
        mInputs.get(2).setError("");
        // Position 0 (the placeholder) fails this check, and so does any negative position.
        if (mCategory.getSelectedItemPosition() < 1) {
            Toast.makeText(this, "Please select Category", Toast.LENGTH_SHORT).show();
        } else if (mEdits.get(0).getText().toString().isEmpty()) {
            mInputs.get(0).setError("Please fill Name");
        } else if (mEdits.get(1).getText().toString().isEmpty()) {
            mInputs.get(1).setError("Please fill Price");
        } else {
            // The same "edit" extra read in onCreate chooses update (with the "id" extra) or add;
            // only the first request also carries the item id.
            if (getIntent().getBooleanExtra("edit", false)) {
                // The price text is turned into a float, so "12.50" is sent as 12.5; an empty
                // description is sent as "".
                QikGrubRestAdapter.callActivityRetrofit(qikGrubApi.updatemenu(new Menu(token, mCategory.getSelectedItem().toString(), mEdits.get(0).getText().toString(), mEdits.get(2).getText().toString().equals("") ? "" : mEdits.get(2).getText().toString(), Float.parseFloat(mEdits.get(1).getText().toString()), mVeg.isChecked(), getIntent().getIntExtra("id", 0))), this, "update menu");
            } else {
                QikGrubRestAdapter.callActivityRetrofit(qikGrubApi.addmenu(new Menu(token, mCategory.getSelectedItem().toString(), mEdits.get(0).getText().toString(), mEdits.get(2).getText().toString().equals("") ? "" : mEdits.get(2).getText().toString(), Float.parseFloat(mEdits.get(1).getText().toString()), mVeg.isChecked())), this, "add menu ");
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Puts the form back to a new item: placeholder category, veg, empty fields. It adds to count
     * before showing it, so the first success reads "1 Item Added".
     */
    public void callRetrofit() {
        mCategory.setSelection(0);
        mVeg.setChecked(true);
        mEdits.get(0).setText("");
        mEdits.get(1).setText("");
        mEdits.get(2).setText("");
        mCount.setText(++count + " Item Added");
    }
}
