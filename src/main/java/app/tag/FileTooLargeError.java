/*
 * An upload failure that carries the size limit, in megabytes, that a file went over.
 */
package app.tag;

public final class FileTooLargeError extends UploadError {
    public final int maxSizeMB;

    public FileTooLargeError(int maxSizeMB) {
        this.maxSizeMB = maxSizeMB;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FileTooLargeError)) return false;
        FileTooLargeError that = (FileTooLargeError) other;
        // Only the limit is compared, so any two FileTooLargeError(10) instances are equal and
        // share a hash code.
        return this.maxSizeMB == that.maxSizeMB;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.maxSizeMB);
    }

    @Override
    public String toString() {
        return "FileTooLarge(maxSizeMB=" + this.maxSizeMB + ")";
    }
}
