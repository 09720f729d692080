package app.login.base

import e.s.a.Ha

class AuthBase : Ha() {
}
