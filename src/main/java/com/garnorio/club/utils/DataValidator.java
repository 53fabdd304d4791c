/*
 * Static checks for input strings: emptiness, a password pair matching, a minimum password length,
 * and a ten-digit mobile number. Null input never throws; it counts as empty and fails every other
 * check.
 */
package com.garnorio.club.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataValidator {
    private static Pattern pattern;
    private static Matcher matcher;

    public static boolean isNull(String str)
    {
        return str == null ||  str == "" || str.length() == 0;
    }

    public static boolean isNotNull(String str)
    {
        return !isNull(str);
    }

    public static boolean checkEqual(String password,String repassword)
    {
        return password != null && repassword != null && password.equals(repassword);
    }
    public static boolean checkPassword(String password)
    {
        // Length counts characters only, so "abcdefgh" (8) passes and "abcdefg" (7) fails; no
        // character classes are required.
        return password != null && password.length() >= 8;
    }

    public static boolean checkMobileNo(String phoneNo) {
        boolean check;
        // matches() needs the whole string to be exactly ten digits: "0123456789" passes, while
        // "+910123456789" or "01234 56789" fail.
        pattern = Pattern.compile("\\d{10}");
        if (phoneNo == null || phoneNo == "" || phoneNo.length() <= 0) {
            check = false;
        } else {
            matcher = pattern.matcher(phoneNo);
            check = matcher.matches();
        }
        return check;
    }
}
