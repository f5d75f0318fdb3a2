/*
 * Runs the vendor login screen and a three-step password reset done in dialogs on top of it. A
 * login click checks the phone and password, stores a currency symbol, and sends the full number,
 * password and Firebase token. callRetrofit then saves the session values and opens the next
 * screen. The reset goes from forgotDialog (phone) to callOtpGenerate and otpConfirm (OTP), then
 * callOtpVerify and passwordDialog (new password), then callForgotVerify. Each step reads the
 * shared number field set by the phone step, and alertFlag tells cancel() whether the phone or the
 * OTP dialog was cancelled.
 */
package welvavel.qikgrubvendor.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;

import welvavel.qikgrubvendor.R;
import welvavel.qikgrubvendor.models.LoginData;
import welvavel.qikgrubvendor.models.OTP;
import welvavel.qikgrubvendor.models.Result;
import welvavel.qikgrubvendor.other.Utility;
import welvavel.qikgrubvendor.other.Validation;
import welvavel.qikgrubvendor.other.ViewBackground;
import welvavel.qikgrubvendor.restFulApi.QikGrubApi;
import welvavel.qikgrubvendor.restFulApi.QikGrubRestAdapter;

import retrofit2.Call;

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.login)
    Button mLogin;

    @BindView(R.id.forgot)
    TextView mForgot;

    @BindView(R.id.code)
    Spinner mCode;

    @BindViews({R.id.phone, R.id.password})
    List<EditText> loginInputs;

    @BindViews({R.id.input_phone, R.id.input_password})
    List<TextInputLayout> inputs;

    /**
     * Used by both the main spinner and the reset spinner; login compares the selected item with
     * "+91", so that string must stay as it is.
     */
    private String[] code = {"+91", "+1"};

    /**
     * Holds the country code without "+" followed by the typed digits; the resend, verify and
     * new-password requests all reuse the value set by the last phone submit.
     */
    private String number;

    private QikGrubApi qikGrubApi;

    /**
     * These views belong to the reset dialogs and are reassigned each time a dialog is rebuilt;
     * passwordDialog still reads mOtp from the OTP dialog after that dialog is dismissed.
     */
    private EditText mNumber, mOtp, mPassword, mConfirm;

    private TextView mResend, mNum;

    private Button mSubmit, mVerify, mResubmit;

    /**
     * alert is the exit prompt. forgotAlert, otpAlert and confirmAlert are the phone, OTP and
     * new-password dialogs.
     */
    private AlertDialog alert, otpAlert, forgotAlert, confirmAlert;

    /**
     * True while the OTP dialog is the active reset step; cancel() reads it to decide which dialog
     * to show again or close.
     */
    private boolean alertFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, code);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mCode.setAdapter(adapter);
        QikGrubRestAdapter.reInternetAlert(this);
        qikGrubApi = QikGrubRestAdapter.retrofit();

        mForgot.setTextColor(ViewBackground.setTextColor(Color.RED, Color.BLACK));
    }

    /**
     * The login button and the forgot link share this handler, and it branches on the clicked
     * view's id.
     */
    @OnClick({R.id.login, R.id.forgot})
    void login(View view) {
        switch (view.getId()) {
            case R.id.forgot:
                forgotDialog();
                break;
            case R.id.login:
                // Clears old error messages first so only the current failure is shown.
                inputs.get(0).setError("");
                inputs.get(1).setError("");
                // validatePhone is treated as returning true for an unusable number, here and in
                // forgotDialog's check.
                if (Validation.validatePhone(loginInputs.get(0).getText().toString())) {
                    inputs.get(0).setError("Phone number is not valid");
                } else if (!Validation.validatePassword(loginInputs.get(1).getText().toString())) {
                    inputs.get(1).setError("Password must be atleast 8 characters");
                } else {
                    // "+91" stores the rupee sign as the currency and any other code ("+1") stores
                    // "$ ", each with a trailing space so amounts can follow it.
                    if (("" + mCode.getSelectedItem()).equals("+91")) {
                        Utility.setString(getBaseContext(), "currency", "\u20B9 ");
                    } else {
                        Utility.setString(getBaseContext(), "currency", "$ ");
                    }
                    // The "+" is removed and the code is put in front of the digits: with "+1" and
                    // 5550001111, number becomes "15550001111".
                    number = ("" + mCode.getSelectedItem()).replace("+", "") + loginInputs.get(0).getText().toString();
                    Call<Result> call = qikGrubApi.login(new LoginData(number, loginInputs.get(1).getText().toString(), FirebaseInstanceId.getInstance().getToken()));
                    QikGrubRestAdapter.callActivityRetrofit(call, this, "login");
                }
                break;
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
     * Saves the fields of a login Result under preference keys; "static" is stored as the inverse
     * of getDynamic, and time gets " Minutes" added, so 20 is stored as "20 Minutes".
     */
    public void callRetrofit(Result response) {
        Utility.setString(this, "token", response.getToken());
        Utility.setBoolean(getBaseContext(), "static", !response.getDynamic());
        Utility.setString(getBaseContext(), "time", response.getStandardTime() + " Minutes");
        Utility.setBoolean(getBaseContext(), "online", response.getOnline());
        Utility.setString(getBaseContext(), "rating", "" + response.getRating());
        nextPage(response.getActivated());
    }

    /**
     * Both paths clear the task, so Back cannot return to login; an account that is not activated
     * also has its saved token blanked first.
     */
    void nextPage(boolean active) {
        if (active) {
            startActivity(new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            Utility.setString(this, "token", "");
            startActivity(new Intent(this, ConfirmedActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Shown after the new-password dialog is cancelled, which has already hidden it: "No" shows it
     * again and "Yes" closes it. Touching outside does not dismiss this prompt, so one of the two
     * answers is needed.
     */
    void cancelPassword() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to exit?");
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                confirmAlert.show();
            }
        });
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                confirmAlert.dismiss();
            }
        });
        alert = builder.create();
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    private void forgotDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.reset_phone, null);
        dialogBuilder.setView(dialogView);
        // This local spinner hides the mCode field, so the main screen's code selection is left as
        // it is.
        final Spinner mCode = (Spinner) dialogView.findViewById(R.id.code);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, code);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mCode.setAdapter(adapter);
        mSubmit = (Button) dialogView.findViewById(R.id.submit);
        mNumber = (EditText) dialogView.findViewById(R.id.number);
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // number is overwritten before the check, even when the digits are then rejected.
                number = ("" + mCode.getSelectedItem()).replace("+", "") + mNumber.getText().toString();
                if (!Validation.validatePhone(mNumber.getText().toString())) {
                    Call<Result> call = qikGrubApi.forgotOtp(new OTP(number));
                    QikGrubRestAdapter.callActivityRetrofit(call, LoginActivity.this, "otp generate");
                } else {
                    Toast.makeText(getBaseContext(), "Enter Valid Phone Number", Toast.LENGTH_SHORT).show();
                }
            }
        });
        forgotAlert = dialogBuilder.create();
        forgotAlert.setCanceledOnTouchOutside(true);
        // Back or a tap outside cancels the dialog; cancel() then asks for confirmation with
        // alertFlag still false.
        forgotAlert.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancel();
            }
        });
        forgotAlert.show();
    }

    private void otpConfirm() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.activity_otp, null);
        dialogBuilder.setView(dialogView);
        mVerify = (Button) dialogView.findViewById(R.id.verify);
        mResend = (TextView) dialogView.findViewById(R.id.resend);
        mOtp = (EditText) dialogView.findViewById(R.id.otp);
        mNum = (TextView) dialogView.findViewById(R.id.num);
        // Shows only the digits typed in the phone dialog, without the country code, so
        // forgotDialog must have run first.
        mNum.setText("Sent to your mobile " + mNumber.getText().toString());
        mVerify.setBackground(ViewBackground.setBackground(Color.parseColor("#000000"), Color.parseColor("#474847")));
        mVerify.setTextColor(ViewBackground.setTextColor(Color.WHITE, Color.GREEN));
        mResend.setTextColor(ViewBackground.setTextColor(Color.GREEN, Color.RED));
        mResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for a new OTP for the same number; callOtpGenerate then replaces this
                // dialog with a new one.
                Call<Result> call = qikGrubApi.forgotOtp(new OTP(number));
                QikGrubRestAdapter.callActivityRetrofit(call, LoginActivity.this, "otp generate");
            }
        });
        mVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field sends nothing; other text goes to Integer.parseInt, which throws
                // NumberFormatException for text that is not an int.
                if (!mOtp.getText().toString().isEmpty()) {
                    Call<Result> call = qikGrubApi.verifyOtp(new OTP(number, Integer.parseInt(mOtp.getText().toString())));
                    QikGrubRestAdapter.callActivityRetrofit(call, LoginActivity.this, "otp verify");
                }
            }
        });
        otpAlert = dialogBuilder.create();
        otpAlert.setCanceledOnTouchOutside(true);
        otpAlert.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancel();
            }
        });
        otpAlert.show();
    }

    private void passwordDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.otp_verfy_password, null);
        dialogBuilder.setView(dialogView);
        mResubmit = (Button) dialogView.findViewById(R.id.submit);
        mPassword = (EditText) dialogView.findViewById(R.id.password);
        mConfirm = (EditText) dialogView.findViewById(R.id.confirm_password);
        mResubmit.setTextColor(ViewBackground.setTextColor(Color.WHITE, Color.GREEN));
        mResubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OTP typed in the previous dialog is sent again with the new password, so the
                // request carries the number, the OTP and the password together.
                if (!mOtp.getText().toString().isEmpty()) {
                    // Only equality is checked here; an empty pair still matches and is sent.
                    if (mPassword.getText().toString().equals(mConfirm.getText().toString())) {
                        Call<Result> call = qikGrubApi.verfyForgotPassword(new OTP(number, Integer.parseInt(mOtp.getText().toString()), mPassword.getText().toString()));
                        QikGrubRestAdapter.callActivityRetrofit(call, LoginActivity.this, "forgot password");
                    } else {
                        Toast.makeText(getBaseContext(), "Password entered did not match", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        confirmAlert = dialogBuilder.create();
        confirmAlert.setCanceledOnTouchOutside(true);
        confirmAlert.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Uses cancelPassword, which acts on this dialog rather than the earlier ones.
                cancelPassword();
            }
        });
        confirmAlert.show();
    }

    /**
     * Opens the OTP dialog in place of any earlier one (a resend, or a second submit) and marks it
     * as the active step for cancel().
     */
    public void callOtpGenerate(){
        if (otpAlert != null)
            otpAlert.dismiss();
        otpConfirm();
        alertFlag=true;
    }

    /**
     * "No" shows the cancelled dialog again. "Yes" closes it and resets alertFlag when it was the
     * OTP dialog. Touching outside does not dismiss this prompt.
     */
    void cancel() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to exit?");
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (alertFlag)
                    otpAlert.show();
                else
                    forgotAlert.show();
            }
        });
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (alertFlag) {
                    alertFlag = false;
                    otpAlert.dismiss();
                } else
                    forgotAlert.dismiss();
            }
        });
        alert = builder.create();
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    /**
     * Closes the phone and OTP dialogs, which must both already exist, and any earlier password
     * dialog (a second verify) before the password dialog opens. alertFlag is cleared because the
     * OTP dialog is gone.
     */
    public void callOtpVerify(){
        forgotAlert.dismiss();
        otpAlert.dismiss();
        if (confirmAlert != null)
            confirmAlert.dismiss();
        passwordDialog();
        alertFlag=false;
    }

    /**
     * The phone and OTP dialogs were already closed by callOtpVerify, so closing this one leaves
     * the login screen.
     */
    public void callForgotVerify(){
        confirmAlert.dismiss();
    }
}
