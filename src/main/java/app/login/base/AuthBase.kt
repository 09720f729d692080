package app.login.base

import com.just.agentweb.MiddlewareWebClientBase

class AuthBase : MiddlewareWebClientBase() {
}
