/*
 * Picks the first screen: a non-empty stored token sends the vendor straight to HomeActivity,
 * otherwise this screen's login button opens LoginActivity.
 */
package welvavel.qikgrubvendor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import welvavel.qikgrubvendor.R;
import welvavel.qikgrubvendor.other.Utility;

/**
 * The launcher. A vendor with a stored token goes straight on to HomeActivity; any other is offered
 * the login.
 */
public class FirstActivity extends AppCompatActivity {

    @BindView(R.id.login)
    Button mLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing token reads as "", so a fresh install lands on the login button.
        if (!Utility.getString(this, "token").isEmpty()) {
            startActivity(new Intent(this, HomeActivity.class));
            // finish() keeps this screen out of the back stack, and return skips the layout and
            // binding, so mLogin is never set on that path.
            finish();
            return;
        }
        setContentView(R.layout.activity_first);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.login)
    void login() {
        startActivity(new Intent(this, LoginActivity.class));
    }
}
