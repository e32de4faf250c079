package ads;

/**
 * The part of the internal telephony interface that ActivityNew uses to end a call.
 */
public interface ITelephonyStub {
    void endCall();
}
