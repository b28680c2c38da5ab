/*
 * Abstract base that combines Item and Searchable for concrete types to extend.
 */
package com.lantato.data

abstract class FavoriteItem: Item, Searchable
