/*
 * Empty abstract base that gives binary and JSON sources a shared type.
 */
package content.source;

public abstract class ResultWrapper {}
