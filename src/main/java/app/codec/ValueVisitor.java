/*
 * Callback that receives a StateWrapper; the implementation decides how to use it.
 */
package app.codec;

import state.StateWrapper;

public interface ValueVisitor {
    void visit(StateWrapper stateWrapper);
}
