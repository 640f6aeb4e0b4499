/*
 * Pins down CheckDataUtil's boolean helpers by example, including how each one treats null.
 */
package com.dralatec.etl.skill.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CheckDataUtilTest {

    @Test
    void checkMobileTakesOnlyElevenDigitsStartingWithOne() {
        // Only an eleven-digit string starting with 1 passes; the cases below fail by null, empty,
        // a leading 2, ten digits and a letter.
        assertTrue(CheckDataUtil.checkMobile("13800138000"));
        assertFalse(CheckDataUtil.checkMobile(null));
        assertFalse(CheckDataUtil.checkMobile(""));
        assertFalse(CheckDataUtil.checkMobile("23800138000"));
        assertFalse(CheckDataUtil.checkMobile("1380013800"));
        assertFalse(CheckDataUtil.checkMobile("1380013800a"));
    }

    @Test
    void needAddTeacherOnlyFromStudentToTeacher() {
        // Only the pair -1 then 1 returns true; the same value twice, or null on either side,
        // returns false.
        assertTrue(CheckDataUtil.needAddTeacher(-1, 1));
        assertFalse(CheckDataUtil.needAddTeacher(1, 1));
        assertFalse(CheckDataUtil.needAddTeacher(-1, -1));
        assertFalse(CheckDataUtil.needAddTeacher(null, 1));
        assertFalse(CheckDataUtil.needAddTeacher(-1, null));
        assertFalse(CheckDataUtil.isStudent(null));
        assertFalse(CheckDataUtil.isTeacher(null));
    }

    @Test
    void nullAndComparisonHelpers() {
        assertTrue(CheckDataUtil.isNull(null));
        // An empty string counts as not null, so isNull checks for null alone and not for blank
        // text.
        assertFalse(CheckDataUtil.isNull(""));
        assertTrue(CheckDataUtil.isNotNull(0));
        assertFalse(CheckDataUtil.isNotNull(null));
        assertTrue(CheckDataUtil.notEqual(1L, 2L));
        assertFalse(CheckDataUtil.notEqual(1L, 1L));
        // A null on one side counts as unequal rather than throwing.
        assertTrue(CheckDataUtil.notEqual(1L, null));
        assertTrue(CheckDataUtil.isNotDigit('a'));
        assertFalse(CheckDataUtil.isNotDigit('5'));
    }
}
