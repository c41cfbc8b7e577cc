/*
 * Checks HexUtils.hexToBytes: each pair of hex digits in either case makes one byte, an odd last
 * digit gets a zero low half ("abc" gives AB C0), and null or empty gives no bytes.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class HexUtilsTest {

    @Test
    public void hexTextBecomesBytes() {
        assertArrayEquals(new byte[] {0, 100}, HexUtils.hexToBytes("0064"));
    }

    @Test
    public void caseIsIgnoredOddLengthIsPaddedAndNothingGivesNoBytes() {
        assertArrayEquals(new byte[] {-1, 127}, HexUtils.hexToBytes("fF7f"));
        assertArrayEquals(new byte[] {(byte) 0xAB, (byte) 0xC0}, HexUtils.hexToBytes("abc"));
        assertArrayEquals(new byte[0], HexUtils.hexToBytes(null));
        assertArrayEquals(new byte[0], HexUtils.hexToBytes(""));
    }
}
