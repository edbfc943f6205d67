/*
 * Runs a real shell command on the host rather than under Robolectric, so a seq program must be on
 * the path.
 */
package com.cw.platform.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ShellUtilsTest {
    /** Output larger than the pipe holds, kept or not, does not leave the shell blocked. */
    @Test(timeout = 20000)
    public void aCommandWithMuchOutputEnds() {
        ShellUtils.CommandResult kept = ShellUtils.runCommand("seq 1 100000", false, true);
        assertEquals(0, kept.exitCode);
        // The digits of 1 to 100000 add up to 9+180+2700+36000+450000+6 = 488895, so successMsg
        // keeps none of the 100000 line breaks.
        assertEquals(488895, kept.successMsg.length());
        ShellUtils.CommandResult dropped = ShellUtils.runCommand("seq 1 100000", false, false);
        assertEquals(0, dropped.exitCode);
        assertNull(dropped.successMsg);
    }
}
