package q5;

import com.google.android.play.core.tasks.OnFailureListener;

/** Minified name of the Play Core OnFailureListener. */
public interface a_2 extends OnFailureListener {
}
