package tasks;

import com.google.android.gms.tasks.OnFailureListener;

/** Failure listener of a GMS task. */
public interface FailureListener extends OnFailureListener {
}
