// Stand-in for the Pangle ad network library's loader configuration interface (SDK core, not served).
package vendor.net.lib.base.provider;

public interface KeyProvider {
}
