package app.listener;

import com.google.android.play.core.install.InstallStateUpdatedListener;

/** Listener for the Play Core install state. */
public interface StateUpdateListener extends InstallStateUpdatedListener {
}
