/*
 * Checks that ConvertUtil's two text builders end every argument with a space and that calls
 * running at once do not mix their output.
 */
package com.dralatec.etl.skill.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;

class ConvertUtilTest {

    @Test
    void convertLogFollowsEachArgumentWithASpace() {
        assertEquals("a   b ", ConvertUtil.convertLog("a", "", "b"));
        assertEquals("a   ", ConvertUtil.convertLog("a", null));
    }

    @Test
    void convertShellJoinsArgumentsAndClearsTheBuffer() {
        assertEquals("ls -l   ", ConvertUtil.convertShell("ls", "-l", " "));
        // A second call starts with none of the first call's text, so the shared buffer is cleared
        // between calls.
        assertEquals("pwd ", ConvertUtil.convertShell("pwd"));
    }

    @Test
    void concurrentCallsKeepTheirOwnText() {
        // Runs convertShell on another thread while this thread calls convertLog, 20000 times
        // each, so any buffer shared between them would show up as mixed text.
        CompletableFuture<Void> shell = CompletableFuture.runAsync(() -> {
            for (int i = 0; i < 20000; i++) {
                assertEquals("ls -l ", ConvertUtil.convertShell("ls", "-l"));
            }
        });
        for (int i = 0; i < 20000; i++) {
            assertEquals("a b ", ConvertUtil.convertLog("a", "b"));
        }
        shell.join();
    }
}
