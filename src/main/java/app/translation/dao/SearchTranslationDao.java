/*
 * Empty interface that SearchTranslationDao_Impl implements; it declares no methods.
 */
package app.translation.dao;

public interface SearchTranslationDao {
}
