package app.setting

import e.s.a.Ha

class SettingBase : Ha() {
}
