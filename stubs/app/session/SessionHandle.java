// Stand-in for CameraX's ImageProxy as closed by the scanner once analysis completes, renamed app.session.SessionHandle by the shrinker.
package app.session;

public class SessionHandle implements AutoCloseable {
    public boolean closed;

    @Override
    public void close() {
        closed = true;
    }
}
