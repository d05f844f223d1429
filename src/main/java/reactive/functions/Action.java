package reactive.functions;

/** A callback without arguments (io.reactivex.functions.Action). */
public interface Action {
    void run() throws Exception;
}
