/*
 * Empty interface that TranslationDao_Impl implements; it declares no methods.
 */
package app.translation.dao;

public interface TranslationDao {
}
