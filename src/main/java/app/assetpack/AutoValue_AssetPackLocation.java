/*
 * Immutable value that holds a storage-method code and two nullable path strings, exposed through
 * the abstract getters of AssetPackLocation. Equality, hashing and the string form all use exactly
 * these three values. equals accepts any AssetPackLocation and reads the other object through its
 * getters, so a different subclass with the same values counts as equal.
 */
package app.assetpack;

import androidx.annotation.Nullable;

public final class AutoValue_AssetPackLocation extends AssetPackLocation {
  public final int packStorageMethod;
  public final String path;
  public final String assetsPath;

  public AutoValue_AssetPackLocation(
      int packStorageMethod, @Nullable String path, @Nullable String assetsPath) {
    this.packStorageMethod = packStorageMethod;
    this.path = path;
    this.assetsPath = assetsPath;
  }

  @Override
  @Nullable
  public final String assetsPath() {
    return assetsPath;
  }

  @Override
  public final int packStorageMethod() {
    return packStorageMethod;
  }

  @Override
  @Nullable
  public final String path() {
    return path;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AssetPackLocation) {
      AssetPackLocation that = (AssetPackLocation) o;
      int otherStorageMethod = that.packStorageMethod();
      if (this.packStorageMethod == otherStorageMethod) {
        String path = this.path;
        // A null path equals only a null path; otherwise String.equals decides, and assetsPath
        // below follows the same rule.
        if (path == null ? that.path() == null : path.equals(that.path())) {
          String assetsPath = this.assetsPath;
          String otherAssetsPath = that.assetsPath();
          if (assetsPath == null ? otherAssetsPath == null : assetsPath.equals(otherAssetsPath)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each field is folded in by xor and then multiplied by 1000003, with a null string
    // contributing 0, so equal objects always produce equal hashes.
    int h = (packStorageMethod ^ 0xf4243) * 1000003;
    String path = this.path;
    int h1 = (h ^ (path == null ? 0 : path.hashCode())) * 1000003;
    String assetsPath = this.assetsPath;
    return h1 ^ (assetsPath != null ? assetsPath.hashCode() : 0);
  }

  @Override
  public final String toString() {
    String path = this.path;
    // String.valueOf turns null into "null", giving a length of 4. The 68 covers the 57 literal
    // characters plus up to 11 for the int, for example "-2147483648", so the builder is sized up
    // front.
    int pathLength = String.valueOf(path).length();
    String assetsPath = this.assetsPath;
    int assetsPathLength = String.valueOf(assetsPath).length();
    return androidx.activity.e_2.appendAndBuild(new StringBuilder(pathLength + 68 + assetsPathLength)
        .append("AssetPackLocation{packStorageMethod=").append(packStorageMethod).append(", path=").append(path)
        .append(", assetsPath="), assetsPath, "}");
  }
}
