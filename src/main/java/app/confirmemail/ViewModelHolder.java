package app.confirmemail;

/**
 * Implemented by screens that expose a LoginViewModel.
 */
public interface ViewModelHolder {
    LoginViewModel getViewModel();
}
