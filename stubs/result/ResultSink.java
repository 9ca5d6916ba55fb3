// Stand-in for androidx.credentials' CredentialManagerCallback (fail = onError), as result.ResultSink.
package result;

public interface ResultSink {
    void fail(Object error);
}
