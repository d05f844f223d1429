package b1;

import androidx.transition.Slide;

/**
 * The exit transition of the login screens under its short name: a Slide.
 */
public class g_2 extends Slide {
}
