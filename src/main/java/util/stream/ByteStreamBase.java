/*
 * Declares an abstract BaseStream subtype that adds no members.
 */
package util.stream;

public abstract class ByteStreamBase extends BaseStream {
}
