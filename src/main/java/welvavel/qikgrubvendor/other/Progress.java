/*
 * Shows a progress dialog that cannot be cancelled, with a transparent window background and the
 * app's progressdialog layout as its content. It returns the dialog so that the caller can dismiss
 * it when the work finishes.
 */
package welvavel.qikgrubvendor.other;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import welvavel.qikgrubvendor.R;

public class Progress {
    public static ProgressDialog showLoader(Context context) {
        ProgressDialog progress;
        progress = new ProgressDialog(context);
        progress.setCancelable(false);
        progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progress.show();
        // This runs after show(), once the dialog has built its default view, so the custom layout
        // replaces that view.
        progress.setContentView(R.layout.progressdialog);
        return progress;
    }
}
