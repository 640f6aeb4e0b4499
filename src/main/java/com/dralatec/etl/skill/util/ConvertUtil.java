package com.dralatec.etl.skill.util;

import org.apache.commons.lang3.StringUtils;

public class ConvertUtil {

    /**
     * One buffer is shared by both methods and all callers, one call at a time (both methods are
     * synchronized on the class). It is cleared after each call, so results don't accumulate.
     */
    private static StringBuffer sbuf = new StringBuffer();

    /**
     * Each argument is followed by a space, and a blank argument becomes a space. For example,
     * "a", "", "b" gives "a   b ".
     */
    public static synchronized String convertLog(String... args) {
        for (String str : args) {
            if (StringUtils.isNotBlank(str)) {
                sbuf.append(str);
            }else{
            	sbuf.append(" ");
            }
            sbuf.append(" ");
        }
        String logStr = sbuf.toString();
        sbuf.setLength(0);
        return logStr;
    }
    
    public static synchronized String convertShell (String... args) {
    	for (String str : args) {
    		if (StringUtils.isNotBlank(str)) {
    			sbuf.append(str);
    		}else{
    			sbuf.append(" ");
    		}
    		sbuf.append(" ");
    	}
    	String shell = sbuf.toString();
    	sbuf.setLength(0);
    	return shell;
    }
}
