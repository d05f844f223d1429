package b1;

import androidx.transition.Fade;

/**
 * The shared-element transition of the login screens under its short name: a Fade in the given
 * mode (1 = fade in).
 */
public class a_2 extends Fade {

    public a_2(int fadingMode) {
        super(fadingMode);
    }
}
