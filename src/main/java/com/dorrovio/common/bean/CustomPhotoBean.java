package com.dorrovio.common.bean;

import com.dorrovio.common.bean.product.ProductBean;

/**
 * A picture handed to the photo viewer (PhotoViewActivity.start). The viewer reads its list as
 * ProductBean (the picture in {@code pic}), so a CustomPhotoBean is one.
 */
public class CustomPhotoBean extends ProductBean {
}
