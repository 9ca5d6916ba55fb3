// Stand-in for mobile_scanner's BarcodeHandler (event sink of the barcode event channel), renamed app.callback2.BarcodeSession by the shrinker.
package app.callback2;

public class BarcodeSession {
    public Object sink;

    public BarcodeSession(Object sink) {
        this.sink = sink;
    }
}
