/*
 * Function object that returns a new MeViewModel on every call.
 */
package app.home.ui

import app.client.common.util.model.MeViewModel

object NoticeModelFactory : () -> MeViewModel {
    override fun invoke(): MeViewModel {
        return MeViewModel()
    }
}
