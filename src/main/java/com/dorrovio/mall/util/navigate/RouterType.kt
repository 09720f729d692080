/*
 * Maps a numeric product type to one of four platform values through formRouterType.
 */
package com.dorrovio.mall.util.navigate

/** The shopping platform a product belongs to, from the product's type (1 Taobao, 2 WPH, 3 JD, 4 PDD). */
enum class RouterType {
    TAOBAO, WPH, JD, PDD;

    companion object {
        /** The platform of a product type; an unknown type counts as Taobao. */
        @JvmStatic
        fun formRouterType(type: Int): RouterType = when (type) {
            // Type 1 and any unlisted value, such as 0 or 5, fall to TAOBAO.
            2 -> WPH
            3 -> JD
            4 -> PDD
            else -> TAOBAO
        }
    }
}
