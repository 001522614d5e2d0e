package util.crypto.xtea;

public class CharCipher {

    public static int mod(int a, int b) {
        return a % b;
    }

    public static int multiplyAdd(int a, int b, int c) {
        return a * c + b;
    }

    public static int prevIndex(int round, int arraySize) {
        return (round + arraySize - 1) % arraySize;
    }

    public static int divide(int a, int b) {
        return a / b;
    }

}
