/*
 * A plain holder with one constant, and nothing else lives here.
 */
package com.dorrovio.mall.activity

/**
 * Mall category kinds. CLASSIFY_QUAN is the coupon category, whose banners the Vipshop mall shows;
 * the backend tags such categories with this classify id.
 */
object MallEnum {
    const val CLASSIFY_QUAN = 1
}
