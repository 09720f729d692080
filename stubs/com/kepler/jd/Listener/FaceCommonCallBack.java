// Stand-in for the JD Kepler SDK's result callback interface (not served).
package com.kepler.jd.Listener;

public interface FaceCommonCallBack<T> {
    boolean callBack(T result);
}
