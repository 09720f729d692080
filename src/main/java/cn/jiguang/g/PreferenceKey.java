/*
 * Describes one SharedPreferences entry as a file name, an entry name and a typed default, with
 * factories for each entry the core uses. The value field does double duty: PreferenceStore.get
 * falls back on it when the entry is absent and picks the typed accessor from its runtime class,
 * and PreferenceStore.put writes it after a(T) has replaced it. The chainable T() and U() set the
 * flags f and g on keys from some factories. Every factory returns a new instance, so changing one
 * key never leaks to another.
 */
package cn.jiguang.g;

import app.core.StringDecoder;

public class PreferenceKey<T> {
    /**
     * Public, static and non-final: i(), j() and k() read it at call time, so reassigning it moves
     * every key built afterwards to another file.
     */
    public static String a = StringDecoder.decode("");
    /**
     * Likewise the file of keys from C(), D(), E(), F(), G(), w(), x(), y() and z(), read when
     * each factory runs.
     */
    public static String b = StringDecoder.decode("");

    /**
     * Passed to getSharedPreferences by PreferenceStore; h(String) can change it after
     * construction.
     */
    public String file;
    /**
     * Both the fallback for reads and the value that writes store; its runtime class (Integer,
     * Long, Boolean, else text) chooses the SharedPreferences accessor.
     */
    public T value;
    public String name;
    /**
     * U() sets this flag.
     */
    public boolean g;
    /**
     * T() sets this flag.
     */
    public boolean f;

