/*
 * Answers each call to a with a new object built from 1, ignoring both arguments.
 */
package app.compose.ui;

public final class SharedFlowProvider implements gu.e_2 {
    @Override
    public final Object a(ae.b_2 o, dq.c_2 o1) {
        return new ju.e_2(1);
    }

}
