// Stand-in for androidx.credentials' CredentialManagerCallback under the name reply.Reply (error = onError); the full type is result.ResultSink.
package reply;

public interface Reply extends result.ResultSink {
    default void error(Object error) {
        fail(error);
    }
}
