/*
 * A button whose leading compound drawable is either the icon set through setIcon or, while
 * setProgress(true) is in effect, a spinning CircularProgressDrawable; setProgress(false) stops
 * the spinner and brings the icon back.
 */
package hk.com.solderia.ischool.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatButton;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

/**
 * A button with a title and a leading icon. While in progress a spinner takes the icon's place.
 */
public class ActionButton extends AppCompatButton {

    /**
     * Stays 0 until setIcon; restoring with 0 leaves the button with no leading drawable.
     */
    private int iconRes;
    private CircularProgressDrawable progressDrawable;

    public ActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        setText(title);
    }

    public void setIcon(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
        setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
    }

    public void setProgress(boolean progress) {
        if (progress) {
            if (progressDrawable == null) {
                // Created once and coloured with the text colour at that moment, so a later text
                // colour change does not recolour it.
                progressDrawable = new CircularProgressDrawable(getContext());
                progressDrawable.setStyle(CircularProgressDrawable.DEFAULT);
                progressDrawable.setColorSchemeColors(getCurrentTextColor());
                // setCompoundDrawablesRelative uses the drawable's own bounds, so they are set to
                // the full diameter including the stroke; a radius of 15 px and a stroke of 5 px
                // give a 40 px square.
                int size = (int) ((progressDrawable.getCenterRadius() + progressDrawable.getStrokeWidth()) * 2);
                progressDrawable.setBounds(0, 0, size, size);
            }
            setCompoundDrawablesRelative(progressDrawable, null, null, null);
            progressDrawable.start();
        } else {
            if (progressDrawable != null) {
                progressDrawable.stop();
            }
            setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
        }
    }
}
