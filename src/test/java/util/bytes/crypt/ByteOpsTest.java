package util.bytes.crypt;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import util.crypto5.EngineHolder;

public class ByteOpsTest {

    @Test
    public void shuffleGivesEachOrderOfThreeBytesAsOften() {
        Map<String, Integer> counts = new HashMap<>();
        for (int run = 0; run < 60000; run++) {
            byte[] order = ByteOps.shuffle(new byte[] {1, 2, 3});
            counts.merge("" + order[0] + order[1] + order[2], 1, Integer::sum);
        }
        assertEquals(6, counts.size());
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            assertEquals(count.getKey(), 10000, count.getValue(), 500);
        }
    }

    @Test
    public void nextIndexOfTheLowestDrawStaysInsideTheSize() {
        EngineHolder.setEngine(bytes -> bytes[0] = (byte) 0x80);
        try {
            assertEquals(2, ByteOps.nextIndex(3));
        } finally {
            EngineHolder.setEngine(null);
        }
    }
}
