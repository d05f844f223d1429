package mainthread;

/** A name under which the app uses {@link schedulers.RxSchedulers}. */
public class MainThreadSchedulers extends schedulers.RxSchedulers {
}
