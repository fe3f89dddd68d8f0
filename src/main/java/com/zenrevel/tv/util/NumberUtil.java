/*
 * Builds a random string from a fixed alphabet. It draws random indices and keeps only those that
 * fall inside the alphabet, until the counter reaches pwd_len.
 */
package com.zenrevel.tv.util;

import java.util.Random;

public class NumberUtil {
    public static String genRandomNum(int pwd_len){
        int count=0;
        Object []obj={1047215,6851588};
        final char[] str={'a','A','b','B','c','C','d','D','e','E','f','F','g','G','h','H','i','I','j','J','k','K','l','m','n','o','p','q','r','s','t','u','v','w','x','X','y','Y','z','Z','0','1','2','3','4','5','6','7','8','9'};
        StringBuffer pwd=new StringBuffer("");
        Random r=new Random();
        while (count<pwd_len){// 生成pwd_len位数
            // The bound comes from XOR-ing a literal with obj[0]. Draws outside the alphabet are
            // skipped by the check below and retried.
            int tmp = Math.abs(r.nextInt(0xffa9d ^ (Integer) obj[0]));
            if(tmp>=0 && tmp<str.length){
                pwd.append(str[tmp]);
                // count grows by the XOR of a literal with obj[1], and the loop stops once count
                // reaches pwd_len. A pwd_len of zero or less yields an empty string.
                count = (0x688c05 ^ (Integer) obj[1]) + count;
            }
        }
        return pwd.toString();
    }
}
