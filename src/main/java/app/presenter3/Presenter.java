package app.presenter3;

/**
 * The cash report graph screen's presenter type (ViewPresenter); the screen casts it back to
 * ViewPresenter to reach its tracker and view.
 */
public interface Presenter {
}
