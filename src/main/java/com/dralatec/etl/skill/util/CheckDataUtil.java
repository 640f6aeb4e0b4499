/*
 * Static checks on mobile-number format and on status codes, where -1 marks a student and 1 a
 * teacher, with null inputs giving false.
 */
package com.dralatec.etl.skill.util;

public class CheckDataUtil {

    private CheckDataUtil() {
    }

    /**
     * Accepts only strings of exactly 11 characters that start with '1' and are otherwise all
     * digits; a 10-digit string starting with '1' passes the loop but fails the final length
     * check.
     */
    public static boolean checkMobile(String mobile) {
        if (mobile == null || mobile.isEmpty()) {
            return false;
        }
        if ('1' != mobile.charAt(0)) {
            return false;
        }

        int size = mobile.length();
        for (int i = 1; i < size; i++) {
            if (isNotDigit(mobile.charAt(i))) {
                return false;
            }
        }
        return size == 11;
    }

    /**
     * 是否需要加入老师列表中
     *
     * @param oldStatus
     * @param newStatus return boolean
     */
    public static boolean needAddTeacher(Integer oldStatus, Integer newStatus) {
        if (isNull(oldStatus) || isNull(newStatus)) {
            return false;
        }
        // True only for the move from -1 to 1.
        return isStudent(oldStatus) && isTeacher(newStatus);
    }

    public static boolean isNotDigit(char c) {
        return !Character.isDigit(c);
    }

    public static boolean isNotNull(Object object) {
        return !isNull(object);
    }

    public static boolean isNull(Object object) {
        return null == object;
    }

    /**
     * Compares by value, not identity; num1 must be non-null or equals throws
     * NullPointerException.
     */
    public static boolean notEqual(Long num1, Long num2) {
        return !num1.equals(num2);
    }

    public static boolean isTeacher(Integer status) {
        if (isNull(status)) {
            return false;
        }
        return status.equals(1);
    }

    public static boolean isStudent(Integer status) {
        if (isNull(status)) {
            return false;
        }
        return status.equals(-1);
    }
}
