/*
 * Immutable source that names an asset by its path. Equality and hash code use only assetPath, so
 * two instances with the same path match as map keys.
 */
package content.source;

import booking.ui.CommonUtils;

public final class AssetSource extends ListParcelWriter {
  public final String assetPath;

  public AssetSource(String assetPath) {
    this.assetPath = assetPath;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    return (o instanceof AssetSource) && assetPath.equals(((AssetSource) o).assetPath);
  }

  @Override
  public final int hashCode() {
    return assetPath.hashCode();
  }

  @Override
  public final String toString() {
    // CommonUtils.concat builds the text, e.g. path "a.json" gives "Asset(assetPath=a.json)".
    return CommonUtils.concat("Asset(assetPath=", assetPath, ")");
  }
}
