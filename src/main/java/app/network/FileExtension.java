/*
 * Cache file types, each carrying the suffix used in file names.
 */
package app.network;

public enum FileExtension {
  JSON(".json"), ZIP(".zip");
  public final String extension;

  FileExtension(String extension) {this.extension = extension;}

  @Override
  public String toString() {return extension;}
}
