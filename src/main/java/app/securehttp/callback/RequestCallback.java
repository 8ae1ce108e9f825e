/*
 * Single-method callback interface whose onComplete takes no arguments and returns nothing.
 */
package app.securehttp.callback;

public interface RequestCallback {

    public void onComplete();

}
