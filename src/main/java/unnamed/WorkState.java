/*
 * Three work states, each with a fixed integer code from 1 to 3 exposed through getValue.
 */
package unnamed;

public enum WorkState {
    WAITING(1),
    EXECUTING(2),
    OFFLINE(3);
    
    private final int value;

    private WorkState(int value2) {
        this.value = value2;
    }

    public int getValue() {
        return this.value;
    }
}
