package app.setting

import com.just.agentweb.MiddlewareWebClientBase

class SettingBase : MiddlewareWebClientBase() {
}
