package welvavel.qikgrubvendor.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import welvavel.qikgrubvendor.R;

/**
 * Shown after a login to an account that is not activated yet.
 */
public class ConfirmedActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmed);
    }
}
