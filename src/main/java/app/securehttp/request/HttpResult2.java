/*
 * Plain holder pairing a byte array payload with a message string.
 */
package app.securehttp.request;

public class HttpResult2 {
    public byte[] data;
    public String message;

    public HttpResult2(byte[] data, String message) {
        this.data = data;
        this.message = message;
    }
}
