/*
 * Pairs a work spec id (first argument) with a tag; a null for either one throws.
 */
package app.work3;

public final class WorkSpecTag {
    public final String tag;
    public final String workSpecId;

    public WorkSpecTag(String str, String str2) {
        str.getClass();
        str2.getClass();
        this.workSpecId = str;
        this.tag = str2;
    }

}
