/*
 * Holds one eagerly created shared instance and nothing else.
 */
package util.buffer;

// Shared singleton instance
public final class EmptyBufferHolder {
    public static final EmptyBufferHolder INSTANCE = new EmptyBufferHolder();
}
