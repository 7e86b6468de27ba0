/*
 * Source that holds raw bytes. Equality and hashing compare the array contents, not the array
 * reference, so two separate arrays with equal bytes match.
 */
package content.source;

import java.util.Arrays;

public final class BinarySource extends ResultWrapper {
  public final byte[] data;

  public BinarySource(byte[] data) {
    this.data = data;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    return (o instanceof BinarySource) && Arrays.equals(data, ((BinarySource) o).data);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(data);
  }

  @Override
  public final String toString() {
    // Arrays.toString prints every byte, so large payloads give long strings.
    return "Binary(data=" + Arrays.toString(data) + ")";
  }
}
