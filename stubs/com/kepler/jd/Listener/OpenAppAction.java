// Stand-in for JD Kepler's open-app callback (not served): the status callers receive.
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int status);
}
