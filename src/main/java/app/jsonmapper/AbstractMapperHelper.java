/*
 * Empty abstract base type whose constructor is open only to subclasses and the package.
 */
package app.jsonmapper;

public abstract class AbstractMapperHelper {
  protected AbstractMapperHelper() {}
}
