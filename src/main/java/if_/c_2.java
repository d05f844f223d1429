package if_;

import java.io.Serializable;

/**
 * kotlin.Result under its minified name; a_2 = Result.Failure, which holds the exception.
 */
public final class c_2 {

    public static final class a_2 implements Serializable {

        public final Throwable exception;

        public a_2(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public String toString() {
            return "Failure(" + exception + ")";
        }
    }
}
