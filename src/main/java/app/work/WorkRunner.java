/*
 * Declares a FooterStyle subtype holding one DefaultWorkResult as its config.
 */
package app.work;

import app.workbase.DefaultWorkResult;
import app.workbase.WorkResult;

public final class WorkRunner extends FooterStyle {
	public final WorkResult config = new DefaultWorkResult();
}
