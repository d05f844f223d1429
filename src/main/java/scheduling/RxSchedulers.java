package scheduling;

/** A name under which the app uses {@link schedulers.RxSchedulers}. */
public class RxSchedulers extends schedulers.RxSchedulers {
}
