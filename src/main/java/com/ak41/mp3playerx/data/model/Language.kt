/*
 * Immutable pair of a language code and its display name; equality compares both values.
 */
package com.ak41.mp3playerx.data.model

data class Language(val languageCode: String, val languageName: String)
