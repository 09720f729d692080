/*
 * Plain holder for a request payload. Its name, value, format and version strings start empty, and
 * its four flags start false. The fields are public, the getters only read them back, and nothing
 * in this class acts on the flags.
 */
package app.settings;

/** The payload of a configured request and how it is treated. */
public class RequestPayload {
    public String name = "";
    public String value = "";
    public String format = "";
    public String version = "";
    public boolean required;
    public boolean encrypted;
    public boolean signed;
    public boolean compressed;

    public String getName() { return name; }
    public String getValue() { return value; }
    public String getFormat() { return format; }
    public String getVersion() { return version; }
    public boolean isRequired() { return required; }
    public boolean isEncrypted() { return encrypted; }
    public boolean isSigned() { return signed; }
    public boolean isCompressed() { return compressed; }
}
