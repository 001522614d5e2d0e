package util.bitset;

/**
 * The policy engine of mode 6: the fields of mode 5 and one more, the OTP protective suspend
 * ({@link SessionManager#getTimeout()}), whose width and values are nowhere in the tree.
 */
class ConstantDecoder extends WeightedQueue {

    public ConstantDecoder() {
        this.index = 6;
    }
}
