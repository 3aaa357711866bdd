// Stand-in for the loading-button library (not served here): a button that, while busy after startAnimation(),
// shows "…" and takes no clicks; revertAnimation restores its text and clicks and then runs the given end action.
package br.com.simplepass.loadingbutton.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CircularProgressButton extends AppCompatButton {
    private CharSequence idleText;

    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startAnimation() {
        if (idleText == null) {
            idleText = getText();
            setText("…");
            setEnabled(false);
        }
    }

    public void revertAnimation(Function0<Unit> onAnimationEnd) {
        if (idleText != null) {
            setText(idleText);
            idleText = null;
            setEnabled(true);
        }
        onAnimationEnd.invoke();
    }
}
