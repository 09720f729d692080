package cn.jiguang.g;

import app.core.StringDecoder;

public class a_2<T> {
    public static String a = StringDecoder.decode("");
    public static String b = StringDecoder.decode("");

    public String c;
    public T e_4;
    public String d;
    public boolean g;
    public boolean f;

    public a_2(String key, String description, T defaultValue) {
        this.c = key;
        this.d = description;
        if (defaultValue == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        this.e_4 = defaultValue;
    }

    public static a_2<Boolean> A() {
        return new a_2<Boolean>(StringDecoder.decode(""), StringDecoder.decode(""), false);
    }

    public static a_2<Integer> B() {
        return new a_2<Integer>(StringDecoder.decode(""), StringDecoder.decode(""), -1).T();
    }

    public static a_2<String> C() {
        return new a_2<String>(b, StringDecoder.decode(""), "");
    }

    public static a_2<String> D() {
        return new a_2<String>(b, StringDecoder.decode(""), "");
    }


    public static a_2<String> E() {
        return new a_2<String>(b, StringDecoder.decode(""), "");
    }

    public static a_2<String> F() {
        return new a_2<String>(b, StringDecoder.decode(""), "");
    }

    public static a_2<String> G() {
        return new a_2<String>(b, StringDecoder.decode(""), "").U();
    }

    public static a_2<Long> H() {
        return new a_2<Long>(StringDecoder.decode(""), StringDecoder.decode(""), -1L);
    }

    public static a_2<Integer> I() {
        return new a_2<Integer>(StringDecoder.decode(""), StringDecoder.decode(""), -1);
    }

    public static a_2<String> J() {
        return new a_2<String>(StringDecoder.decode(""), StringDecoder.decode(""), "").U();
    }

    public static a_2<String> K() {
        return new a_2<String>(StringDecoder.decode(""), StringDecoder.decode(""), "").U();
    }

    public static a_2<Boolean> L() {
        return new a_2<Boolean>(StringDecoder.decode(""), StringDecoder.decode(""), false);
    }

    public static a_2<Long> M() {
        return new a_2<Long>(StringDecoder.decode(""), StringDecoder.decode(""), 0L);
    }

    public static a_2<Long> N() {
        return new a_2<Long>(StringDecoder.decode(""), StringDecoder.decode(""), 0L);
    }

    public static a_2<String> O() {
        return new a_2<String>(StringDecoder.decode(""), StringDecoder.decode(""), "").U();
    }

    public static a_2<String> P() {
        return new a_2<String>(StringDecoder.decode(""), StringDecoder.decode(""), "").U();
    }

    public static a_2<String> Q() {
        return new a_2<String>(StringDecoder.decode(""), StringDecoder.decode(""), "").U();
    }

    public static a_2<String> R() {
        return new a_2<String>(StringDecoder.decode(""), StringDecoder.decode(""), "").T().U();
    }

    public static a_2<String> S() {
        return new a_2<String>(StringDecoder.decode(""), StringDecoder.decode(""), "");
    }

    private a_2<T> T() {
        this.f = true;
        return this;
    }

    private a_2<T> U() {
        this.g = true;
        return this;
    }

    public static a_2<String> a() {
        return new a_2<String>(StringDecoder.decode(""), StringDecoder.decode(""), "").T();
    }

    public static a_2<String> a(String serviceName) {
        return new a_2<String>(StringDecoder.decode(""), StringDecoder.decode("") + serviceName, "");
    }

    public static a_2<String> a(boolean isRegister) {
        return new a_2<String>(StringDecoder.decode(""), StringDecoder.decode(isRegister ? "" : ""), "").T().U();
    }

    public static a_2<Boolean> b() {
        return new a_2<Boolean>(StringDecoder.decode(""), StringDecoder.decode(""), true);
    }

    public static a_2<String> b(String service) {
        return new a_2<String>(StringDecoder.decode(""), StringDecoder.decode("") + service, "").U();
    }

    public static a_2<String> b(boolean isRegister) {
        return new a_2<String>(StringDecoder.decode(""), StringDecoder.decode("") + StringDecoder.decode(isRegister ? "" : ""), "").U();
    }

    public static a_2<Long> c() {
        return new a_2<Long>(StringDecoder.decode(""), StringDecoder.decode(""), 0L).T();
    }

    public static a_2<Long> c(String service) {
        return new a_2<Long>(StringDecoder.decode(""), StringDecoder.decode("") + service, 0L);
    }

    public static a_2<String> c(boolean isRegister) {
        return new a_2<String>(StringDecoder.decode(""), StringDecoder.decode("") + StringDecoder.decode(isRegister ? "" : ""), "").U();
    }

    public static a_2<String> d() {
        return new a_2<String>(StringDecoder.decode(""), StringDecoder.decode(""), "").T();
    }

    public static a_2<String> d(String service) {
        return new a_2<String>(StringDecoder.decode(""), StringDecoder.decode("") + service, "").U();
    }

    public static a_2<String> d(boolean isRegister) {
        return new a_2<String>(StringDecoder.decode(""), StringDecoder.decode(isRegister ? "" : ""), "").T().U();
    }

    public static a_2<String> e() {
        return new a_2<String>(StringDecoder.decode(""), StringDecoder.decode(""), "").T();
    }

    public static a_2<Long> e(String service) {
        return new a_2<Long>(StringDecoder.decode(""), StringDecoder.decode("") + service, 0L);
    }

    public static a_2<Integer> f() {
        return new a_2<Integer>(StringDecoder.decode(""), StringDecoder.decode(""), -1).T();
    }

    public static a_2<String> f(String service) {
        return new a_2<String>(StringDecoder.decode(""), service, "").U();
    }

    public static a_2<Long> g() {
        return new a_2<Long>(StringDecoder.decode(""), StringDecoder.decode(""), -1L);
    }

    public static a_2<Integer> g(String zoneId) {
        return new a_2<Integer>(StringDecoder.decode(""), zoneId, 0);
    }

    public static a_2<Long> h() {
        return new a_2<Long>(StringDecoder.decode(""), StringDecoder.decode(""), -1L);
    }

    public static a_2<String> i() {
        return new a_2<String>(a, StringDecoder.decode(""), "").T();
    }

    public static a_2<Long> j() {
        return new a_2<Long>(a, StringDecoder.decode(""), -1L).T();
    }

    public static a_2<Integer> k() {
        return new a_2<Integer>(a, StringDecoder.decode(""), -1).T();
    }

    public static a_2<String> l() {
        return new a_2<String>(StringDecoder.decode(""), StringDecoder.decode(""), "");
    }

    public static a_2<String> m() {
        return new a_2<String>(StringDecoder.decode(""), StringDecoder.decode(""), "");
    }

    public static a_2<Boolean> n() {
        return new a_2<Boolean>(StringDecoder.decode(""), StringDecoder.decode(""), true);
    }

    public static a_2<Long> o() {
        return new a_2<Long>(StringDecoder.decode(""), StringDecoder.decode(""), 0L);
    }

    public static a_2<Long> p() {
        return new a_2<Long>(StringDecoder.decode(""), StringDecoder.decode(""), 0L);
    }

    public static a_2<Long> q() {
        return new a_2<Long>(StringDecoder.decode(""), StringDecoder.decode(""), -1L);
    }

    public static a_2<String> r() {
        return new a_2<String>(StringDecoder.decode(""), StringDecoder.decode(""), "");
    }

    public static a_2<String> s() {
        return new a_2<String>(StringDecoder.decode(""), StringDecoder.decode(""), "").U();
    }

    public static a_2<String> t() {
        return new a_2<String>(StringDecoder.decode(""), StringDecoder.decode(""), "").U();
    }

    public static a_2<Long> u() {
        return new a_2<Long>(StringDecoder.decode(""), StringDecoder.decode(""), 0L);
    }

    public static a_2<Long> v() {
        return new a_2<Long>(StringDecoder.decode(""), StringDecoder.decode(""), 60 * 60 * 1000L);
    }

    public static a_2<String> w() {
        return new a_2<String>(b, StringDecoder.decode(""), "").T();
    }

    public static a_2<Long> x() {
        return new a_2<Long>(b, StringDecoder.decode(""), 0L);
    }

    public static a_2<Long> y() {
        return new a_2<Long>(b, StringDecoder.decode(""), 0L);
    }

    public static a_2<Boolean> z() {
        return new a_2<Boolean>(b, StringDecoder.decode(""), true);
    }


    public a_2<T> a(T value) {
        this.e_4 = value;
        return this;
    }

    public a_2<T> h(String key) {
        this.c = key;
        return this;
    }

    public a_2<T> i(String description) {
        this.d = description;
        return this;
    }
}
