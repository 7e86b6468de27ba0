/*
 * Validates and labels ASN.1-style tags by their numeric class code. checkContextTag sends an
 * error to ErrorReporter when a tag is not context-specific, naming the class it found.
 * describeTag builds a bracketed label from a class and a tag number. Both use the same
 * code-to-name mapping, and any unlisted code is named UNIVERSAL.
 */
package app.cache;

import asn.AsnTag;
import reporting.ErrorReporter;
import strings.AddressFormatter;
import text.LogFormatter;

public abstract class AsnTagUtil {

    // Tag classes: 64 application, 128 context-specific, 192 private, anything else universal
    public static void checkContextTag(AsnTag tag) {
        int tagClass = tag.tagClass;

        if (tagClass != 128) {
            String tagClassName;

            switch (tagClass) {
                case 128:
                    tagClassName = "CONTEXT";
                    break;
                case 192:
                    tagClassName = "PRIVATE";
                    break;
                case 64:
                    tagClassName = "APPLICATION";
                    break;
                default:
                    tagClassName = "UNIVERSAL";
                    break;
            }

            // The expected class in the message is fixed; only the found class varies. For
            // example, a tag of class 64 yields the parts "Expected ", "CONTEXT", " tag but found
            // ", "APPLICATION".
            ErrorReporter.reportError(LogFormatter.concat("Expected ", "CONTEXT", " tag but found ", tagClassName));
        }
    }

    public static String describeTag(int tagClass, int tagNumber) {
        String typeName;
        switch (tagClass) {
            case 192:
                typeName = "PRIVATE";
                break;
            case 128:
                typeName = "CONTEXT";
                break;
            case 64:
                typeName = "APPLICATION";
                break;
            default:
                typeName = "UNIVERSAL";
        }

        // surround receives the tag number, a prefix of "[" plus the class name plus a space, and
        // the suffix "]". For example, class 128 with number 3 passes "[CONTEXT " and "]".
        return AddressFormatter.surround(tagNumber, '[' + typeName + ' ', "]");
    }
}
