/*
 * Choices for a recently-added filter, where each time value equals the day count in its name.
 */
package com.ak41.mp3playerx.enumvalue

enum class RecentlyAddedType(val time: Int) {
    TODAY(1),
    LAST7DAYS(7),
    LAST30DAYS(30),
    LAST90DAYS(90),
    LAST180DAYS(180)
}
