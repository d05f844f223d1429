package app.dialog;

/**
 * The graph screens' presenter type (DialogPresenter); the screens cast it back to
 * DialogPresenter to reach its host and tracker.
 */
public interface CashPresenter {
}
