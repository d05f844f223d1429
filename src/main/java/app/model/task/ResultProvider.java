/*
 * Declares one accessor returning a p_2 result.
 */
package app.model.task;

import reactive.core.p_2;

public interface ResultProvider {
    p_2 getResult();
}
