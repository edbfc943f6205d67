/*
 * Checks CryptoUtils for three things: a round trip under one key, the shape of its output, and a
 * fixed known answer. It also checks that a wrong key never yields the plain text and that an
 * empty key is refused.
 */
package com.cw.platform.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptoUtilsTest {
    /**
     * 41 ASCII bytes, which PKCS5 padding brings to 48, three 16-byte blocks.
     */
    private static final String PLAIN = "protocol=400008&appid=1001&name=%E4%B8%AD";

    @Test
    public void decryptWithTheSameKeyGivesTheTextBack() throws Exception {
        String cipher = CryptoUtils.encrypt(PLAIN, "key-1");
        assertNotEquals(PLAIN, cipher);
        // One line of standard Base64: a whole number of 16-byte AES blocks.
        assertFalse(cipher.contains("\n"));
        // Padding always adds at least one byte and fills the last block, so the decoded byte
        // count is a multiple of 16.
        assertEquals(0, android.util.Base64.decode(cipher, android.util.Base64.NO_WRAP).length % 16);
        assertEquals(PLAIN, CryptoUtils.decrypt(cipher, "key-1"));
    }

    @Test
    public void formatIsAesEcbWithTheMd5OfTheKeyInBase64() throws Exception {
        // Made on a plain JDK: AES/ECB/PKCS5Padding, key MD5("key-1"), java.util.Base64. The
        // stand-in server must give the same text.
        assertEquals("rOhc5CJ0Q+RWzOlzNDAJ/g==", CryptoUtils.encrypt("protocol=400008", "key-1"));
    }

    @Test
    public void decryptWithAnotherKeyFails() throws Exception {
        String cipher = CryptoUtils.encrypt(PLAIN, "key-1");
        try {
            // Either outcome passes: a thrown exception, or a returned text that differs from
            // PLAIN.
            String plain = CryptoUtils.decrypt(cipher, "key-2");
            assertNotEquals(PLAIN, plain);
        } catch (Exception expected) {
            // Bad padding: BaseApi then reports 1000.
        }
    }

    @Test
    public void anEmptyKeyIsRefused() {
        try {
            CryptoUtils.encrypt(PLAIN, "");
            fail("encrypted with an empty key");
        } catch (Exception expected) {
        }
    }
}
