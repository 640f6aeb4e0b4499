package com.dralatec.etl.skill.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
        assertEquals("pwd ", ConvertUtil.convertShell("pwd"));
    }
}
