/*
 * Dialog variant of ForgotPasswordState that carries a title, a body and a flag for offering a
 * problem report. It compares and hashes by all three values.
 */
package app.account.form;

public final class ShowDialog extends ForgotPasswordState {
    public final String body;
    public final boolean reportProblem;
    public final String title;

    public ShowDialog(String title, String body, boolean reportProblem) {
        this.title = title;
        this.body = body;
        this.reportProblem = reportProblem;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowDialog)) {
            return false;
        }
        ShowDialog showDialog = (ShowDialog) other;
        // Title and body are compared with String equals, and the flag with ==.
        return this.title.equals(showDialog.title) && this.body.equals(showDialog.body) && this.reportProblem == showDialog.reportProblem;
    }

    @Override
    public final int hashCode() {
        return (((this.title.hashCode() * 31) + this.body.hashCode()) * 31) + Boolean.hashCode(this.reportProblem);
    }

    @Override
    public final String toString() {
        return "ShowDialog(title=" + this.title + ", body=" + this.body + ", reportProblem=" + this.reportProblem + ')';
    }
}
