/*
 * One shared instance, created on first use of Holder, that only stores a purchased-pro flag.
 */
package com.ak41.mp3playerx.utils

class AdsFullMenu private constructor() {

    private var purchasedPro = false

    fun setPurchasedPro(value: Boolean) {
        purchasedPro = value
    }

    object Holder {
        val INSTANCE = AdsFullMenu()
    }

    companion object {
        @JvmStatic
        fun getInstance(): AdsFullMenu = Holder.INSTANCE
    }
}
