package cn.jiguang.verifysdk.auth2;

public interface OrientationListener {
    void onOrientationChanged(int orientation);
}
