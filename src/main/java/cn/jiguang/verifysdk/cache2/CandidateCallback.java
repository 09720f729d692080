package cn.jiguang.verifysdk.cache2;

public interface CandidateCallback {
    void accept(ClickItem item);
}