    public PreferenceKey(String file, String name, T defaultValue) {
        this.file = file;
        this.name = name;
        // A null default is refused because PreferenceStore dispatches on the default's type; a(T)
        // can still store null later, which put writes as the text "null".
        if (defaultValue == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        // Until a(T) is called this is the fallback; it also sets which accessor the store uses
        // for this key.
        this.value = defaultValue;
    }

    public static PreferenceKey<Boolean> A() {
        return new PreferenceKey<Boolean>(StringDecoder.decode(""), StringDecoder.decode(""), false);
    }

    /**
     * Chains T(), so the returned key has f set; its Integer -1 is what get returns before any
     * write.
     */
    public static PreferenceKey<Integer> B() {
        return new PreferenceKey<Integer>(StringDecoder.decode(""), StringDecoder.decode(""), -1).T();
    }

    /**
     * The file comes from the static b as it stands when this runs.
     */
    public static PreferenceKey<String> C() {
        return new PreferenceKey<String>(b, StringDecoder.decode(""), "");
    }

    public static PreferenceKey<String> D() {
        return new PreferenceKey<String>(b, StringDecoder.decode(""), "");
    }


    public static PreferenceKey<String> E() {
        return new PreferenceKey<String>(b, StringDecoder.decode(""), "");
    }

    public static PreferenceKey<String> F() {
        return new PreferenceKey<String>(b, StringDecoder.decode(""), "");
    }

    public static PreferenceKey<String> G() {
        // Chains U(), so g is set on the result.
        return new PreferenceKey<String>(b, StringDecoder.decode(""), "").U();
    }

    public static PreferenceKey<Long> H() {
        // A Long default of -1L makes reads go through getLong.
        return new PreferenceKey<Long>(StringDecoder.decode(""), StringDecoder.decode(""), -1L);
    }

    public static PreferenceKey<Integer> I() {
        return new PreferenceKey<Integer>(StringDecoder.decode(""), StringDecoder.decode(""), -1);
    }

    public static PreferenceKey<String> J() {
        return new PreferenceKey<String>(StringDecoder.decode(""), StringDecoder.decode(""), "").U();
    }

    public static PreferenceKey<String> K() {
        return new PreferenceKey<String>(StringDecoder.decode(""), StringDecoder.decode(""), "").U();
    }

    public static PreferenceKey<Boolean> L() {
        return new PreferenceKey<Boolean>(StringDecoder.decode(""), StringDecoder.decode(""), false);
    }

    public static PreferenceKey<Long> M() {
        return new PreferenceKey<Long>(StringDecoder.decode(""), StringDecoder.decode(""), 0L);
    }

    public static PreferenceKey<Long> N() {
        return new PreferenceKey<Long>(StringDecoder.decode(""), StringDecoder.decode(""), 0L);
    }

    public static PreferenceKey<String> O() {
        return new PreferenceKey<String>(StringDecoder.decode(""), StringDecoder.decode(""), "").U();
    }

    public static PreferenceKey<String> P() {
        return new PreferenceKey<String>(StringDecoder.decode(""), StringDecoder.decode(""), "").U();
    }

    public static PreferenceKey<String> Q() {
        return new PreferenceKey<String>(StringDecoder.decode(""), StringDecoder.decode(""), "").U();
    }

    public static PreferenceKey<String> R() {
        // Chains both T() and U(), so f and g are set.
        return new PreferenceKey<String>(StringDecoder.decode(""), StringDecoder.decode(""), "").T().U();
    }

    public static PreferenceKey<String> S() {
        return new PreferenceKey<String>(StringDecoder.decode(""), StringDecoder.decode(""), "");
    }

    /**
     * Private, so only the factories here set f through it; it returns this for chaining.
     */
    private PreferenceKey<T> T() {
        this.f = true;
        return this;
    }

    /**
     * Private chain helper that sets g and returns this.
     */
    private PreferenceKey<T> U() {
        this.g = true;
        return this;
    }

    public static PreferenceKey<String> a() {
        return new PreferenceKey<String>(StringDecoder.decode(""), StringDecoder.decode(""), "").T();
    }

    /**
     * The decoded prefix is joined with serviceName, giving a separate entry per service in the
     * same file; a null serviceName adds the text "null".
     */
    public static PreferenceKey<String> a(String serviceName) {
        return new PreferenceKey<String>(StringDecoder.decode(""), StringDecoder.decode("") + serviceName, "");
    }

    /**
     * The flag picks which of two decoded names is used; both variants set f and g.
     */
    public static PreferenceKey<String> a(boolean isRegister) {
        return new PreferenceKey<String>(StringDecoder.decode(""), StringDecoder.decode(isRegister ? "" : ""), "").T().U();
    }

    public static PreferenceKey<Boolean> b() {
        return new PreferenceKey<Boolean>(StringDecoder.decode(""), StringDecoder.decode(""), true);
    }

    /**
     * Per-service entry named by the prefix plus service; g is set.
     */
    public static PreferenceKey<String> b(String service) {
        return new PreferenceKey<String>(StringDecoder.decode(""), StringDecoder.decode("") + service, "").U();
    }

    public static PreferenceKey<String> b(boolean isRegister) {
        // The name joins a decoded prefix with one of two decoded parts chosen by isRegister; g is
        // set.
        return new PreferenceKey<String>(StringDecoder.decode(""), StringDecoder.decode("") + StringDecoder.decode(isRegister ? "" : ""), "").U();
    }

    public static PreferenceKey<Long> c() {
        return new PreferenceKey<Long>(StringDecoder.decode(""), StringDecoder.decode(""), 0L).T();
    }

    public static PreferenceKey<Long> c(String service) {
        // Per-service Long entry with default 0L, read through getLong.
        return new PreferenceKey<Long>(StringDecoder.decode(""), StringDecoder.decode("") + service, 0L);
    }

    public static PreferenceKey<String> c(boolean isRegister) {
        return new PreferenceKey<String>(StringDecoder.decode(""), StringDecoder.decode("") + StringDecoder.decode(isRegister ? "" : ""), "").U();
    }

    public static PreferenceKey<String> d() {
        return new PreferenceKey<String>(StringDecoder.decode(""), StringDecoder.decode(""), "").T();
    }

    public static PreferenceKey<String> d(String service) {
        return new PreferenceKey<String>(StringDecoder.decode(""), StringDecoder.decode("") + service, "").U();
    }

    public static PreferenceKey<String> d(boolean isRegister) {
        return new PreferenceKey<String>(StringDecoder.decode(""), StringDecoder.decode(isRegister ? "" : ""), "").T().U();
    }

    public static PreferenceKey<String> e() {
        return new PreferenceKey<String>(StringDecoder.decode(""), StringDecoder.decode(""), "").T();
    }

    public static PreferenceKey<Long> e(String service) {
        return new PreferenceKey<Long>(StringDecoder.decode(""), StringDecoder.decode("") + service, 0L);
    }

    public static PreferenceKey<Integer> f() {
        return new PreferenceKey<Integer>(StringDecoder.decode(""), StringDecoder.decode(""), -1).T();
    }

    public static PreferenceKey<String> f(String service) {
        // The service string itself is the entry name, with no prefix.
        return new PreferenceKey<String>(StringDecoder.decode(""), service, "").U();
    }

    public static PreferenceKey<Long> g() {
        return new PreferenceKey<Long>(StringDecoder.decode(""), StringDecoder.decode(""), -1L);
    }

    public static PreferenceKey<Integer> g(String zoneId) {
        // The zone id is the entry name; the Integer default 0 means reads go through getInt.
        return new PreferenceKey<Integer>(StringDecoder.decode(""), zoneId, 0);
    }

    public static PreferenceKey<Long> h() {
        return new PreferenceKey<Long>(StringDecoder.decode(""), StringDecoder.decode(""), -1L);
    }

    public static PreferenceKey<String> i() {
        // The file is the static a at call time; f is set.
        return new PreferenceKey<String>(a, StringDecoder.decode(""), "").T();
    }

    public static PreferenceKey<Long> j() {
        return new PreferenceKey<Long>(a, StringDecoder.decode(""), -1L).T();
    }

    public static PreferenceKey<Integer> k() {
        return new PreferenceKey<Integer>(a, StringDecoder.decode(""), -1).T();
    }

    public static PreferenceKey<String> l() {
        return new PreferenceKey<String>(StringDecoder.decode(""), StringDecoder.decode(""), "");
    }

    public static PreferenceKey<String> m() {
        return new PreferenceKey<String>(StringDecoder.decode(""), StringDecoder.decode(""), "");
    }

    public static PreferenceKey<Boolean> n() {
        return new PreferenceKey<Boolean>(StringDecoder.decode(""), StringDecoder.decode(""), true);
    }

    public static PreferenceKey<Long> o() {
        return new PreferenceKey<Long>(StringDecoder.decode(""), StringDecoder.decode(""), 0L);
    }

    public static PreferenceKey<Long> p() {
        return new PreferenceKey<Long>(StringDecoder.decode(""), StringDecoder.decode(""), 0L);
    }

    public static PreferenceKey<Long> q() {
        return new PreferenceKey<Long>(StringDecoder.decode(""), StringDecoder.decode(""), -1L);
    }

    public static PreferenceKey<String> r() {
        return new PreferenceKey<String>(StringDecoder.decode(""), StringDecoder.decode(""), "");
    }

    public static PreferenceKey<String> s() {
        return new PreferenceKey<String>(StringDecoder.decode(""), StringDecoder.decode(""), "").U();
    }

    public static PreferenceKey<String> t() {
        return new PreferenceKey<String>(StringDecoder.decode(""), StringDecoder.decode(""), "").U();
    }

    public static PreferenceKey<Long> u() {
        return new PreferenceKey<Long>(StringDecoder.decode(""), StringDecoder.decode(""), 0L);
    }

    public static PreferenceKey<Long> v() {
        // The default 60*60*1000 is a Long of 3,600,000, which get returns until the entry is
        // written.
        return new PreferenceKey<Long>(StringDecoder.decode(""), StringDecoder.decode(""), 60 * 60 * 1000L);
    }

    public static PreferenceKey<String> w() {
        return new PreferenceKey<String>(b, StringDecoder.decode(""), "").T();
    }

    public static PreferenceKey<Long> x() {
        return new PreferenceKey<Long>(b, StringDecoder.decode(""), 0L);
    }

    public static PreferenceKey<Long> y() {
        return new PreferenceKey<Long>(b, StringDecoder.decode(""), 0L);
    }

    public static PreferenceKey<Boolean> z() {
        return new PreferenceKey<Boolean>(b, StringDecoder.decode(""), true);
    }


    /**
     * Replaces the value field in place and returns this so calls chain; CacheKey.value forwards
     * here.
     */
    public PreferenceKey<T> a(T value) {
        this.value = value;
        return this;
    }

    /**
     * Points this key at another preferences file, replacing the factory's file.
     */
    public PreferenceKey<T> h(String file) {
        this.file = file;
        return this;
    }

    /**
     * Renames the entry this key reads and writes.
     */
    public PreferenceKey<T> i(String name) {
        this.name = name;
        return this;
    }
}
