/*
 * Shows one of two decoded toast messages, depending on whether the stored user's parentId equals
 * a decoded value; a missing user takes the first branch.
 */
package app.home.ui

import app.core.StringDecoder
import app.core.impl.util.ToastUtils
import app.core.impl.util.UserManager

object ParentStatusAction : () -> Unit {
    override fun invoke() {
        val userBean = UserManager.getUser()

        if (userBean?.parentId != StringDecoder.decode("Uw==")) {
            ToastUtils.ToastHelper.show(StringDecoder.decode("hPvFi+/ht97+jOLKj+Tak/T8leHSh/LtlMLNg+jNifDwjcz+gdjz"))
        } else {
            ToastUtils.ToastHelper.show(StringDecoder.decode("idvYhfL8uNLVgdzNj/jskNfXler3hOT6lf/vi931"))
        }
    }
}
