/*
 * Applies ProximaNova typefaces from the app's assets to groups of views. The face a call gets
 * depends on which overload the compiler picks from the arguments' static types. The Button
 * varargs overload and changeBold load the semibold file, while the TextView, CheckBox,
 * RadioButton and EditText overloads load the regular one. Every call reloads the typeface from
 * assets and overwrites the shared field.
 */
package welvavel.qikgrubvendor.other;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

public class FontChange {

    Typeface customFont;


    /**
     * Button is more specific than TextView, so a call with only Buttons resolves here and gets
     * semibold. A call that mixes a Button with a plain TextView resolves to the TextView overload
     * and gets the regular face.
     */
    public void change(Context context, Button...btn){

        customFont = Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova_Semibold.otf");

        for (TextView btnLoop : btn) {
            btnLoop.setTypeface(customFont);
        }

    }

    /**
     * Named separately so that plain TextViews can get the semibold face; a TextView varargs call
     * to change() would pick the regular overload.
     */
    public void changeBold(Context context, TextView...tv){

        customFont = Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova_Semibold.otf");

        for (TextView tvLoop : tv) {
            tvLoop.setTypeface(customFont);
        }

    }

    public void change(Context context, TextView...tv){

        customFont = Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova_Regular.otf");

        for (TextView tvLoop : tv) {
            tvLoop.setTypeface(customFont);
        }

    }

    /**
     * CheckBox and RadioButton descend from Button, so without these more specific overloads they
     * would resolve to the semibold Button version.
     */
    public void change(Context context, CheckBox...cb){

        customFont = Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova_Regular.otf");

        for (CheckBox cbLoop : cb) {
            cbLoop.setTypeface(customFont);
        }

    }

    public void change(Context context, RadioButton...rb){

        customFont = Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova_Regular.otf");

        for (RadioButton rbLoop : rb) {
            rbLoop.setTypeface(customFont);
        }

    }

    public void change(Context context, EditText...et){

        customFont = Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova_Regular.otf");

        for (EditText etLoop : et) {
            etLoop.setTypeface(customFont);
        }

    }

}
