// Stand-in for the Pangle ad network library's load options (SDK core, not served).
package vendor.net.lib.base.request;

public class LoadOptions {
}
