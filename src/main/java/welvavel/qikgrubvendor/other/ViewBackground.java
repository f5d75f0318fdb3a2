/*
 * Builds a colour list and a drawable that show the pressed colour while pressed and the normal
 * colour otherwise.
 */
package welvavel.qikgrubvendor.other;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Two-state colours for touchable views: one colour while pressed, another otherwise.
 */
public class ViewBackground {

    public static ColorStateList setTextColor(int normal, int pressed) {
        // The empty state set matches every state, so it must come after the pressed entry or it
        // would always win.
        return new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {}},
                new int[]{pressed, normal});
    }

    public static Drawable setBackground(int normal, int pressed) {
        StateListDrawable drawable = new StateListDrawable();
        // Added before the empty state set for the same first-match reason.
        drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressed));
        drawable.addState(new int[]{}, new ColorDrawable(normal));
        return drawable;
    }
}
