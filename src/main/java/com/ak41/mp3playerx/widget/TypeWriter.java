/*
 * Animates each text by reposting one Runnable on the view. setText cancels any pending step,
 * stores the full text, resets the count and runs the Runnable at once. The Runnable then shows a
 * growing prefix and schedules itself every 50 ms until the whole text is shown.
 */
package com.ak41.mp3playerx.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

// A TextView that types each new text out one character at a time.
public class TypeWriter extends AppCompatTextView {

    private static final long CHARACTER_DELAY = 50;

    private CharSequence fullText;
    private int index;
    private Runnable characterAdder;

    public TypeWriter(Context context) {
        super(context);
        init();
    }

    public TypeWriter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TypeWriter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        characterAdder = () -> {
            // For "abc" the steps show "", "a", "ab" and "abc". After the last step index is 4, so
            // 4 <= 3 fails and nothing more is posted. Empty text shows "" once and stops.
            super.setText(fullText.subSequence(0, index++), BufferType.NORMAL);
            if (index <= fullText.length()) postDelayed(characterAdder, CHARACTER_DELAY);
        };
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // characterAdder is still null while the superclass constructor runs, before init, so text
        // set then is shown directly without animation.
        if (characterAdder == null) {
            super.setText(text, type);
            return;
        }
        // Drops a step still pending from an earlier text, so two animations never interleave.
        removeCallbacks(characterAdder);
        fullText = text == null ? "" : text;
        index = 0;
        characterAdder.run();
    }
}
