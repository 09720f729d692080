/*
 * Copies the bound content bean's text to the clipboard when invoked as a no-argument callback,
 * showing one toast on success and a different toast if copying throws.
 */
package com.dorrovio.circle.adapter

import com.dorrovio.circle.bean.CircleContentBean
import app.core.StringDecoder
import app.core.impl.util.ToastUtils
import app.core.common.util.clipboard.ClipboardHelper

class CopyContentAction(
  private val contentBean: CircleContentBean
) : () -> Unit {
  override fun invoke() {
    try {
      ClipboardHelper.copy(contentBean.content)
      ToastUtils.show(StringDecoder.decode("h+Loi9LgutbcgdbijOzX"))
    } catch (e: Exception) {
      ToastUtils.show(StringDecoder.decode("hNDiiPveusXfjMbK"))
    }
  }
}
